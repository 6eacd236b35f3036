// Stand-in for AndEngine's TextureOptions: the filtering choice a texture is made with. Nothing
// is filtered here, so an option is only a named value.
package org.andengine.opengl.texture;

public final class TextureOptions {
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions("BILINEAR_PREMULTIPLYALPHA");

	private final String name;

	private TextureOptions(final String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
