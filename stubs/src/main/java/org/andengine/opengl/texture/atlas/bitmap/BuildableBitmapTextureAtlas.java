// Stand-in for AndEngine's BuildableBitmapTextureAtlas: a BitmapTextureAtlas that collects the
// images made for it and has a builder place them all on build(); load and unload only record
// the state (no GPU work).
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;

public class BuildableBitmapTextureAtlas implements ITexture {
	private final BitmapTextureAtlas atlas;
	private final List<IBitmapTextureAtlasSource> sources = new ArrayList<IBitmapTextureAtlasSource>();

	public BuildableBitmapTextureAtlas(final TextureManager textureManager, final int width, final int height, final TextureOptions textureOptions) {
		atlas = new BitmapTextureAtlas(textureManager, width, height, textureOptions);
	}

	void addSource(final IBitmapTextureAtlasSource source) {
		sources.add(source);
	}

	/** Places every image added so far; fails when the builder cannot fit them on the atlas. */
	public BuildableBitmapTextureAtlas build(final ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> builder)
			throws ITextureAtlasBuilder.TextureAtlasBuilderException {
		builder.build(atlas, sources);
		return this;
	}

	@Override
	public int getWidth() {
		return atlas.getWidth();
	}

	@Override
	public int getHeight() {
		return atlas.getHeight();
	}

	@Override
	public void load() {
		atlas.load();
	}

	@Override
	public void unload() {
		atlas.unload();
	}

	@Override
	public boolean isLoaded() {
		return atlas.isLoaded();
	}
}
