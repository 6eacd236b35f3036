// Stand-in for StartApp's StartAppAd: nothing is shown or fetched. Each call is counted so a test
// can see it was reached. The constructor only keeps the context, since the game makes its ad
// while the activity's fields are initialised, before the activity is attached.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {
	private final Context context;
	private int showAdCount;
	private int loadAdCount;
	private int pauseCount;
	private int resumeCount;

	public StartAppAd(final Context context) {
		this.context = context;
	}

	public void showAd() {
		showAdCount++;
	}

	public void loadAd() {
		loadAdCount++;
	}

	public void onPause() {
		pauseCount++;
	}

	public void onResume() {
		resumeCount++;
	}

	public int getShowAdCount() {
		return showAdCount;
	}

	public int getLoadAdCount() {
		return loadAdCount;
	}

	public int getPauseCount() {
		return pauseCount;
	}

	public int getResumeCount() {
		return resumeCount;
	}
}
