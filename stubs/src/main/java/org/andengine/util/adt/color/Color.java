// Stand-in for AndEngine's Color: red, green, blue and alpha as floats from 0 to 1.
package org.andengine.util.adt.color;

public class Color {
	public static final Color WHITE = new Color(1, 1, 1);
	public static final Color BLACK = new Color(0, 0, 0);
	public static final Color YELLOW = new Color(1, 1, 0);

	private float red;
	private float green;
	private float blue;
	private float alpha;

	public Color(final float pRed, final float pGreen, final float pBlue) {
		this(pRed, pGreen, pBlue, 1);
	}

	public Color(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		red = pRed;
		green = pGreen;
		blue = pBlue;
		alpha = pAlpha;
	}

	public Color(final Color pColor) {
		this(pColor.red, pColor.green, pColor.blue, pColor.alpha);
	}

	public float getAlpha() {
		return alpha;
	}

	public void set(final Color pColor) {
		red = pColor.red;
		green = pColor.green;
		blue = pColor.blue;
		alpha = pColor.alpha;
	}

	public void setAlpha(final float pAlpha) {
		alpha = pAlpha;
	}

	@Override
	public boolean equals(final Object o) {
		if (!(o instanceof Color)) {
			return false;
		}
		final Color c = (Color) o;
		return red == c.red && green == c.green && blue == c.blue && alpha == c.alpha;
	}

	@Override
	public int hashCode() {
		return java.util.Arrays.hashCode(new float[] { red, green, blue, alpha });
	}

	@Override
	public String toString() {
		return "Color(" + red + ", " + green + ", " + blue + ", " + alpha + ")";
	}
}
