// Stand-in for AndEngine's Camera: the part of the scene that shows, and the HUD drawn over it.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;

public class Camera {
	protected float centerX;
	protected float centerY;
	private final float width;
	private final float height;
	private HUD hud;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		width = pWidth;
		height = pHeight;
		centerX = pX + pWidth / 2;
		centerY = pY + pHeight / 2;
	}

	public float getCenterX() {
		return centerX;
	}

	public float getCenterY() {
		return centerY;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		centerX = pCenterX;
		centerY = pCenterY;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public float getXMin() {
		return getCenterX() - width / 2;
	}

	public float getYMin() {
		return getCenterY() - height / 2;
	}

	public HUD getHUD() {
		return hud;
	}

	public void setHUD(final HUD pHUD) {
		hud = pHUD;
	}

	/**
	 * Empty here, so nothing is followed; AndEngine's Camera re-centres on its chase entity every
	 * update.
	 */
	public void setChaseEntity(final IEntity pChaseEntity) {
	}

	public void onUpdate(final float pSecondsElapsed) {
		if (hud != null) {
			hud.onUpdate(pSecondsElapsed);
		}
	}
}
