// Stand-in for AndEngine's ITextureRegion: a piece of a texture, known here by its size in
// pixels (what a Sprite takes as its own size).
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();

	float getHeight();
}
