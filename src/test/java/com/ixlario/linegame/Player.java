package com.ixlario.linegame;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ixlario.linegame.base.BaseScene;
import com.ixlario.linegame.manager.SceneManager;

import java.util.concurrent.TimeUnit;

import org.andengine.engine.camera.Camera;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Launches GameActivity as Android does and plays it as a person would: touches go to the
 * activity's view in pixels, and time passes on the main Looper.
 */
public class Player {
	public final ActivityController<GameActivity> controller;
	public final GameActivity activity;

	public Player() {
		// setup() takes the activity through create, start, resume and visible, as Android does on
		// launch.
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
	}

	public void run(double seconds) {
		ShadowLooper.idleMainLooper(Math.round(seconds * 1000), TimeUnit.MILLISECONDS);
	}

	public BaseScene scene() {
		return SceneManager.getInstance().getCurrentScene();
	}

	/** One touch at a point of the scene as the camera shows it now. */
	public void touch(int action, float sceneX, float sceneY) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		Camera camera = activity.getEngine().getCamera();
		// A view that is not laid out yet has width 0, so the camera's size is used and one pixel
		// equals one scene unit.
		float width = view.getWidth() > 0 ? view.getWidth() : camera.getWidth();
		float height = view.getHeight() > 0 ? view.getHeight() : camera.getHeight();
		float x = (sceneX - camera.getXMin()) * width / camera.getWidth();
		// This is the inverse of Engine.onTouch. View y grows downward and scene y upward, and the
		// engine adds the camera minimum back, so the scene gets sceneX and sceneY.
		float y = height - (sceneY - camera.getYMin()) * height / camera.getHeight();
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(event);
		// The event goes back to the pool here and must not be read afterwards.
		event.recycle();
	}

	/** Down and up on a point, then a tick for the engine to take them. */
	public void tap(float sceneX, float sceneY) {
		touch(MotionEvent.ACTION_DOWN, sceneX, sceneY);
		touch(MotionEvent.ACTION_UP, sceneX, sceneY);
		run(0.05);
	}
}
