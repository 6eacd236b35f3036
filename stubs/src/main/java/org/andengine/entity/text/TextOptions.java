// Stand-in for AndEngine's TextOptions: how a text wraps and aligns; kept, not laid out.
package org.andengine.entity.text;

import org.andengine.util.adt.align.HorizontalAlign;

public class TextOptions {
	private final AutoWrap autoWrap;
	private final float autoWrapWidth;
	private final HorizontalAlign horizontalAlign;
	private final float leading;

	public TextOptions(final HorizontalAlign pHorizontalAlign) {
		this(AutoWrap.NONE, 0, pHorizontalAlign, 0);
	}

	public TextOptions(final AutoWrap pAutoWrap, final float pAutoWrapWidth, final HorizontalAlign pHorizontalAlign, final float pLeading) {
		autoWrap = pAutoWrap;
		autoWrapWidth = pAutoWrapWidth;
		horizontalAlign = pHorizontalAlign;
		leading = pLeading;
	}

	public AutoWrap getAutoWrap() {
		return autoWrap;
	}

	public float getAutoWrapWidth() {
		return autoWrapWidth;
	}

	public HorizontalAlign getHorizontalAlign() {
		return horizontalAlign;
	}

	public float getLeading() {
		return leading;
	}
}
