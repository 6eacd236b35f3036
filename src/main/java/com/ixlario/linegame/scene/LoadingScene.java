/*
 * Scene shown while another scene loads: createScene attaches a Loading text at the camera centre,
 * 240 by 400, and then calls appear to paint the background.
 */
package com.ixlario.linegame.scene;

import com.ixlario.linegame.base.BaseScene;
import com.ixlario.linegame.constants.ColorConstants;
import com.ixlario.linegame.manager.SceneManager;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.text.Text;

/**
 * Shown while another scene loads: the word Loading on the current background colour.
 */
public class LoadingScene extends BaseScene {

	@Override
	public void createScene() {
		attachChild(new Text(240, 400, resourcesManager.font, "Loading...", vbom));
		appear();
	}

	@Override
	public void onBackKeyPressed() {
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_LOADING;
	}

	@Override
	public void disposeScene() {
	}

	@Override
	public void appear() {
		// Reads ColorConstants.c1 each time it is called, so the colour is whatever c1 holds at
		// that moment.
		setBackground(new Background(ColorConstants.c1));
	}
}
