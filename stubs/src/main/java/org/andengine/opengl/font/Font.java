// Stand-in for AndEngine's Font: a font made from an asset by FontFactory; nothing is rasterised,
// so load() only records that it was loaded.
package org.andengine.opengl.font;

public class Font {
	private boolean loaded;

	Font() {
	}

	public void load() {
		loaded = true;
	}
}
