// Stand-in for AndEngine's Debug: logging of errors, printed to standard error.
package org.andengine.util.debug;

public class Debug {
	public static void e(final Throwable throwable) {
		throwable.printStackTrace();
	}
}
