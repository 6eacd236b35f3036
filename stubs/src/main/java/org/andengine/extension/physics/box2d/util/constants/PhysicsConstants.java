// Stand-in for AndEngine's PhysicsConstants: 32 pixels to a Box2D metre.
package org.andengine.extension.physics.box2d.util.constants;

public final class PhysicsConstants {
	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32.0f;
}
