// Stand-in for StartApp's StartAppSDK: init only records that it ran.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
	private static boolean initialized;

	public static void init(final Context context, final String devId, final String appId, final boolean enabled) {
		initialized = true;
	}

	public static boolean isInitialized() {
		return initialized;
	}
}
