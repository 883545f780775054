package it.fgs.galaxydoor.scenes;

import it.fgs.galaxydoor.ResourcesManager;
import it.fgs.galaxydoor.SceneManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

/**
 * Choice scene
 * Here the player can choose the level of the game
 */
public class ChoiceScene extends BaseScene {
	private AnimatedSprite background; //background of choice scene
	private Sprite easyMenuItem; // easy scene
	private Sprite normalMenuItem;  //medium scene
	private Sprite hardMenuItem; //hard scene
	
	// Used to enable or disable the menu properly: the item pressed last, or null
	private Sprite pressedItem = null;
	
	// /////////////////////////////////////////////////////////////////////////////////////////////
	// Initializers
	// ///////////////////////////////////////////////////////////////////////////////////////////// 
	@Override
	public void createScene() { // create the scene
		// The world is 1024x576. Matching bounds keep the camera from scrolling past the
		// background.
		camera.set(0, 0, 1024, 576);
		camera.setBounds(0, 0, 1024, 576); // limit the camera
		createBackground(); // load background
		createMenuChildScene(); // All the items that are not in the background
	}
	
	private void createBackground() {
		// Background animation
		background = new AnimatedSprite(0, 0, resourcesManager.menu_back_region,
				vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither(); // used for adding dithering to the game.
				// It enables dithering to improve visual quality 
				// of the game.
			}
		};
		// Two frames, 300 ms each, looping.
		background
		.animate(new long[] { 300, 300 });
		attachChild(background);

	}
	 /* (non-Javadoc)
	 * @see it.fgs.galaxydoor.scenes.BaseScene#onBackKeyPressed()
	 */
	@Override
	public void onBackKeyPressed() { 
		goBackToMenu();
	}
	
	private void goBackToMenu() {
		SceneManager.getInstance().backToMenuScene(engine);
	}
	
	/* (non-Javadoc)
	 * @see it.fgs.galaxydoor.scenes.BaseScene#getSceneType()
	 */
	@Override
	public SceneManager.SceneType getSceneType() {
		
		return SceneManager.SceneType.SCENE_CHOICE;
	}
	
	/* (non-Javadoc)
	 * @see it.fgs.galaxydoor.scenes.BaseScene#disposeScene()
	 */
	@Override
	public void disposeScene() {
		// Detaching is queued on the update thread so the scene is not removed while the engine
		// walks its children. The unload below does not wait for it.
		engine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				detachSelf();
			}
		});
		
		ResourcesManager.getInstance().unloadMenuScreen();
	}
	
	private void createMenuChildScene() {
		// Create the played for every level who handle different things
		easyMenuItem = new Sprite(100, 150, resourcesManager.easyPlayRegion, vbom) {

				@Override
				protected void preDraw(GLState pGLState, Camera pCamera) {
					super.preDraw(pGLState, pCamera);
					pGLState.enableDither();
				}
				
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {

					
					// Only a release on the item that was pressed starts its level.
					if (pSceneTouchEvent.isActionDown()) {
						pressedItem = easyMenuItem;
						easyMenuItem.setScale(1.2f);
					} else if (pSceneTouchEvent.isActionUp()) {
						if (pressedItem == easyMenuItem) {
							// Cleared before createGameScene so a repeated up event cannot start a
							// second game.
							pressedItem = null; // don't handle touches
							SceneManager.getInstance().createGameScene(8); //8 is the rate of the game -easy-
						}
					}
					// Returning true consumes the event, so it is not passed on to other touch
					// areas.
					return true;
				}
			};
		
			normalMenuItem = new Sprite(400, 150, resourcesManager.normalPlayRegion,
				vbom) {

					@Override
					protected void preDraw(GLState pGLState, Camera pCamera) {
						super.preDraw(pGLState, pCamera);
						pGLState.enableDither();
					}

					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
	

						if (pSceneTouchEvent.isActionDown()) {							
							pressedItem = normalMenuItem;
							normalMenuItem.setScale(1.2f);
						} else if (pSceneTouchEvent.isActionUp()) {
							if (pressedItem == normalMenuItem) {
								pressedItem = null; // don't handle touches
								SceneManager.getInstance().createGameScene(12);// 12 is the rate  -normal-
							
							}
						}
						return true;
					}
				};
		
				hardMenuItem = new Sprite(700, 150, resourcesManager.hardPlayRegion,
						vbom) {

							@Override
							protected void preDraw(GLState pGLState, Camera pCamera) {
								super.preDraw(pGLState, pCamera);
								pGLState.enableDither();
							}
							
							@Override
							public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
									float pTouchAreaLocalX, float pTouchAreaLocalY) {
								if (pSceneTouchEvent.isActionDown()) {
									pressedItem = hardMenuItem;
									hardMenuItem.setScale(1.2f);
								} else if (pSceneTouchEvent.isActionUp()) {
									if (pressedItem == hardMenuItem) {
										pressedItem = null; // don't handle touches
										SceneManager.getInstance().createGameScene(20); // 20 is the rate of the game
									}
								}
								return true;
							}
						};
		// Sprites receive onAreaTouched only once registered here. attachChild only makes them
		// drawn.
		registerTouchArea(easyMenuItem);
		registerTouchArea(normalMenuItem); // add the touch on the items
		registerTouchArea(hardMenuItem);
		attachChild(easyMenuItem);
		attachChild(normalMenuItem); // add the items in the background
		attachChild(hardMenuItem);
	}
}
