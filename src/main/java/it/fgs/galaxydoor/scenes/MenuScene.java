/*
 * Builds the menu: it sets the camera, attaches a looping background, a centred title and a play
 * sprite that is the only touch area, then shows the banner. A press and release on the play
 * sprite asks SceneManager for the level-choice scene, and back finishes the activity. The play
 * sprite's touch handler and createMenuChildScene share the canPlay flag, which a down sets and
 * the following up clears.
 */
package it.fgs.galaxydoor.scenes;

import it.fgs.galaxydoor.MainActivity;
import it.fgs.galaxydoor.ResourcesManager;
import it.fgs.galaxydoor.SceneManager;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

/**
 * Menu scene
 * The first scene after the splash: from here the player goes on to the level choice
 */
public class MenuScene extends BaseScene {
	private AnimatedSprite background; // background of menu scene
	private Sprite title; // title of the game
	private Sprite playMenuItem; // opens the level choice

	// Used to enable or disable the menu properly
	private boolean canPlay = false;

	// /////////////////////////////////////////////////////////////////////////////////////////////
	// Initializers
	// /////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public void createScene() {
		// The same 1024x576 world as the level choice.
		camera.set(0, 0, 1024, 576);
		camera.setBounds(0, 0, 1024, 576);
		createBackground();
		createMenuChildScene();
		// The game hides the banner; the menu shows it again.
		((MainActivity) activity).showBanner();
	}

	private void createBackground() {
		// Two frames, 300 ms each, looping.
		background = new AnimatedSprite(0, 0, resourcesManager.menu_back_region, vbom);
		background.animate(new long[] { 300, 300 });
		attachChild(background);
	}

	private void createMenuChildScene() {
		// Both centred across the view, the title above the play item.
		title = new Sprite((camera.getWidth() - resourcesManager.titleRegion.getWidth()) / 2, 80,
				resourcesManager.titleRegion, vbom);
		// With the 1024-wide view, a play region 400 pixels wide would start at (1024 - 400) / 2 =
		// 312.
		playMenuItem = new Sprite((camera.getWidth() - resourcesManager.playRegion.getWidth()) / 2, 320,
				resourcesManager.playRegion, vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only a down on this sprite arms canPlay, so an up from a touch that began
				// elsewhere opens nothing.
				if (pSceneTouchEvent.isActionDown()) {
					canPlay = true;
					playMenuItem.setScale(1.2f);
				} else if (pSceneTouchEvent.isActionUp()) {
					// Clearing the flag before the scene change keeps a second up from creating
					// the choice scene twice.
					if (canPlay) {
						canPlay = false; // don't handle touches
						SceneManager.getInstance().createChoiceScene();
					}
				}
				return true;
			}
		};
		// Without registration the scene never calls onAreaTouched, because attaching the sprite
		// alone does not route touches to it.
		registerTouchArea(playMenuItem);
		attachChild(title);
		attachChild(playMenuItem);
	}

	/* (non-Javadoc)
	 * @see it.fgs.galaxydoor.scenes.BaseScene#onBackKeyPressed()
	 */
	@Override
	public void onBackKeyPressed() {
		// Back from the menu closes the game.
		activity.finish();
	}

	/* (non-Javadoc)
	 * @see it.fgs.galaxydoor.scenes.BaseScene#getSceneType()
	 */
	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_MENU;
	}

	/* (non-Javadoc)
	 * @see it.fgs.galaxydoor.scenes.BaseScene#disposeScene()
	 */
	@Override
	public void disposeScene() {
		// As the level choice: detached on the update thread, the menu textures unloaded now.
		engine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				detachSelf();
			}
		});

		// Runs before the queued detach, which waits for the engine's next update.
		ResourcesManager.getInstance().unloadMenuScreen();
	}
}
