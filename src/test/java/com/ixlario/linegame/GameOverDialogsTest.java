/*
 * Checks the three dialogs the game-over scene can stack (unlock, rate and sign-in) over two lost
 * runs. It checks which dialogs appear and that a tap below them goes nowhere. It checks that each
 * button closes its dialog and what each writes to the PREFERENCE store. Finally it checks that
 * back returns to the menu.
 */
package com.ixlario.linegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.ixlario.linegame.object.CustomDialog;
import com.ixlario.linegame.scene.GameOverScene;
import com.ixlario.linegame.scene.MainMenuScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameOverDialogsTest {

	@Test
	public void unlockRateAndSignInDialogs() throws Exception {
		// A record of 1000 keeps the 50 m run from being a record.
		Runs.prefs("record").edit().putFloat("record", 1000).putFloat("total", 950).commit();
		SharedPreferences pref = Runs.prefs("PREFERENCE");
		Player p = new Player();
		p.run(0.3);

		// 950 + 50 reaches the 1000 m mark exactly; all three dialogs stack.
		Runs.playAndLose(p, 50);
		GameOverScene s = (GameOverScene) p.scene();
		CustomDialog unlock = Runs.field(s, "unlockedDialog");
		CustomDialog rate = Runs.field(s, "rateDialog");
		CustomDialog signIn = Runs.field(s, "cd");
		assertTrue(unlock.isShown() && rate.isShown() && signIn.isShown());
		assertTrue(pref.getBoolean("hasShownGoogleDialog", false));
		// (140, 410) is the replay tap used by Drive.again; with the dialogs up, the scene stays.
		p.tap(140, 410);
		assertSame(s, p.scene());
		Runs.tap(p, unlock.getPositiveButton());
		assertFalse(unlock.isShown());
		// Declining the rate dialog still sets hasRated.
		Runs.tap(p, rate.getNegativeButton());
		assertFalse(rate.isShown());
		assertTrue(pref.getBoolean("hasRated", false));
		Runs.tap(p, signIn.getPositiveButton());
		assertFalse(signIn.isShown());

		// Again: an old total of 1000 leaves a whole 1000 m; sign-in is not offered twice.
		pref.edit().putBoolean("hasRated", false).commit();
		// 1000 + 30 = 1030, below the next thousand, so no unlock appears.
		Runs.playAndLose(p, 30);
		s = (GameOverScene) p.scene();
		rate = Runs.field(s, "rateDialog");
		assertFalse(((CustomDialog) Runs.field(s, "unlockedDialog")).isShown());
		assertFalse(((CustomDialog) Runs.field(s, "cd")).isShown());
		assertTrue(rate.isShown());
		Runs.tap(p, rate.getPositiveButton());
		Intent store = shadowOf(p.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The store intent carries the package name as its id query parameter.
		assertEquals("com.ixlario.linegame", store.getData().getQueryParameter("id"));
		assertTrue(pref.getBoolean("hasRated", false));

		// Back is sent through dispatchKeyEvent, the activity's normal key path.
		p.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		p.run(0.3);
		assertTrue(p.scene() instanceof MainMenuScene);
	}
}
