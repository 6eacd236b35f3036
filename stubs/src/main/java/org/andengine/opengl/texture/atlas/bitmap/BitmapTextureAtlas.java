// Stand-in for AndEngine's BitmapTextureAtlas: a texture of a given size; load and unload only
// record the state (no GPU work).
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas implements ITexture {
	private final int width;
	private final int height;
	private boolean loaded;

	public BitmapTextureAtlas(final TextureManager textureManager, final int width, final int height, final TextureOptions textureOptions) {
		this.width = width;
		this.height = height;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public void load() {
		loaded = true;
	}

	@Override
	public void unload() {
		loaded = false;
	}

	@Override
	public boolean isLoaded() {
		return loaded;
	}
}
