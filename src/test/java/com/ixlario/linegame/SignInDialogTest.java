/*
 * Walks the main menu's sign-in dialog while signed out. Tapping touch area 2 scales the dialog up
 * at the screen centre and starts no activity, and taps on areas 0 and 3 meanwhile leave the menu
 * in place. Closing with area 5 stores usesGoogle as false and stays signed out. Area 4 signs in
 * through GameHelper and stores true, after which area 2 starts the leaderboard for a result and
 * leaves the dialog hidden.
 */
package com.ixlario.linegame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import com.google.android.gms.games.Games;
import com.ixlario.linegame.object.CustomDialog;
import com.ixlario.linegame.scene.MainMenuScene;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SignInDialogTest {

	/** Taps the centre of touch area i: play, options, leaderboard, share, then sign-in and x. */
	private void tap(Player player, int i) {
		// Areas are picked by index in the scene's touch-area list, so the order they are
		// registered in fixes what each i taps.
		float[] c = ((Entity) player.scene().getTouchAreas().get(i)).getSceneCenterCoordinates();
		player.tap(c[0], c[1]);
	}

	private void openDialog(Player player, CustomDialog dialog) {
		tap(player, 2);
		player.run(0.6);
		assertTrue(dialog.isShown());
		// A scale of exactly 1 after 0.6 s shows the opening scale has finished, not just started.
		assertEquals(1, dialog.getBackgroundSprite().getScaleX(), 0);
	}

	@Test
	public void dialogClosesSignsInThenLeaderboardOpens() {
		Player player = new Player();
		player.run(0.8);
		ShadowActivity shadow = shadowOf(player.activity);
		SharedPreferences prefs = player.activity.getSharedPreferences("PREFERENCE", 0);
		CustomDialog dialog = (CustomDialog) player.scene().getLastChild();

		openDialog(player, dialog);
		assertArrayEquals(new float[] {240, 400}, dialog.getBackgroundSprite().getSceneCenterCoordinates(), 0.01f);
		assertNull(shadow.getNextStartedActivityForResult());
		tap(player, 0);
		tap(player, 3);
		player.run(0.2);
		assertTrue(player.scene() instanceof MainMenuScene);
		assertNull(shadow.getNextStartedActivity());

		tap(player, 5);
		player.run(0.6);
		assertFalse(dialog.isShown());
		assertEquals(0, dialog.getBackgroundSprite().getScaleX(), 0);
		// Reading with a default of true means this only passes if closing wrote false.
		assertFalse(prefs.getBoolean("usesGoogle", true));
		assertFalse(player.activity.getmHelper().isSignedIn());

		openDialog(player, dialog);
		tap(player, 4);
		player.run(0.6);
		assertFalse(dialog.isShown());
		assertEquals(0, dialog.getBackgroundSprite().getScaleX(), 0);
		assertTrue(player.activity.getmHelper().isSignedIn());
		assertTrue(prefs.getBoolean("usesGoogle", false));

		tap(player, 2);
		player.run(0.1);
		ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
		assertEquals(2, started.requestCode);
		assertEquals(Games.ACTION_SHOW_LEADERBOARD, started.intent.getAction());
		assertEquals(player.activity.getString(R.string.leaderboard_normal),
				started.intent.getStringExtra(Games.EXTRA_LEADERBOARD_ID));
		assertFalse(dialog.isShown());
	}
}
