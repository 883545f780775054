/*
 * Shows one splash image centred in the camera while the game starts and ignores back. On disposal
 * it removes and frees the image and the scene at once, then unloads the splash texture.
 */
package it.fgs.galaxydoor.scenes;

import it.fgs.galaxydoor.SceneManager;

import org.andengine.entity.sprite.Sprite;

/**
 * Splash scene
 * Shown while the game starts, until SceneManager replaces it with the menu
 */
public class SplashScene extends BaseScene {
	private Sprite splash; // the splash image

	// /////////////////////////////////////////////////////////////////////////////////////////////
	// Initializers
	// /////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public void createScene() {
		// Made at the origin, then moved: a 400-wide image with camera centre X 512 goes to X 312.
		splash = new Sprite(0, 0, resourcesManager.splash_region, vbom);
		// Centred in the camera, whatever the size of the image.
		splash.setPosition(camera.getCenterX() - splash.getWidth() / 2, camera.getCenterY() - splash.getHeight() / 2);
		attachChild(splash);
	}

	/* (non-Javadoc)
	 * @see it.fgs.galaxydoor.scenes.BaseScene#onBackKeyPressed()
	 */
	@Override
	public void onBackKeyPressed() {
		// Back does nothing while the splash shows.
	}

	/* (non-Javadoc)
	 * @see it.fgs.galaxydoor.scenes.BaseScene#getSceneType()
	 */
	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_SPLASH;
	}

	/* (non-Javadoc)
	 * @see it.fgs.galaxydoor.scenes.BaseScene#disposeScene()
	 */
	@Override
	public void disposeScene() {
		// The menu is already on screen, so the splash is removed at once and its texture unloaded.
		splash.detachSelf();
		splash.dispose();
		detachSelf();
		dispose();
		// Last, after the sprite that used splash_region is disposed; the launch test then expects
		// that region to be null.
		resourcesManager.unloadSplashScreen();
	}
}
