// Stand-in for AndEngine's WakeLockOptions: how the engine keeps the screen awake.
package org.andengine.engine.options;

public enum WakeLockOptions {
	SCREEN_ON
}
