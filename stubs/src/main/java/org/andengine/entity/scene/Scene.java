// Stand-in for AndEngine's Scene: the root entity the engine updates, with a background and touch
// areas. A touch goes to the areas in the order they were registered: the first that contains the
// point and whose handling (its own onAreaTouched, then the scene's IOnAreaTouchListener) returns
// true ends it; otherwise the scene's IOnSceneTouchListener gets it.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private Background background;
	private final ArrayList<ITouchArea> touchAreas = new ArrayList<ITouchArea>();
	private IOnAreaTouchListener onAreaTouchListener;
	private IOnSceneTouchListener onSceneTouchListener;

	public Background getBackground() {
		return background;
	}

	public void setBackground(final Background pBackground) {
		background = pBackground;
	}

	public void registerTouchArea(final ITouchArea pTouchArea) {
		touchAreas.add(pTouchArea);
	}

	public ArrayList<ITouchArea> getTouchAreas() {
		return touchAreas;
	}

	public void setOnAreaTouchListener(final IOnAreaTouchListener pOnAreaTouchListener) {
		onAreaTouchListener = pOnAreaTouchListener;
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		onSceneTouchListener = pOnSceneTouchListener;
	}

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		for (final ITouchArea area : touchAreas.toArray(new ITouchArea[0])) {
			if (area.contains(x, y)) {
				final float[] local = area.convertSceneCoordinatesToLocalCoordinates(x, y);
				boolean handled = area.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
				if (!handled && onAreaTouchListener != null) {
					handled = onAreaTouchListener.onAreaTouched(pSceneTouchEvent, area, local[0], local[1]);
				}
				if (handled) {
					return true;
				}
			}
		}
		return onSceneTouchListener != null && onSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}
}
