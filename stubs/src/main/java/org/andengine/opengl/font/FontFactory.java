// Stand-in for AndEngine's FontFactory: makes a Font from a font asset under a settable base path.
// The asset is opened (and closed), so a missing one fails with a RuntimeException; the glyphs
// are not read.
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.IOException;

import org.andengine.opengl.texture.ITexture;

public class FontFactory {
	private static String assetBasePath = "";

	public static void setAssetBasePath(final String path) {
		assetBasePath = path;
	}

	public static Font createFromAsset(final FontManager fontManager, final ITexture texture, final AssetManager assetManager,
			final String assetPath, final float size, final boolean antiAlias, final int color) {
		final String path = assetBasePath + assetPath;
		try {
			assetManager.open(path).close();
		} catch (final IOException e) {
			throw new RuntimeException("Failed loading font asset '" + path + "'", e);
		}
		// Ignores size, antiAlias and color, which AndEngine renders with.
		return new Font();
	}
}
