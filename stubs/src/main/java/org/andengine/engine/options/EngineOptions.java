// Stand-in for AndEngine's EngineOptions: the settings an engine is made with (screen, camera,
// audio, rendering, wake lock), only kept; the engine reads its camera from here.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions {
	private final boolean fullscreen;
	private final ScreenOrientation screenOrientation;
	private final IResolutionPolicy resolutionPolicy;
	private final Camera camera;
	private final AudioOptions audioOptions = new AudioOptions();
	private final RenderOptions renderOptions = new RenderOptions();
	private WakeLockOptions wakeLockOptions;

	public EngineOptions(final boolean fullscreen, final ScreenOrientation screenOrientation, final IResolutionPolicy resolutionPolicy,
			final Camera camera) {
		this.fullscreen = fullscreen;
		this.screenOrientation = screenOrientation;
		this.resolutionPolicy = resolutionPolicy;
		this.camera = camera;
	}

	public Camera getCamera() {
		return camera;
	}

	public AudioOptions getAudioOptions() {
		return audioOptions;
	}

	public RenderOptions getRenderOptions() {
		return renderOptions;
	}

	public EngineOptions setWakeLockOptions(final WakeLockOptions wakeLockOptions) {
		this.wakeLockOptions = wakeLockOptions;
		return this;
	}
}
