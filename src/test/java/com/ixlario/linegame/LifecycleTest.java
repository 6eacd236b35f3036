/*
 * Checks the activity's link to sign-in and ads over its lifecycle. A first launch shows no dialog
 * and stays signed out, and pause and resume reach the ad object. An activity result is handed to
 * the helper, and a user sign-in cut off by stop leaves the player signed out. Finally, a stored
 * usesGoogle flag makes a new activity sign in at start behind a Loading progress dialog.
 */
package com.ixlario.linegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;

import com.startapp.android.publish.StartAppSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {

	@Test
	public void signInOnlyForReturningPlayersAndAdsFollowTheActivity() {
		SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE", 0);
		Player player = new Player();
		GameActivity activity = player.activity;
		// No usesGoogle flag is stored yet, so no progress dialog is made.
		assertNull(ShadowDialog.getLatestDialog());
		assertFalse(activity.getmHelper().isSignedIn());
		assertTrue(StartAppSDK.isInitialized());

		// The resume count is read first because launching already resumed once; the pause count
		// starts at zero.
		int resumes = activity.getStartAppAd().getResumeCount();
		player.controller.pause().resume();
		assertEquals(1, activity.getStartAppAd().getPauseCount());
		assertEquals(resumes + 1, activity.getStartAppAd().getResumeCount());

		Intent data = new Intent();
		activity.startActivityForResult(new Intent("show"), 5);
		// receiveResult delivers the result for the intent just started, so the helper sees
		// request code 5 and the very same data object.
		shadowOf(activity).receiveResult(new Intent("show"), Activity.RESULT_OK, data);
		assertEquals(5, activity.getmHelper().getLastRequestCode());
		assertEquals(Activity.RESULT_OK, activity.getmHelper().getLastResultCode());
		assertSame(data, activity.getmHelper().getLastResultData());

		activity.getmHelper().beginUserInitiatedSignIn();
		// Stopping right after the sign-in begins leaves the player signed out.
		player.controller.pause().stop();
		assertFalse(activity.getmHelper().isSignedIn());

		// A returning player: the stored flag shows the progress and signs in at start.
		preferences.edit().putBoolean("usesGoogle", true).commit();
		// Only create and start are run, so the sign-in happens without any resume.
		GameActivity returning = Robolectric.buildActivity(GameActivity.class).create().start().get();
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Loading", shadowOf(progress).getTitle());
		// The dialog exists but is no longer showing once the sign-in has completed.
		assertFalse(progress.isShowing());
		assertTrue(returning.getmHelper().isSignedIn());
		// The flag stays set after a successful sign-in.
		assertTrue(preferences.getBoolean("usesGoogle", false));
	}
}
