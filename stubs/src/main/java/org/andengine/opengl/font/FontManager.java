// Stand-in for AndEngine's FontManager: fonts do no GPU work here, so it holds nothing.
// The engine makes one and hands it out through getFontManager().
package org.andengine.opengl.font;

public class FontManager {
	public FontManager() {
	}
}
