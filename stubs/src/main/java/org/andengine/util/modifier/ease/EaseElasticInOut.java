// Stand-in for AndEngine's EaseElasticInOut: swings out before leaving and past the end before arriving.
package org.andengine.util.modifier.ease;

public class EaseElasticInOut implements IEaseFunction {
	private static final EaseElasticInOut INSTANCE = new EaseElasticInOut();
	private static final float PERIOD = 0.45f;

	public static EaseElasticInOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float p = pSecondsElapsed / pDuration;
		if (p <= 0 || p >= 1) {
			return p <= 0 ? 0 : 1;
		}
		final float t = p * 2 - 1;
		final double wave = Math.sin((t - PERIOD / 4) * 2 * Math.PI / PERIOD);
		if (t < 0) {
			return (float) (-0.5 * Math.pow(2, 10 * t) * wave);
		}
		return (float) (0.5 * Math.pow(2, -10 * t) * wave + 1);
	}
}
