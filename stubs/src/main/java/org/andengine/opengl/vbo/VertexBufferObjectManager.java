// Stand-in for AndEngine's VertexBufferObjectManager: nothing is put on a GPU, so it holds nothing.
// The engine makes one; every constructor taking it also accepts null.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
	public VertexBufferObjectManager() {
	}
}
