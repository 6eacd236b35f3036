// Stand-in for AndEngine's IBitmapTextureAtlasSource: an image to be placed on an atlas, known
// here only by its size in pixels.
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
	int getTextureWidth();

	int getTextureHeight();
}
