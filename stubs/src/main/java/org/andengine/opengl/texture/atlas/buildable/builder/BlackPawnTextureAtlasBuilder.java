// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: with nothing drawn there is nothing to
// place on the atlas, so building succeeds as it is.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends ITexture> implements ITextureAtlasBuilder<S, T> {

	public BlackPawnTextureAtlasBuilder(final int borderSpacing, final int sourceSpacing, final int sourcePadding) {
	}

	/**
	 * Never throws here; AndEngine's throws when the sources do not fit.
	 */
	@Override
	public void build(final T atlas, final List<S> sources) throws TextureAtlasBuilderException {
	}
}
