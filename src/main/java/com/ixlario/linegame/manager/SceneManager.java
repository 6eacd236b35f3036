/*
 * Keeps one shared instance that owns every scene object, switches the engine between them and
 * records which scene and scene type are current. Start-up runs in order. createSplashScene hands
 * the splash to the engine's create callback. createMenuScene then builds the menu and loading
 * scenes, shows the menu and disposes the splash. Each load method shows the loading scene at
 * once, frees what the scene being left used, and registers a 0.1-second timer whose callback
 * loads resources and builds or shows the target scene. loadingScene and menuScene must already
 * exist, so createMenuScene has to run before any load method.
 */
package com.ixlario.linegame.manager;

import com.ixlario.linegame.base.BaseScene;
import com.ixlario.linegame.scene.GameOverScene;
import com.ixlario.linegame.scene.GameScene;
import com.ixlario.linegame.scene.LoadingScene;
import com.ixlario.linegame.scene.MainMenuScene;
import com.ixlario.linegame.scene.OptionScene;
import com.ixlario.linegame.scene.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.ui.IGameInterface;

public class SceneManager {
	/**
	 * Created when the class loads, so getInstance never returns null and every caller shares the
	 * same scene fields.
	 */
	private final static SceneManager INSTANCE = new SceneManager();

	/**
	 * Starts as the splash type because createSplashScene sets currentScene directly without going
	 * through setScene, so this default is what reports the first scene.
	 */
	private SceneType currentSceneType = SceneType.SCENE_SPLASH;

	/**
	 * Read once, when the singleton is built, so ResourcesManager must already hold the engine by
	 * then; a later change to that field is not seen here.
	 */
	private Engine engine = ResourcesManager.getInstance().engine;

	private BaseScene splashScene;
	private BaseScene menuScene;
	private BaseScene gameScene;
	private BaseScene loadingScene;
	private BaseScene optionScene;
	private BaseScene gameOverScene;
	private BaseScene currentScene;

	/**
	 * Scene changes other than the first splash go through here, so currentScene and
	 * currentSceneType stay in step with what the engine shows.
	 */
	public void setScene(BaseScene scene) {
		engine.setScene(scene);
		currentScene = scene;
		currentSceneType = scene.getSceneType();
	}

	/**
	 * Looks up the stored scene for the type and passes it to setScene(BaseScene); the scene must
	 * already have been built by a create or load method.
	 */
	public void setScene(SceneType sceneType) {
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
		case SCENE_LOADING:
			setScene(loadingScene);
			break;
		case SCENE_GAMEOVER:
			setScene(gameOverScene);
			break;
		default:
			break;
		}
	}

	/**
	 * Loads menu resources before building the scenes that use them, shows the menu, and only then
	 * frees the splash, so the engine never points at a disposed scene.
	 */
	public void createMenuScene() {
		ResourcesManager.getInstance().loadMenuResources();
		menuScene = new MainMenuScene();
		loadingScene = new LoadingScene();

		// The loading scene built here is reused by every load method below.
		getInstance().setScene(menuScene);
		disposeSplashScene();
	}

	/**
	 * Loads splash resources before building the scene, then passes it to the engine's create
	 * callback, which makes it the first scene shown.
	 */
	public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
		ResourcesManager.getInstance().loadSplashScreen();
		splashScene = new SplashScene();
		currentScene = splashScene;
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}

	private void disposeSplashScene() {
		ResourcesManager.getInstance().unloadSplashScreen();
		splashScene.disposeScene();
		// Cleared so the disposed scene is not kept or reused through this field.
		splashScene = null;
	}

	/**
	 * Menu textures are dropped right away, while the loading scene is up, and game resources are
	 * loaded only when the timer fires.
	 */
	public void loadGameScene(final Engine mEngine) {
		setScene(loadingScene);
		loadingScene.appear();
		ResourcesManager.getInstance().unloadMenuTextures();
		// Deferring to a 0.1-second timer means the loading scene is already set when the load
		// work starts.
		mEngine.registerUpdateHandler(new TimerHandler(0.1f,
				new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						// Removes the spent handler from the engine's update list before doing the
						// work.
						mEngine.unregisterUpdateHandler(pTimerHandler);
						ResourcesManager.getInstance().loadGameResources();
						// A fresh GameScene is built on each entry; loadMenuScene and
						// loadGameOverScene dispose it and clear the field.
						gameScene = new GameScene();
						setScene(gameScene);

					}
				}));

	}

	public void loadMenuScene(final Engine mEngine) {
		setScene(loadingScene);
		loadingScene.appear();

		// Guarded because the menu can be reached with no game scene, for example after
		// loadGameOverScene has already disposed it and set it to null.
		if (gameScene != null) {
			gameScene.disposeScene();
			ResourcesManager.getInstance().unloadGameTextures();
			gameScene = null;
		}

		mEngine.registerUpdateHandler(new TimerHandler(0.1f,
				new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						mEngine.unregisterUpdateHandler(pTimerHandler);
						// Menu textures are reloaded because loadGameScene unloaded them;
						// menuScene itself is reused, not rebuilt.
						ResourcesManager.getInstance().loadMenuTextures();
						setScene(menuScene);
						menuScene.appear();

					}
				}));

		// Shows an ad through the activity and requests the next one; any exception is caught and
		// only printed, so an ad failure cannot stop the move back to the menu.
		try {
			ResourcesManager.getInstance().activity
					.getStartAppAd().showAd();
			ResourcesManager.getInstance().activity
					.getStartAppAd().loadAd();
		} catch (Exception e) {
			System.out.println("startappException");
		}

	}

	/**
	 * Disposes gameScene without a null check, so this must only be called while a game scene
	 * exists.
	 */
	public void loadGameOverScene(final Engine mEngine) {
		setScene(loadingScene);
		loadingScene.appear();
		gameScene.disposeScene();
		ResourcesManager.getInstance().unloadGameTextures();
		gameScene = null;

		mEngine.registerUpdateHandler(new TimerHandler(0.1f,
				new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						mEngine.unregisterUpdateHandler(pTimerHandler);
						// Loads menu textures, then builds a new GameOverScene on every call.
						ResourcesManager.getInstance().loadMenuTextures();
						gameOverScene = new GameOverScene();
						setScene(gameOverScene);
					}
				}));

	}

	/**
	 * Nothing is disposed or unloaded here, so the scene being left keeps its resources; a new
	 * OptionScene is built on each call.
	 */
	public void loadOptionScene(final Engine mEngine) {
		setScene(loadingScene);
		loadingScene.appear();

		mEngine.registerUpdateHandler(new TimerHandler(0.1f,
				new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						mEngine.unregisterUpdateHandler(pTimerHandler);
						optionScene = new OptionScene();
						setScene(optionScene);
					}
				}));

	}

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Tags returned by each scene's getSceneType and stored in currentSceneType.
	 */
	public static enum SceneType {
		SCENE_SPLASH, SCENE_MENU, SCENE_GAME, SCENE_LOADING, SCENE_OPTION, SCENE_GAMEOVER
	}

	public SceneType getCurrentSceneType() {
		return currentSceneType;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

}
