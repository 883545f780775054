/*
 * Runs one round of a two-sided physics game: devils spawn on the left half and angels on the
 * right, each moves at its own random speed, and the round is won once every devil is right of x
 * 960 and every angel is wholly left of it. Two long dynamic bars joined by a distance joint form
 * a divider at x 955 with a 280 pixel opening between them, and touching either half of the screen
 * slides the pair vertically. createScene builds physics, divider, walls and HUD, then a one
 * second countdown timer calls startGame, which assigns speeds and enables touch. onManagedUpdate
 * recounts crossings every frame, keeps players spinning at their speeds, and on the win stops
 * them, stops stepping the scene and shows a board whose items replay or return to the menu.
 */
package it.fgs.galaxydoor.scenes;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;

import it.fgs.entities.Player;
import it.fgs.galaxydoor.ContactsListener;
import it.fgs.galaxydoor.MainActivity;
import it.fgs.galaxydoor.ResourcesManager;
import it.fgs.galaxydoor.SceneManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.util.color.Color;

public class GameScene extends BaseScene implements ITimerCallback, IOnSceneTouchListener {

    /**
     * Static, so the value is shared by every scene of this class; createScene sets it to 0 and
     * createHUD uses it only as the initial text of both labels.
     */
    private static int score = 0;
    private Text angelText;
    private Text devilText;
    private FixtureDef FIXTURE_DEF;
    private FixedStepPhysicsWorld physicsWorld;
    private boolean gameOver;
    private Player devil;
    private Player angel;
    /**
     * Total players, split into NUMBER / 2 devils and NUMBER / 2 angels; with 8 there are 4 of
     * each, and the win needs all 4 of each kind across.
     */
    private int NUMBER = 8;
    private Random random;
    private HUD gameHud;
    private Text winText;
    private TimerHandler timerHandler;
    /**
     * Ticks left in the countdown: 3, 2 and 1 show digits, 0 shows "GO!!!", and -1 ends the
     * countdown.
     */
    private int countdownStep = 3;
    private Text countdown;
    /**
     * Recomputed from zero by checkPositions on each frame, so they hold how many players are
     * across right now, not a running total.
     */
    private int devilCounter, angelCounter;
    private Rectangle line1;
    private Rectangle line2;
    private Rectangle lowerLimit;
    private Rectangle upperLimit;
    private Body line1Body;
    private Body line2Body;
    private Body lowerLimitBody;
    private Body upperLimitBody;
    private DistanceJointDef jointDef;
    private List<Player> playersList;
    /**
     * One speed per player, added by startGame in playersList order, so index i of both lists is
     * the same player; empty until the countdown ends.
     */
    private List<Integer> speedsList;
    private Text levelTimeText;
    private Text elapsedTimeText;
    private double elapsedSeconds;
    private long tEnd;
    private long tStart;
    /**
     * Set by startGame and cleared by the first win call, so the board is built once although
     * onManagedUpdate keeps calling win on later frames.
     */
    private boolean gameStarted;

    /**
     * createPlayer reads random and playersList and attaches to child 1, all of which createScene
     * sets up, so they must exist before this call.
     */
    public GameScene(int number) {
        this.NUMBER = number;
        createPlayer();
    }


    @Override
    public void createScene() {
        // Built before anything fills them; createDevils and createAngels add to playersList and
        // draw positions from random.
        playersList = new ArrayList<Player>();
        speedsList = new ArrayList<Integer>();
        random = new Random();
        resourcesManager.loadMenuFonts();
        gameOver = false;
        score = 0;
        // ContactsListener is a singleton that outlives the scene, so it is reset at the start of
        // each round and on the back key; start is only called once play begins.
        ContactsListener.getInstance().reset();
        ((MainActivity) activity).removeAd();


        // The border walls, the centre at 960 and the HUD coordinates all assume this 1920 by 1080
        // field; goBackToMenu restores 1024 by 576.
        camera.set(0,0,1920,1080);
        camera.setBounds(0,0,100000000,1080);
        camera.setBoundsEnabled(true);
        createHUD();
        ResourcesManager.getInstance().loadGameResources();
        // Two layers: child 0 with z index 3 holds walls and bars, child 1 with z index 1 holds
        // players; after sortChildren the players layer draws first, beneath the walls.
        attachChild(new Entity());
        attachChild(new Entity());
        getChildByIndex(0).setZIndex(3); // entity to contain game stuff
        getChildByIndex(1).setZIndex(1); // entity to contain players
        // Must precede createGround, whose bodies are created in physicsWorld with FIXTURE_DEF.
        createPhysics();
        createBackground();
        createGround();
        sortChildren();
        // Runs last because it attaches its label to gameHud, which createHUD creates.
        startCountdown();
    }


