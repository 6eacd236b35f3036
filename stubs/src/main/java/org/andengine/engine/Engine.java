// Stand-in for AndEngine's Engine, with no renderer: from start to stop it ticks 60 times a second
// on the main Looper. Each tick runs, in order: the runnables queued with runOnUpdateThread and the
// pending touch events (offered to the camera's HUD, then to the scene); the engine's update
// handlers; the scene; the camera (and its HUD).
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
	private final Camera camera;
	private Scene scene;
	private final UpdateHandlerList updateHandlers = new UpdateHandlerList();
	private final ArrayList<Runnable> updateThreadRunnables = new ArrayList<Runnable>();
	private final ArrayList<float[]> pendingTouches = new ArrayList<float[]>();
	private final VertexBufferObjectManager vertexBufferObjectManager = new VertexBufferObjectManager();
	private final TextureManager textureManager = new TextureManager();
	private final FontManager fontManager = new FontManager();
	private final SoundManager soundManager = new SoundManager();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean running;
	private long lastTick;
	private int tickCount;

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			final float secondsElapsed = (now - lastTick) / 1000f;
			lastTick = now;
			onUpdate(secondsElapsed);
			scheduleTick();
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		camera = pEngineOptions.getCamera();
	}

	public Camera getCamera() {
		return camera;
	}

	public Scene getScene() {
		return scene;
	}

	public void setScene(final Scene pScene) {
		scene = pScene;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return vertexBufferObjectManager;
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}

	public FontManager getFontManager() {
		return fontManager;
	}

	public SoundManager getSoundManager() {
		return soundManager;
	}

	public synchronized void start() {
		if (!running) {
			running = true;
			lastTick = SystemClock.uptimeMillis();
			scheduleTick();
		}
	}

	public synchronized void stop() {
		running = false;
		handler.removeCallbacks(tick);
	}

	/** 16, 17, 17 ms: three ticks every 50 ms. */
	private void scheduleTick() {
		if (running) {
			tickCount++;
			// Ticks are posted to the main Looper here, unlike AndEngine, whose Engine runs its
			// updates on a separate update thread.
			handler.postDelayed(tick, tickCount % 3 == 0 ? 16 : 17);
		}
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		updateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		updateHandlers.remove(pUpdateHandler);
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		synchronized (updateThreadRunnables) {
			updateThreadRunnables.add(pRunnable);
		}
	}

	/** A touch on the game's view, kept in view pixels turned into camera coordinates (y up). */
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		final float viewWidth = pView.getWidth() > 0 ? pView.getWidth() : camera.getWidth();
		final float viewHeight = pView.getHeight() > 0 ? pView.getHeight() : camera.getHeight();
		final float x = pMotionEvent.getX() * camera.getWidth() / viewWidth;
		final float y = (viewHeight - pMotionEvent.getY()) * camera.getHeight() / viewHeight;
		synchronized (pendingTouches) {
			pendingTouches.add(new float[] { pMotionEvent.getActionMasked(), x, y });
		}
		return true;
	}

	public void onUpdate(final float pSecondsElapsed) {
		final Runnable[] runnables;
		synchronized (updateThreadRunnables) {
			runnables = updateThreadRunnables.toArray(new Runnable[0]);
			updateThreadRunnables.clear();
		}
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
		final float[][] touches;
		synchronized (pendingTouches) {
			touches = pendingTouches.toArray(new float[0][]);
			pendingTouches.clear();
		}
		for (final float[] touch : touches) {
			onTouchEvent((int) touch[0], touch[1], touch[2]);
		}
		updateHandlers.onUpdate(pSecondsElapsed);
		if (scene != null) {
			scene.onUpdate(pSecondsElapsed);
		}
		camera.onUpdate(pSecondsElapsed);
	}

	private void onTouchEvent(final int pAction, final float pCameraX, final float pCameraY) {
		if (camera.getHUD() != null && camera.getHUD().onSceneTouchEvent(new TouchEvent(pAction, pCameraX, pCameraY))) {
			return;
		}
		if (scene != null) {
			scene.onSceneTouchEvent(new TouchEvent(pAction, camera.getXMin() + pCameraX, camera.getYMin() + pCameraY));
		}
	}
}
