/*
 * A 30-wide sprite whose height shows a value out of a maximum, growing upward from its bottom
 * edge.
 */
package com.ixlario.linegame.object;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ProgressBar extends Sprite {
	private float step;
	public ProgressBar(float pX, float pY,
			ITextureRegion pITextureRegion, VertexBufferObjectManager vbom, float pHeight, float maxValue) {
		super(pX, pY, pITextureRegion, vbom);
		setHeight(pHeight);
		setWidth(30);
		// Height units per unit of value: height 300 and maximum 100 give a step of 3, so
		// setProgress(50) sets the height to 150; a maximum of 0 makes the step infinite.
		step = pHeight / maxValue;
		// Anchored at the bottom edge, so height changes keep the bottom fixed at pY.
		setAnchorCenterY(0);
	}
	
	public void setProgress(float progress) {
		setHeight(step * progress);
	}

	public float getStep() {
		return step;
	}

	public void setStep(float maxValue) {
		// Uses the current height, so if progress has already shrunk the bar, the new step is
		// based on that smaller height.
		step = getHeight() / maxValue;
	}

}