    /**
     * line1 spans y -1920 to 400 and line2 y 680 to 3050, both 10 wide at x 955, leaving a 280
     * pixel opening; the 30 wide static markers sit 390 pixels beyond each outer bar end.
     */
    private void createGround() {

        line1 = new Rectangle(955, -1920, 10, 2320, vbom) {
            protected void preDraw(GLState pGLState, org.andengine.engine.camera.Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };
        // Dynamic so the touch handler can drive it with setLinearVelocity; FIXTURE_DEF gives it
        // zero density.
        line1Body = PhysicsFactory.createBoxBody(physicsWorld, line1, BodyDef.BodyType.DynamicBody, FIXTURE_DEF);
        line1Body.setUserData("line");
        // Copies the body position to the rectangle but not its rotation, and advances the camera
        // by 0.01 s on each update.
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(line1, line1Body, true, false) {
            @Override
            public void onUpdate(float pSecondsElapsed) {
                super.onUpdate(pSecondsElapsed);
                camera.onUpdate(0.01f);
            }
        });
        getChildByIndex(0).attachChild(line1);

        upperLimit = new Rectangle(950, -2320, 30, 10, vbom) {
            protected void preDraw(GLState pGLState, org.andengine.engine.camera.Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };
        // Static with an all-zero fixture; like the bars, walls and players, it is labelled only
        // by a user data string.
        upperLimitBody = PhysicsFactory.createBoxBody(physicsWorld, upperLimit, BodyDef.BodyType.StaticBody, PhysicsFactory.createFixtureDef(0, 0, 0));
        upperLimitBody.setUserData("upperLimit");
        getChildByIndex(0).attachChild(upperLimit);

        line2 = new Rectangle(955, 680, 10, 2370, vbom) {
            protected void preDraw(GLState pGLState, org.andengine.engine.camera.Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };
        line2Body = PhysicsFactory.createBoxBody(physicsWorld, line2, BodyDef.BodyType.DynamicBody, FIXTURE_DEF);
        line2Body.setUserData("line");
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(line2, line2Body, true, false) {
            @Override
            public void onUpdate(float pSecondsElapsed) {
                super.onUpdate(pSecondsElapsed);
                camera.onUpdate(0.01f);
            }
        });
        getChildByIndex(0).attachChild(line2);
        lowerLimit = new Rectangle(950, 3440, 30, 10, vbom) {
            protected void preDraw(GLState pGLState, org.andengine.engine.camera.Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };
        lowerLimitBody = PhysicsFactory.createBoxBody(physicsWorld, lowerLimit, BodyDef.BodyType.StaticBody, PhysicsFactory.createFixtureDef(0, 0, 0));
        lowerLimitBody.setUserData("lowerLimit");
        getChildByIndex(0).attachChild(lowerLimit);
        jointDef = new DistanceJointDef();

        // The distance joint keeps the centres of the two bars a fixed distance apart, so a
        // velocity set on one drags the other and the opening moves as a unit; collideConnected
        // false stops the bars hitting each other.
        jointDef.initialize(line1Body, line2Body, line1Body.getWorldCenter(), line2Body.getWorldCenter());
        jointDef.collideConnected = false;
        physicsWorld.createJoint(jointDef);

        createBorders();


    }

    /**
     * Walls enclose the 1920 by 1080 field; top and bottom are split into x 0 to 955 and 966 to
     * 1921, leaving a gap over x 955 to 966 for the 10 wide bars to slide through.
     */
    private void createBorders() {
        Rectangle left = new Rectangle(0, 0, 10, camera.getHeight(), vbom) {
            protected void preDraw(GLState pGLState, org.andengine.engine.camera.Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };
        // The body is not kept; only its user data string, "left", "right", "upper" or "lower",
        // identifies it.
        PhysicsFactory.createBoxBody(physicsWorld, left, BodyDef.BodyType.StaticBody, FIXTURE_DEF).setUserData("left");
        left.setColor(Color.BLACK);
        getChildByIndex(0).attachChild(left);

        Rectangle right = new Rectangle(camera.getWidth() - 10, 0, 10, camera.getHeight(), vbom) {
            protected void preDraw(GLState pGLState, org.andengine.engine.camera.Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };
        PhysicsFactory.createBoxBody(physicsWorld, right, BodyDef.BodyType.StaticBody, FIXTURE_DEF).setUserData("right");
        right.setColor(Color.BLACK);
        getChildByIndex(0).attachChild(right);

        Rectangle upper1 = new Rectangle(0, 0, 955, 10, vbom) {
            protected void preDraw(GLState pGLState, org.andengine.engine.camera.Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };
        PhysicsFactory.createBoxBody(physicsWorld, upper1, BodyDef.BodyType.StaticBody, FIXTURE_DEF).setUserData("upper");
        upper1.setColor(Color.BLACK);
        getChildByIndex(0).attachChild(upper1);

        Rectangle upper2 = new Rectangle(966, 0, 955, 10, vbom) {
            protected void preDraw(GLState pGLState, org.andengine.engine.camera.Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };
        PhysicsFactory.createBoxBody(physicsWorld, upper2, BodyDef.BodyType.StaticBody, FIXTURE_DEF).setUserData("upper");
        upper2.setColor(Color.BLACK);
        getChildByIndex(0).attachChild(upper2);

        Rectangle lower1 = new Rectangle(0, camera.getHeight() - 10, 955, 10, vbom) {
            protected void preDraw(GLState pGLState, org.andengine.engine.camera.Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };
        PhysicsFactory.createBoxBody(physicsWorld, lower1, BodyDef.BodyType.StaticBody, FIXTURE_DEF).setUserData("lower");
        lower1.setColor(Color.BLACK);
        getChildByIndex(0).attachChild(lower1);

        Rectangle lower2 = new Rectangle(966, camera.getHeight() - 10, 955, 10, vbom) {
            protected void preDraw(GLState pGLState, org.andengine.engine.camera.Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };
        PhysicsFactory.createBoxBody(physicsWorld, lower2, BodyDef.BodyType.StaticBody, FIXTURE_DEF).setUserData("lower");
        lower2.setColor(Color.BLACK);
        getChildByIndex(0).attachChild(lower2);

    }

    private void createBackground() {

        setBackground(new SpriteBackground(new Sprite(0, 0, resourcesManager.background_region, vbom)));
    }


    private void createPhysics() {

        // Arguments are density, elasticity and friction: zero density and friction with
        // elasticity 1, so bounces keep full speed.
        FIXTURE_DEF = PhysicsFactory.createFixtureDef(0, 1f, 0);
        // Sixty fixed steps per second, no gravity, and sleeping disabled so slow bodies keep
        // being simulated.
        physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, 0), false);
        physicsWorld.setContactListener(ContactsListener.getInstance());
        // Registered on the scene, so it steps only while super.onManagedUpdate runs, which
        // onManagedUpdate skips after the win.
        registerUpdateHandler(physicsWorld);
    }

    /**
     * Integer halves: an odd NUMBER such as 7 gives 3 devils and 3 angels.
     */
    private void createPlayer() {
        createDevils(NUMBER / 2);
        createAngels(NUMBER / 2);
    }

    private void createHUD() {
        gameHud = new HUD();

        // CREATE SCORE TEXT
        angelText = new Text(20 + 410, 950, resourcesManager.font, "" + score, 20, vbom);

        gameHud.attachChild(angelText);
        // Angel percentage sits at x 430 on the left, devil percentage at x 1390 on the right;
        // capacity 20 fits the "100%" text refreshScore writes.
        devilText = new Text(1370 + 20, 950, resourcesManager.font, "" + score, 20, vbom);
        gameHud.attachChild(devilText);
        camera.setHUD(gameHud);
    }


    @Override
    public void onBackKeyPressed() {
        ((MainActivity) activity).showAd();
        ContactsListener.getInstance().reset();
        goBackToMenu();
    }

    /**
     * Teardown is queued on the update thread so the scene is not detached while the engine
     * iterates it; the menu switch is requested without waiting for that runnable.
     */
    public void goBackToMenu() {
        camera.set(0, 0, 1024, 576);
        camera.setBounds(0, 0, 1024, 576);
        if (timerHandler != null) {
            engine.unregisterUpdateHandler(timerHandler);
        }

        engine.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                gameHud.detachChildren();
                gameHud.detachSelf();
                engine.clearUpdateHandlers();
                engine.clearDrawHandlers();
                clearTouchAreas();
                clearUpdateHandlers();
                clearChildScene();
                clearEntityModifiers();
                detachChildren();
                detachSelf();
                camera.setHUD(null);
            }
        });
        SceneManager.getInstance().backToMenuScene(engine);
    }


    /**
     * Disposes this scene, then a one second engine timer sets a fresh GameScene with the same
     * NUMBER; the timer unregisters itself so it fires once.
     */
    private void replay() {

        disposeScene();
        engine.registerUpdateHandler(new TimerHandler(1, new ITimerCallback() {

            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                engine.unregisterUpdateHandler(pTimerHandler);
                SceneManager.getInstance().setScene(new GameScene(NUMBER));
            }
        }));


    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_GAME;
    }

    @Override
    public void disposeScene() {

        // The countdown timer lives on the engine, not the scene, so detaching the scene alone
        // would not stop it.
        if (timerHandler != null) {
            engine.unregisterUpdateHandler(timerHandler);
        }

        engine.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                gameHud.detachChildren();
                detachChildren();
                detachSelf();
            }
        });
        camera.setHUD(null);

