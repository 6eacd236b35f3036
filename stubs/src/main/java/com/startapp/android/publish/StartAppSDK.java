// Stand-in for StartApp's StartAppSDK: init only records that it ran and with which ids.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
	private static boolean initialized;
	private static String developerId;
	private static String appId;

	public static void init(final Context context, final String devId, final String appId, final boolean enabled) {
		StartAppSDK.developerId = devId;
		StartAppSDK.appId = appId;
		initialized = true;
	}

	public static boolean isInitialized() {
		return initialized;
	}
}
