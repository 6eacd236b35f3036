/*
 * Loses a 60 m run with the rate and sign-in flags already set. It checks the saved total and
 * record, the record text and the progress bar. It checks that the signed-out leaderboard tap
 * raises the sign-in dialog, which blocks the menu button. Finally it checks that reaching the
 * menu shows one ad.
 */
package com.ixlario.linegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.ixlario.linegame.object.CustomDialog;
import com.ixlario.linegame.object.ProgressBar;
import com.ixlario.linegame.scene.GameOverScene;
import com.ixlario.linegame.scene.MainMenuScene;

import org.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {

	@Test
	public void aLostRunIsCountedShownAndTheButtonsAct() throws Exception {
		SharedPreferences record = Runs.prefs("record");
		record.edit().putFloat("record", 40).putFloat("total", 1240).commit();
		// With both flags set, no dialog opens by itself at game over; the sign-in dialog seen
		// later comes only from the leaderboard tap.
		Runs.prefs("PREFERENCE").edit().putBoolean("hasRated", true).putBoolean("hasShownGoogleDialog", true).commit();
		Player p = new Player();
		p.run(0.3);
		Runs.playAndLose(p, 60);

		GameOverScene s = (GameOverScene) p.scene();
		// 1240 + 60 = 1300. The record becomes 60, while the text still shows the old record of
		// 40.
		assertEquals(1300, record.getFloat("total", 0), 0);
		assertEquals(60, record.getFloat("record", 0), 0);
		assertTrue(Runs.shows(s, "Record!"));
		assertTrue(Runs.shows(s, "Distance: 60m \nRecord: 40m"));
		IEntity bar = null;
		for (IEntity e : Runs.all(s)) {
			bar = e instanceof ProgressBar ? e : bar;
		}
		// The bar is 480 px for a whole 1000 m. A total of 1300 leaves 300 past the last thousand,
		// so 480 * 300 / 1000 = 144.
		assertEquals(480 * 300 / 1000f, bar.getHeight(), 0.01);

		// Signed out, the leaderboard offers sign-in; under the dialog the menu button is dead.
		CustomDialog signIn = Runs.field(s, "cd");
		// (140, 210) is the leaderboard button; the run lets the dialog finish opening.
		p.tap(140, 210);
		p.run(0.6);
		assertTrue(signIn.isShown());
		p.tap(340, 410);
		assertSame(s, p.scene());
		Runs.tap(p, signIn.getPositiveButton());
		assertFalse(signIn.isShown());

		p.tap(340, 410);
		p.run(0.3);
		assertTrue(p.scene() instanceof MainMenuScene);
		// One ad has been shown by the time the menu is reached.
		assertEquals(1, p.activity.getStartAppAd().getShowAdCount());
	}
}
