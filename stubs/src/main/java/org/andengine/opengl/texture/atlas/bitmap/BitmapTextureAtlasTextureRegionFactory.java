// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: makes texture regions from PNG
// assets (under a settable base path). A region's size is the image's size in pixels, read from
// the PNG's IHDR header; a missing or unreadable asset fails with an unchecked exception.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String assetBasePath = "";

	public static void setAssetBasePath(final String path) {
		assetBasePath = path;
	}

	/** A region to be placed on the atlas when it is built. */
	public static TextureRegion createFromAsset(final BuildableBitmapTextureAtlas atlas, final Context context, final String assetPath) {
		final AssetSource source = readSource(context, assetPath);
		atlas.addSource(source);
		return new TextureRegion(source.width, source.height);
	}

	/** A region placed at (x, y) on the atlas. */
	public static TextureRegion createFromAsset(final BitmapTextureAtlas atlas, final Context context, final String assetPath,
			final int x, final int y) {
		// x and y are ignored and the image goes on no atlas, unlike AndEngine, which copies it
		// there.
		final AssetSource source = readSource(context, assetPath);
		return new TextureRegion(source.width, source.height);
	}

	public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas atlas, final Context context, final String assetPath,
			final int columns, final int rows) {
		final AssetSource source = readSource(context, assetPath);
		final TiledTextureRegion region = new TiledTextureRegion(source.width, source.height, columns, rows);
		atlas.addSource(source);
		return region;
	}

	private static AssetSource readSource(final Context context, final String assetPath) {
		final String path = assetBasePath + assetPath;
		// Only 24 bytes are read, so a non-PNG asset longer than that gets a wrong size instead of
		// failing, while AndEngine decodes the whole bitmap.
		final byte[] header = new byte[24];
		try (InputStream in = context.getAssets().open(path)) {
			new DataInputStream(in).readFully(header);
		} catch (final IOException e) {
			throw new UncheckedIOException("Failed loading asset '" + path + "'", e);
		}
		// Signature (8 bytes), then the IHDR chunk: length (4), type "IHDR" (4), width (4), height (4).
		return new AssetSource(path, readInt(header, 16), readInt(header, 20));
	}

	private static int readInt(final byte[] bytes, final int offset) {
		return (bytes[offset] & 0xff) << 24 | (bytes[offset + 1] & 0xff) << 16 | (bytes[offset + 2] & 0xff) << 8 | (bytes[offset + 3] & 0xff);
	}

	private static class AssetSource implements IBitmapTextureAtlasSource {
		final String path;
		final int width;
		final int height;

		AssetSource(final String path, final int width, final int height) {
			this.path = path;
			this.width = width;
			this.height = height;
		}

		@Override
		public int getTextureWidth() {
			return width;
		}

		@Override
		public int getTextureHeight() {
			return height;
		}
	}
}
