// Stand-in for AndEngine's ITexture: a texture of a size in pixels that can be loaded and
// unloaded; loading only records the state, nothing goes to a GPU.
package org.andengine.opengl.texture;

public interface ITexture {
	int getWidth();

	int getHeight();

	void load();

	void unload();

	boolean isLoaded();
}
