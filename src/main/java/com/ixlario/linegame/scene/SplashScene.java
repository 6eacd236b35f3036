package com.ixlario.linegame.scene;

import com.ixlario.linegame.base.BaseScene;
import com.ixlario.linegame.manager.SceneManager;

import org.andengine.entity.sprite.Sprite;

/**
 * First scene: the splash image in the middle of the 480x800 camera while the menu loads.
 */
public class SplashScene extends BaseScene {
	private Sprite splash;

	@Override
	public void createScene() {
		splash = new Sprite(240, 400, resourcesManager.splash_region, vbom);
		attachChild(splash);
	}

	@Override
	public void onBackKeyPressed() {
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene() {
		// Detached before the reference is dropped; a second call would find splash null, so this
		// runs once per createScene.
		splash.detachSelf();
		splash = null;
	}

	@Override
	public void appear() {
	}
}
