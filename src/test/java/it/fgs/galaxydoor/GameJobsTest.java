/*
 * Plays the game end to end through MainActivity under Robolectric. idle advances the main
 * Looper's clock, which runs the engine's frames, and touch dispatches MotionEvents on the surface
 * view at camera coordinates scaled to its pixels. Scenes come from SceneManager, sprites are
 * found by their texture region, HUD texts by their order, and players and the door line among the
 * game scene's second child. Every lookup reads the shared ResourcesManager at the time of use, so
 * it follows the latest launch.
 */
package it.fgs.galaxydoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.math.Vector2;

import it.fgs.entities.Player;
import it.fgs.galaxydoor.SceneManager.SceneType;
import it.fgs.galaxydoor.scenes.BaseScene;
import it.fgs.galaxydoor.scenes.GameScene;
import it.fgs.galaxydoor.scenes.SplashScene;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The jobs of the game, each started from MainActivity as a player starts it; the main Looper's
 * clock drives the engine.
 */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {
	private final ResourcesManager rm = ResourcesManager.getInstance();
	private ActivityController<MainActivity> controller;

	//----------------------------------------
	// JOBS
	//----------------------------------------

	@Test
	public void launchShowsTheSplashThenTheMenuAfterTwoSeconds() {
		// setup() takes the activity through create, start and resume, so the engine is already
		// running.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		assertTrue(rm.engine.isRunning());
		assertTrue(rm.engine.getScene() instanceof SplashScene);
		assertSame(rm.splash_region, ((Sprite) rm.engine.getScene().getChildByIndex(0)).getTextureRegion());
		// At 1900 ms it is still the splash, and by 2100 ms it is the menu, so the switch comes at
		// about two seconds.
		idle(1900);
		assertTrue(rm.engine.getScene() instanceof SplashScene);
		idle(200);
		assertEquals(SceneType.SCENE_MENU, SceneManager.getInstance().getCurrentSceneType());
		assertSame(SceneManager.getInstance().getCurrentScene(), rm.engine.getScene());
		assertNull(rm.splash_region);
		assertFalse(rm.splashTextureAtlas.isLoadedToHardware());
	}

	@Test
	public void menuAnimatesShowsTheBannerAndBackClosesTheGame() {
		launch();
		// Child 0 because MenuScene attaches its background before the title and play item.
		AnimatedSprite background = (AnimatedSprite) scene().getChildByIndex(0);
		int tile = background.getCurrentTileIndex();
		// 300 ms is one frame of the two-frame animation, so the tile must have changed.
		idle(300);
		assertNotEquals(tile, background.getCurrentTileIndex());
		assertTrue(find(scene(), rm.titleRegion) != null && find(scene(), rm.playRegion) != null);
		assertEquals(View.VISIBLE, banner().getVisibility());
		// AdView.loadAd logs "banner loaded" under "Ads".
		assertTrue(logged("banner"));
		back();
		assertTrue(controller.get().isFinishing());
		launch(); // a second launch in the same process gets its menu on its own engine
		assertSame(scene(), rm.engine.getScene());
	}

	@Test
	public void levelChoiceStartsEachLevelAndBackReturnsToTheMenu() {
		launch();
		// Kept before the tap so that the check after disposal looks at this atlas, whatever
		// rm.menuAtlas holds by then.
		BuildableBitmapTextureAtlas menuAtlas = rm.menuAtlas;
		tap(find(scene(), rm.playRegion));
		assertEquals(SceneType.SCENE_CHOICE, type());
		// No idle is needed: MenuScene unloads its textures in disposeScene itself, not on the
		// update thread.
		assertFalse(menuAtlas.isLoadedToHardware()); // the menu was disposed
		back();
		assertEquals(SceneType.SCENE_MENU, type());
		int[] players = { 8, 12, 20 };
		for (int i = 0; i < players.length; i++) {
			tap(find(scene(), rm.playRegion));
			// The level choice loads its regions anew.
			tap(find(scene(), new ITextureRegion[] { rm.easyPlayRegion, rm.normalPlayRegion, rm.hardPlayRegion }[i]));
			assertEquals(SceneType.SCENE_GAME, type());
			assertEquals(players[i], players().size());
			back();
		}
	}

	@Test
	public void gameCountsDownThenPlayersRunAndTouchesMoveTheDoor() {
		startEasyGame();
		assertEquals(View.INVISIBLE, banner().getVisibility());
		// Before the first step the text has two trailing spaces that the later steps drop.
		assertEquals("  3  ", hudTexts().get(2));
		idle(500); // half-way through each step; each takes a little over a second of frames
		String[] steps = { "  3", "  2", "  1", "GO!!!" };
		for (String step : steps) {
			idle(1000);
			assertEquals(step, hudTexts().get(2));
			// Zero through every step, GO included: players stand still until the countdown ends.
			assertEquals(0f, players().get(0).getBody().getLinearVelocity().len(), 0f);
		}
		idle(1000);
		assertEquals(2, hudTexts().size());
		for (Player p : players()) {
			// Kept at 5 to 10 each way on every frame; a bounce since may have changed it a little.
			Vector2 v = p.getBody().getLinearVelocity();
			assertTrue(v.toString(), Math.abs(v.x) > 4.5 && Math.abs(v.x) < 10.5 && Math.abs(v.y) > 4.5 && Math.abs(v.y) < 10.5);
		}
		lineUp(100, 1700); // away from the door, so that only the touches move it
		for (Player p : players())
			p.stop();
		Rectangle line1 = line(2320);
		float y = line1.getY();
		touch(MotionEvent.ACTION_DOWN, 1500, 500); // the right half pushes the door up
		idle(100);
		// More than 20 pixels up in 100 ms shows that the touch moved it.
		assertTrue(line1.getY() < y - 20);
		for (int i = 0; i < 10; i++) { // held up to the upper limit, whose bottom is at -2310
			touch(MotionEvent.ACTION_MOVE, 1500, 500);
			idle(100);
		}
		assertEquals(-2310, line1.getY(), 2);
		touch(MotionEvent.ACTION_UP, 1500, 500);
		touch(MotionEvent.ACTION_DOWN, 400, 500); // the left half pushes it down
		idle(100);
		y = line1.getY();
		touch(MotionEvent.ACTION_UP, 400, 500); // letting go stops it
		idle(100);
		// Above -2290 means it moved more than 20 pixels down from the limit.
		assertTrue(y > -2290);
		assertEquals(y, line1.getY(), 1);
	}

	@Test
	public void winShowsTheBoardWhoseItemsReplayOrGoBack() {
		startEasyGame();
		idle(7200); // the countdown, then two seconds of play
		lineUp(1500, 300); // all crossed
		idle(50);
		List<String> texts = hudTexts();
		// Two seconds of play after the countdown show as "0 m 2 s".
		assertTrue(texts.toString(), texts.contains(" YOU WIN ") && texts.contains("Level Time: ") && texts.contains("0 m 2 s"));
		assertEquals(0f, players().get(0).getBody().getLinearVelocity().len(), 0f);
		// InterstitialAd.show() logs "interstitial shown" under "Ads".
		assertTrue(logged("interstitial"));
		BaseScene won = scene();
		tap(find(rm.camera.getHUD(), rm.replayRegion));
		// 1100 ms lets the replay's new scene be set before it is checked.
		idle(1100);
		assertTrue(rm.engine.getScene() instanceof GameScene);
		// A new GameScene, not the won one.
		assertNotSame(won, rm.engine.getScene());
		assertEquals(8, players().size());
		idle(5200);
		lineUp(1500, 300); // all crossed
		idle(50);
		tap(find(rm.camera.getHUD(), rm.backMenuRegion));
		assertEquals(SceneType.SCENE_MENU, type());
	}

	@Test
	public void backFromAGameShowsTheInterstitialAndTheMenu() {
		startEasyGame();
		idle(500);
		back();
		assertTrue(logged("interstitial"));
		assertEquals(SceneType.SCENE_MENU, type());
		assertEquals(View.VISIBLE, banner().getVisibility());
		idle(100);
		// The HUD is gone within 100 ms of leaving the game.
		assertNull(rm.camera.getHUD());
	}

	@Test
	public void pauseStopsTheEngineAndResumeStartsItAgain() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		controller.pause();
		assertFalse(rm.engine.isRunning());
		idle(3000);
		// Three seconds paused, longer than the splash lasts, and it is still the splash, since no
		// frames ran.
		assertTrue(rm.engine.getScene() instanceof SplashScene);
		controller.resume();
		assertTrue(rm.engine.isRunning());
		// Once the engine starts again, its first frame measures from the restart, because start()
		// resets the last tick. The paused 3 s are therefore not counted, and the splash waits its
		// full time.
		idle(2100);
		assertEquals(SceneType.SCENE_MENU, type());
	}

	@Test
	public void soundPreferenceAndFirstTimeFlagAreStoredAndReadBack() {
		launch();
		assertTrue(scene().isSoundEnabled());
		assertTrue(scene().isFirstTime());
		scene().setSoundPref(false);
		scene().setFirstTime(false);
		assertFalse(scene().isSoundEnabled());
		assertFalse(scene().isFirstTime());
	}

	@Test
	public void cameraChasesItsEntity680PixelsAheadWithinItsBounds() {
		startEasyGame();
		Player player = players().get(0);
		player.stop();
		rm.camera.setChaseEntity(player);
		placeAt(player, 100, 500);
		idle(50);
		// The chased centre would be 132 + 680 = 812, but the bounds hold the view's centre at
		// 960.
		assertEquals(960, rm.camera.getCenterX(), 0);
		placeAt(player, 3000, 500);
		idle(50);
		// Corner 3000, plus 32 to the 64-pixel sprite's centre, plus 680 ahead.
		assertEquals(3000 + 32 + 680, rm.camera.getCenterX(), 0.01);
		assertEquals(540, rm.camera.getCenterY(), 0);
	}

	//----------------------------------------
	// RULES
	//----------------------------------------

	@Test
	public void playersCountAsCrossedOnlyPastTheirSideAndBothHalvesMustCross() {
		startEasyGame();
		idle(5200);
		lineUp(100, 1700); // none crossed
		for (Player p : players())
			p.stop();
		Player angel = ofType("angel").get(0), devil = ofType("devil").get(0);
		// An angel counts only once it is wholly left of x 960: a left edge of 897 puts its right
		// edge at 961.
		placeAt(angel, 960 - 64 + 1, 410);
		// A devil counts only once its left edge is past 960: 960 is not, 961 is.
		placeAt(devil, 960, 600);
		idle(50);
		assertEquals(List.of("0%", "0%"), hudTexts());
		placeAt(angel, 960 - 64 - 1, 410);
		placeAt(devil, 961, 600);
		idle(50);
		// Each side has four of the easy level's eight players, so one crossed is 25%.
		assertEquals(List.of("25%", "25%"), hudTexts());
		lineUp(1500, 1700); // the devils only
		idle(50);
		// Devils at 1500 are all past 960 and angels at 1700 none, so the first text is the
		// angels' and the second the devils'.
		assertEquals(List.of("0%", "100%"), hudTexts());
		assertFalse(rm.camera.getHUD().getChildCount() > 2);
	}

	//----------------------------------------
	// HELPERS
	//----------------------------------------

	private void launch() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		idle(2100);
	}

	private void startEasyGame() {
		launch();
		tap(find(scene(), rm.playRegion));
		tap(find(scene(), rm.easyPlayRegion));
	}

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static BaseScene scene() {
		return SceneManager.getInstance().getCurrentScene();
	}

	private static SceneType type() {
		return SceneManager.getInstance().getCurrentSceneType();
	}

	private View banner() {
		return controller.get().findViewById(R.id.adView);
	}

	private static boolean logged(String what) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads"))
			if (item.msg.startsWith(what))
				return true;
		return false;
	}

	private void back() {
		controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** A touch on the surface view at a point of the camera's view. */
	private void touch(int action, float x, float y) {
		View view = controller.get().findViewById(R.id.SurfaceViewId);
		long now = SystemClock.uptimeMillis();
		// Camera coordinates are scaled to the view's pixels, and the engine scales them back: on
		// a 960-wide view with a 1920-wide camera, x 1500 is sent as 750.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x * view.getWidth() / rm.camera.getWidth(),
				y * view.getHeight() / rm.camera.getHeight(), 0));
	}

	private void tap(IEntity entity) {
		float[] center = entity.getSceneCenterCoordinates();
		// Down and up go out back to back with no idle, because the engine hands each touch on as
		// it is dispatched.
		touch(MotionEvent.ACTION_DOWN, center[0], center[1]);
		touch(MotionEvent.ACTION_UP, center[0], center[1]);
	}

	private static Sprite find(IEntity parent, ITextureRegion region) {
		// Only direct children, matched by the region's identity; null when none match.
		for (int i = 0; i < parent.getChildCount(); i++)
			if (parent.getChildByIndex(i) instanceof Sprite && ((Sprite) parent.getChildByIndex(i)).getTextureRegion() == region)
				return (Sprite) parent.getChildByIndex(i);
		return null;
	}

	private static List<String> hudTexts() {
		List<String> texts = new ArrayList<String>();
		IEntity hud = ResourcesManager.getInstance().camera.getHUD();
		for (int i = 0; i < hud.getChildCount(); i++)
			if (hud.getChildByIndex(i) instanceof Text)
				texts.add(((Text) hud.getChildByIndex(i)).getText().toString());
		return texts;
	}

	/** The players and the door are together in the scene's second child. */
	private static List<IEntity> gameEntities() {
		List<IEntity> entities = new ArrayList<IEntity>();
		IEntity layer = scene().getChildByIndex(1);
		for (int i = 0; i < layer.getChildCount(); i++)
			entities.add(layer.getChildByIndex(i));
		return entities;
	}

	private static List<Player> players() {
		return ofType(null);
	}

	private static List<Player> ofType(String userData) {
		List<Player> players = new ArrayList<Player>();
		for (IEntity e : gameEntities())
			if (e instanceof Player && (userData == null || userData.equals(((Player) e).getBody().getUserData())))
				players.add((Player) e);
		return players;
	}

	private static Rectangle line(float height) {
		for (IEntity e : gameEntities())
			if (e instanceof Rectangle && e.getHeight() == height)
				return (Rectangle) e;
		return null;
	}

	/** Puts the player's body, so its sprite, with its top-left corner at (x, y). */
	private static void placeAt(Player player, float x, float y) {
		// Box2D positions are in metres at 32 pixels each and name the body's centre, half of the
		// 64-pixel sprite in from its corner: x 100 becomes (100 + 32) / 32 = 4.125.
		player.getBody().setTransform((x + 32) / 32f, (y + 32) / 32f, 0);
	}

	/** Devils at devilX, angels at angelX, one below the other. */
	private static void lineUp(float devilX, float angelX) {
		int y = 0;
		for (Player p : players())
			placeAt(p, "devil".equals(p.getBody().getUserData()) ? devilX : angelX, y += 100);
	}
}
