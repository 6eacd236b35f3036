// Stand-in for AndEngine's Background: keeps its colour (a copy), which setColor changes.
package org.andengine.entity.scene.background;

import org.andengine.util.adt.color.Color;

public class Background {
	private final Color color;

	public Background(final Color pColor) {
		color = new Color(pColor);
	}

	public Color getColor() {
		return color;
	}

	public void setColor(final Color pColor) {
		color.set(pColor);
	}
}
