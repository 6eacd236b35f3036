// Stand-in for AndEngine's SmoothCamera: setCenter sets a target that the centre moves toward,
// at most the maximum velocity times the seconds of each tick on each axis.
package org.andengine.engine.camera;

public class SmoothCamera extends Camera {
	private float maxVelocityX;
	private float maxVelocityY;
	private final float maxZoomFactorChange;
	private float targetCenterX;
	private float targetCenterY;

	public SmoothCamera(final float pX, final float pY, final float pWidth, final float pHeight, final float pMaxVelocityX, final float pMaxVelocityY, final float pMaxZoomFactorChange) {
		super(pX, pY, pWidth, pHeight);
		maxVelocityX = pMaxVelocityX;
		maxVelocityY = pMaxVelocityY;
		maxZoomFactorChange = pMaxZoomFactorChange;
		targetCenterX = getCenterX();
		targetCenterY = getCenterY();
	}

	@Override
	public void setCenter(final float pCenterX, final float pCenterY) {
		targetCenterX = pCenterX;
		targetCenterY = pCenterY;
	}

	public void setMaxVelocityY(final float pMaxVelocityY) {
		maxVelocityY = pMaxVelocityY;
	}

	/**
	 * Ignored here; AndEngine's SmoothCamera moves its zoom toward this factor, limited by the
	 * maximum zoom change.
	 */
	public void setZoomFactor(final float pZoomFactor) {
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		centerX = approach(centerX, targetCenterX, maxVelocityX * pSecondsElapsed);
		centerY = approach(centerY, targetCenterY, maxVelocityY * pSecondsElapsed);
		super.onUpdate(pSecondsElapsed);
	}

	private static float approach(final float pFrom, final float pTo, final float pMaxStep) {
		final float distance = pTo - pFrom;
		if (Math.abs(distance) <= pMaxStep) {
			return pTo;
		}
		return pFrom + Math.signum(distance) * pMaxStep;
	}
}
