// Stand-in for AndEngine's LimitedFPSEngine: the stand-in engine already ticks 60 times a second.
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

public class LimitedFPSEngine extends Engine {
	/**
	 * pFramesPerSecond is ignored here, while AndEngine's LimitedFPSEngine caps updates at that
	 * rate.
	 */
	public LimitedFPSEngine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
		super(pEngineOptions);
	}
}
