// Stand-in for AndEngine's TextureManager: textures do no GPU work here, so it holds nothing.
// The engine makes one and hands it out through getTextureManager().
package org.andengine.opengl.texture;

public class TextureManager {
	public TextureManager() {
	}
}
