// Stand-in for AndEngine's Constants: the indexes of x and y in a coordinate pair.
package org.andengine.util;

public final class Constants {
	public static final int VERTEX_INDEX_X = 0;
	public static final int VERTEX_INDEX_Y = 1;
}
