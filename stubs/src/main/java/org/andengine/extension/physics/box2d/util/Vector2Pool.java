// Stand-in for AndEngine's Vector2Pool: hands out Vector2s and takes them back (no pooling needed here).
package org.andengine.extension.physics.box2d.util;

import com.badlogic.gdx.math.Vector2;

public final class Vector2Pool {
	public static Vector2 obtain() {
		return new Vector2();
	}

	public static Vector2 obtain(final float pX, final float pY) {
		return new Vector2(pX, pY);
	}

	/**
	 * Does nothing here; AndEngine returns it to its pool.
	 */
	public static void recycle(final Vector2 pVector2) {
	}
}
