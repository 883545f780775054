package it.fgs.galaxydoor;

import it.fgs.galaxydoor.scenes.BaseScene;
import it.fgs.galaxydoor.scenes.ChoiceScene;
import it.fgs.galaxydoor.scenes.GameScene;
import it.fgs.galaxydoor.scenes.MenuScene;
import it.fgs.galaxydoor.scenes.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.ui.IGameInterface;

/**
 * Singleton that owns the scenes and switches the engine between them.
 */
public class SceneManager {


	
	public enum SceneType
	{
		SCENE_SPLASH,
		SCENE_MENU,
		SCENE_GAME,
		SCENE_LOADING,
		SCENE_TUTORIAL,
		SCENE_CHOICE
	}

	//----------------------------------------
	// VARIABLES
	//----------------------------------------

	private static final SceneManager INSTANCE = new SceneManager();

	private SceneType currentSceneType = SceneType.SCENE_SPLASH;

	private BaseScene currentScene;
	
	private BaseScene splashScene;
	private BaseScene menuScene;
	private BaseScene gameScene;
	private BaseScene choiceScene;

	//----------------------------------------
	// CONSTRUCTOR
	//----------------------------------------

	private SceneManager() {

	}

	//----------------------------------------
	// CLASS LOGIC
	//----------------------------------------

	public void setScene(BaseScene scene) {
		// The engine is switched first, then the current scene and its type are recorded. The engine
		// is the one ResourcesManager holds now, which prepareManager sets on every launch.
		ResourcesManager.getInstance().engine.setScene(scene);
		currentScene = scene;
		currentSceneType = scene.getSceneType();
	}

	public void setScene(SceneType sceneType) {
		// The scene for the type must already exist, because a null scene fails at getSceneType.
		// SCENE_LOADING and SCENE_TUTORIAL have no case and change nothing.
		switch (sceneType) {
		case SCENE_SPLASH:
			setScene(splashScene);
			break;
		case SCENE_MENU:
			setScene(menuScene);
			break;
		case SCENE_GAME:
			setScene(gameScene);
			break;
		case SCENE_CHOICE:
			setScene(choiceScene);
			break;
			

		default:
			break;
		}
	}

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public SceneType getCurrentSceneType() {
		return currentSceneType;
	}
	
	public BaseScene getCurrentScene()
	{
		return currentScene;
	}

	public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
		ResourcesManager.getInstance().loadSplashScreen();
		splashScene = new SplashScene();
		// The splash reaches the engine through the callback, not setScene, so currentScene stays
		// null and the type keeps its SCENE_SPLASH default.
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}

	public void createMenuScene() {
		
		ResourcesManager.getInstance().loadMenuResources();
		menuScene = new MenuScene();
		setScene(menuScene);
		
		// The splash is disposed only after the menu is on screen.
		if (splashScene != null)
			disposeSplashScene();
	}

	private void disposeSplashScene() {
		// Code responsible for disposing scene
		splashScene.disposeScene();
		splashScene = null;
	}

	private void disposeMenuScene() {
		// Code responsible for disposing scene
		menuScene.disposeScene();
		menuScene = null;
	}
	
	public void createGameScene(int number)
	{
		ResourcesManager.getInstance().loadGameResources();
		gameScene = new GameScene(number);
		setScene(gameScene);
	}
	
	public void createChoiceScene() {
		// The menu is left, and its resources are loaded anew below.
		disposeMenuScene();
		ResourcesManager.getInstance().loadMenuResources();
		choiceScene = new ChoiceScene();
		setScene(choiceScene);
	}
	
	public void backToMenuScene(Engine mEngine)
	{
		
		// The game and choice scenes are disposed before the menu resources are loaded again.
		if (gameScene != null) {
			gameScene.disposeScene();
		}
		if (choiceScene != null) {
			choiceScene.disposeScene();
			choiceScene = null;
		}
		ResourcesManager.getInstance().loadMenuResources();
		menuScene = new MenuScene();
		setScene(menuScene);
	}
	
}
