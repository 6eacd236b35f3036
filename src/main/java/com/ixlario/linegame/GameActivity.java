/*
 * Hosts the AndEngine game. It builds a 480 by 800 portrait engine capped at 60 frames per second
 * and hands the engine, camera and vertex buffer manager to ResourcesManager. It then shows the
 * splash scene and, a tenth of a second after population, asks SceneManager for the menu scene. It
 * also drives a GameHelper sign-in, whose success is remembered under "usesGoogle" in the private
 * "PREFERENCE" file, and forwards lifecycle calls to the helper and to the StartApp ad object. The
 * back key is passed to whichever scene SceneManager reports as current.
 */
package com.ixlario.linegame;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;

import com.ixlario.basegameutils.GameHelper;
import com.ixlario.linegame.manager.ResourcesManager;
import com.ixlario.linegame.manager.SceneManager;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity {
	/**
	 * Created in onCreateEngineOptions and shared through ResourcesManager with every BaseScene.
	 */
	private SmoothCamera camera;
	/**
	 * Built in onCreate by createGamehelper. onStop and onActivityResult dereference it without a
	 * check, so it must exist before they run.
	 */
	private GameHelper mHelper;

	private ProgressDialog progress;
	
	private StartAppAd startAppAd = new StartAppAd(this);
	
	public StartAppAd getStartAppAd() {
		return startAppAd;
	}

	public GameHelper getmHelper() {
		return mHelper;
	}

	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		// Caps engine updates at 60 per second.
		return new LimitedFPSEngine(pEngineOptions, 60);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		// The 480 by 800 camera defines the game's coordinate space. RatioResolutionPolicy scales
		// it to the screen while keeping that aspect ratio.
		camera = new SmoothCamera(0, 0, 480, 800, 5, 5000, 5);
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(480,
						800), camera);
		engineOptions.getAudioOptions().setNeedsMusic(true)
				.setNeedsSound(true);
		engineOptions.getRenderOptions().getConfigChooserOptions()
				.setRequestedMultiSampling(true);
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		return engineOptions;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key returns false and super is never called. Only the back key has an effect, and
		// the current scene decides what that is.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
		}
		return false;
	}

	@Override
	public void onCreateResources(
			IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws IOException {
		// Must run before any scene is built, because the BaseScene constructor copies these
		// objects out of ResourcesManager.
		ResourcesManager.prepareManager(mEngine, this, camera,
				getVertexBufferObjectManager());
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
			throws IOException {
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene scene,
			IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException {

		// The timer fires once after 0.1 s and unregisters itself before creating the menu, so it
		// does not stay attached to the engine.
		mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				mEngine.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
			}
		}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	public void createGamehelper() {
		mHelper = new GameHelper(this, 15);
		SharedPreferences settings = getSharedPreferences("PREFERENCE",
				Context.MODE_PRIVATE);
		boolean usesGoogle = settings.getBoolean("usesGoogle", false);
		// The dialog appears only after an earlier sign-in has succeeded, so on a first run
		// progress stays null. The listener checks for null before dismissing it.
		if (usesGoogle) {
			progress = new ProgressDialog(this);
			progress.setTitle("Loading");
			progress.setMessage("trying to sign in ...");
			progress.show();
		}

		System.out.println("sign in started");
		GameHelper.GameHelperListener gameHelperListener = new GameHelper.GameHelperListener() {
			@Override
			public void onSignInSucceeded() {
				System.out.println("SIGN IN");
				SharedPreferences settings = getSharedPreferences("PREFERENCE",
						Context.MODE_PRIVATE);
				// Saving the flag makes later onStart calls start the helper and later launches
				// show the loading dialog.
				settings.edit().putBoolean("usesGoogle", true).commit();
				if (progress != null) {
					progress.dismiss();

				}
			}

			@Override
			public void onSignInFailed() {
				if (progress != null) {
					progress.dismiss();
				}
			}
		};

		mHelper.setup(gameHelperListener);
		mHelper.enableDebugLog(true);
		mHelper.setMaxAutoSignInAttempts(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Creating the helper here, before onStart, keeps mHelper non-null for onStart, onStop and
		// onActivityResult.
		createGamehelper();
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);

	}
	
	

	@Override
	protected void onStart() {
		super.onStart();
		SharedPreferences settings = getSharedPreferences("PREFERENCE",
				Context.MODE_PRIVATE);
		boolean usesGoogle = settings.getBoolean("usesGoogle", false);
		// The helper is started only once a sign-in has succeeded, while onStop calls the helper
		// every time.
		if (usesGoogle) {
			mHelper.onStart(this);
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
		mHelper.onStop();
	}

	@Override
	protected void onActivityResult(int request, int response, Intent data) {
		super.onActivityResult(request, response, data);
		// Every activity result is passed on to the helper, whatever its request code.
		mHelper.onActivityResult(request, response, data);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		startAppAd.onPause();
	}

	@Override
	protected synchronized void onResume() {
		super.onResume();
		startAppAd.onResume();
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends the process after destruction, so static state such as the ResourcesManager
		// singleton and the ColorConstants colours starts fresh on the next launch.
		System.exit(0);
	}

}
