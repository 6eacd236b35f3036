// Stand-in for AndEngine's rectangular Shape: collidesWith and contains test the rectangle as it
// stands in the scene, turned and scaled through every ancestor. Visibility plays no part.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public abstract class Shape extends Entity implements IShape {

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] local = convertSceneCoordinatesToLocalCoordinates(pX, pY);
		return local != null && local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	/** The four corners in scene coordinates, counter-clockwise from the lower left. */
	public float[][] getSceneCorners() {
		return new float[][] { convertLocalCoordinatesToSceneCoordinates(0, 0), convertLocalCoordinatesToSceneCoordinates(mWidth, 0),
				convertLocalCoordinatesToSceneCoordinates(mWidth, mHeight), convertLocalCoordinatesToSceneCoordinates(0, mHeight) };
	}

	/** The two rectangles overlap: no edge of either separates them (a flat one has nothing to overlap). */
	@Override
	public boolean collidesWith(final IShape pOtherShape) {
		final float[][] a = getSceneCorners();
		final float[][] b = ((Shape) pOtherShape).getSceneCorners();
		if (area(a) == 0 || area(b) == 0) {
			return false;
		}
		return !separates(a, a, b) && !separates(b, a, b);
	}

	private static float area(final float[][] pCorners) {
		float sum = 0;
		for (int i = 0; i < 4; i++) {
			final float[] p = pCorners[i];
			final float[] q = pCorners[(i + 1) % 4];
			sum += p[0] * q[1] - q[0] * p[1];
		}
		return Math.abs(sum) / 2;
	}

	private static boolean separates(final float[][] pEdges, final float[][] pA, final float[][] pB) {
		for (int i = 0; i < 4; i++) {
			final float[] p = pEdges[i];
			final float[] q = pEdges[(i + 1) % 4];
			final float nx = p[1] - q[1];
			final float ny = q[0] - p[0];
			if (nx == 0 && ny == 0) {
				continue;
			}
			float minA = Float.MAX_VALUE, maxA = -Float.MAX_VALUE, minB = Float.MAX_VALUE, maxB = -Float.MAX_VALUE;
			for (int j = 0; j < 4; j++) {
				final float da = pA[j][0] * nx + pA[j][1] * ny;
				final float db = pB[j][0] * nx + pB[j][1] * ny;
				minA = Math.min(minA, da);
				maxA = Math.max(maxA, da);
				minB = Math.min(minB, db);
				maxB = Math.max(maxB, db);
			}
			if (maxA < minB || maxB < minA) {
				return true;
			}
		}
		return false;
	}
}