        System.gc();

        // Guard so dispose runs once even if disposeScene is called again.
        if (!isDisposed()) {
            dispose();
        }
    }

    /**
     * checkPositions runs even after gameOver, so the win branch repeats every frame with all
     * players across; only the first win call builds the board.
     */
    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        checkPositions();
        if ((angelCounter == NUMBER / 2) && (devilCounter == NUMBER / 2)) {
            refreshScore();
            gameOver = true;
            for (Player p : playersList) {
                p.stop();
            }
            win();
        }

        if (!gameOver) {

            // Both lists are non-empty only after startGame; each frame turns every player 5
            // degrees and reapplies its own speed, index i matching in both lists.
            if (playersList.size() > 0 && speedsList.size() > 0) {
                for (int i = 0; i < playersList.size(); i++) {
                    playersList.get(i).setRotation(playersList.get(i).getRotation() + 5);
                    playersList.get(i).resetSpeed(speedsList.get(i));
                }
            }

            refreshScore();

            super.onManagedUpdate(pSecondsElapsed);
        }
    }

    @Override
    public void onTimePassed(TimerHandler pTimerHandler) {
        pTimerHandler.reset();
    }

    /**
     * Left of x 960 sets line1's y velocity to 35, right of it sets line2's to -35, opposite
     * directions, and the joint carries the other bar along. An up event then zeroes both, so the
     * pair moves only while a finger is down; x exactly 960 moves nothing. Returning false leaves
     * the event unconsumed.
     */
    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        if (pSceneTouchEvent.getX() > 960) {
            line2Body.setLinearVelocity(0, -35);
        } else if (pSceneTouchEvent.getX() < 960) {
            line1Body.setLinearVelocity(0, 35);
        }
        if (pSceneTouchEvent.isActionUp()) {
            line1Body.setLinearVelocity(0, 0);
            line2Body.setLinearVelocity(0, 0);

        }
        return false;
    }

    /**
     * Trace with countdownStep 3: the ticks, one second apart, show "  3", "  2", "  1" and
     * "GO!!!", and the fifth, about five seconds in, removes the label and calls startGame. The
     * null checks reuse the label and handler if this runs again.
     */
    private void startCountdown() {
        resourcesManager.loadMenuFonts();

        if (countdown == null) {
            countdown = new Text(camera.getCenterX() - 75, 475.5f, resourcesManager.font, "  3  ", 5, vbom);
        }
        gameHud.attachChild(countdown);

        if (timerHandler == null) {
            timerHandler = new TimerHandler(1, new ITimerCallback() {

                @Override
                public void onTimePassed(TimerHandler pTimerHandler) {
                    if (countdownStep > 0) {
                        countdown.setText("  " + String.valueOf(countdownStep));
                        countdownStep--;
                        pTimerHandler.reset();
                    } else if (countdownStep == 0) {
                        countdown.setText("GO!!!");
                        pTimerHandler.reset();
                        countdownStep--;
                    } else {

                        gameHud.detachChild(countdown);
                        // Unregisters by the field, which is the same handler passed in as
                        // pTimerHandler.
                        engine.unregisterUpdateHandler(timerHandler);
                        startGame();

                    }
                }
            });
        }
        engine.registerUpdateHandler(timerHandler);
    }

    /**
     * The touch listener is attached only here, so touches during the countdown do not move the
     * bars.
     */
    private void startGame() {
        gameStarted = true;
        tStart = System.currentTimeMillis();
        ContactsListener.getInstance().start();
        setOnSceneTouchListener(this);
        for (Player p : playersList) {
            random = new Random();
            // nextInt(6) gives 0 to 5, so each speed is 5 to 10 inclusive.
            int speed = random.nextInt(6) + 5;
            speedsList.add(speed);
            p.run(speed);
        }
    }

    /**
     * Percentage of each group across, truncated to int: with NUMBER 8 and 3 angels across, 3 /
     * 4.0 * 100 gives 75, shown as "75%".
     */
    private void refreshScore() {
        angelText.setText(String.valueOf((int) (((float) angelCounter / ((float) NUMBER / 2)) * 100)) + "%");
        devilText.setText(String.valueOf((int) (((float) devilCounter / ((float) NUMBER / 2)) * 100)) + "%");
    }

    /**
     * Elapsed time is wall clock from startGame to the first win call; for example 125400 ms gives
     * 125.4 s, shown as "2 m 5 s" from 125.4 / 60 and 125.4 % 60, both truncated.
     */
    private void win() {

        if(gameStarted) {
            gameStarted = false;
            tEnd = System.currentTimeMillis();
            long tDelta = tEnd - tStart;
            elapsedSeconds = tDelta / 1000.0;


            // Capacity 9 is exactly the length of " YOU WIN ".
            winText = new Text(camera.getCenterX() - 160, 300.5f, resourcesManager.font, " YOU WIN ", 9, vbom);

            // Capacity 12 matches the length of "Level Time: ".
            levelTimeText = new Text(camera.getCenterX() - 300, 460.5f, resourcesManager.font, "Level Time: ", 12, vbom);
            elapsedTimeText = new Text(camera.getCenterX() + 50, 460.5f, resourcesManager.font, String.valueOf((int) (elapsedSeconds / 60)) + " m " + String.valueOf((int) (elapsedSeconds % 60)) + " s", 11, vbom);

            // The score board goes behind the texts, with its replay and back items.
            gameHud.attachChild(new Sprite(camera.getCenterX() - resourcesManager.scoreBoardRegion.getWidth() / 2, 240, resourcesManager.scoreBoardRegion, vbom));
            createBoardItem(camera.getCenterX() - 300, resourcesManager.replayRegion, true);
            createBoardItem(camera.getCenterX() + 50, resourcesManager.backMenuRegion, false);

            gameHud.attachChild(winText);
            gameHud.attachChild(levelTimeText);
            gameHud.attachChild(elapsedTimeText);

            ((MainActivity) activity).showAd();
        }
    }

    /**
     * replays chooses the action on release; the sprite is a HUD touch area and returns true,
     * consuming every event on it.
     */
    private void createBoardItem(float x, ITextureRegion region, final boolean replays) {
        Sprite item = new Sprite(x, 650, region, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Released, the item replays the level or goes back to the menu.
                if (pSceneTouchEvent.isActionUp()) {
                    if (replays) {
                        replay();
                    } else {
                        goBackToMenu();
                    }
                }
                return true;
            }
        };
        gameHud.registerTouchArea(item);
        gameHud.attachChild(item);
    }

    /**
     * The devil field ends up holding only the last devil created; every devil is kept in
     * playersList, and each starts at a random rotation of 0 to 359 degrees.
     */
    private void createDevils(int count) {
        for (int i = 0; i < count; i++) {
            // Devils spawn at x 10 to 799 and y 10 to 809. Angels use the same ranges shifted by
            // the camera centre, 960 with the 1920 wide camera, so they start on the right half.
            int x = random.nextInt(790) + 10;
            int y = random.nextInt(800) + 10;
            devil = new Player(x, y, resourcesManager.devilRegion, vbom, camera, physicsWorld, 1);
            devil.setRotation(random.nextInt(360));
            getChildByIndex(1).attachChild(devil);
            playersList.add(devil);
        }
    }

    /**
     * Mirrors createDevils with angelRegion and type 0; the angel field keeps only the last one.
     */
    private void createAngels(int count) {
        for (int i = 0; i < count; i++) {
            int x = random.nextInt(790) + 10;
            int y = random.nextInt(800) + 10;
            angel = new Player(camera.getCenterX() + x, y, resourcesManager.angelRegion, vbom, camera, physicsWorld, 0);
            angel.setRotation(random.nextInt(360));
            getChildByIndex(1).attachChild(angel);
            playersList.add(angel);
        }

    }

    /**
     * Players are told apart by their body's user data string; any other label counts for neither
     * side. An angel counts only when its x is below 960 minus its width, so a 64 wide angel
     * counts at x 890 but not at 900, while a devil counts as soon as its x exceeds 960.
     */
    private void checkPositions() {
        angelCounter = 0;
        devilCounter = 0;
        if (playersList.size() > 0) {
            for (Player p : playersList) {
                if (p.getBody().getUserData().equals("angel")) {
                    if (p.getX() < 960 - p.getWidth()) {
                        angelCounter++;
                    }
                } else if (p.getBody().getUserData().equals("devil")) {
                    if (p.getX() > 960) {
                        devilCounter++;
                    }
                }
            }
        }

    }
}
