// Stand-in for AndEngine's TiledTextureRegion: an image cut into columns x rows equal tiles; its
// width and height are those of one tile.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion implements ITextureRegion {
	private final float tileWidth;
	private final float tileHeight;

	public TiledTextureRegion(final float imageWidth, final float imageHeight, final int columns, final int rows) {
		this.tileWidth = imageWidth / columns;
		this.tileHeight = imageHeight / rows;
	}

	@Override
	public float getWidth() {
		return tileWidth;
	}

	@Override
	public float getHeight() {
		return tileHeight;
	}
}
