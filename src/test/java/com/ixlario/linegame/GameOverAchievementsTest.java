/*
 * Robolectric test of the game-over screen for a signed-in player. It seeds the stored record and
 * total, signs in, and loses a run at 500 m. It then checks which achievements unlock, the
 * leaderboard score submitted and the distance text. Finally it checks that the leaderboard and
 * achievement buttons start the games screens only after the rate dialog is answered.
 */
package com.ixlario.linegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.games.Games;
import com.ixlario.linegame.object.CustomDialog;
import com.ixlario.linegame.scene.GameOverScene;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameOverAchievementsTest {

	@Test
	public void signedInRunUnlocksByThresholdAndOpensTheGamesScreens() throws Exception {
		// Written before the Player starts the activity, so the run begins from these stored
		// values.
		Runs.prefs("record").edit().putFloat("record", 500).putFloat("total", 1100).commit();
		Player p = new Player();
		p.run(0.3);
		// The sign-in comes before the run, so the game over sees a signed-in player;
		// GameOverTest's signed-out run is offered sign-in instead.
		p.activity.getmHelper().beginUserInitiatedSignIn();

		// 500 m ties the record and is not over the diamond threshold; the total is 1600.
		Runs.playAndLose(p, 500);
		GameOverScene s = (GameOverScene) p.scene();
		// The list is compared whole, so the order of unlocks is part of the check.
		assertEquals(Arrays.asList("achievement_bronze", "achievement_silver", "achievement_gold",
				"achievement_1000m_in_total"), Games.Achievements.getUnlocked());
		assertEquals("[leaderboard_normal=500]", Games.Leaderboards.getSubmittedScores().toString());
		assertFalse(Runs.shows(s, "Record!"));
		assertTrue(Runs.shows(s, "Distance: 500m \nRecord: 500m"));

		// Under the rate dialog the leaderboard button is dead; yes with no store app gives a toast.
		ShadowActivity shadow = shadowOf(p.activity);
		CustomDialog rate = Runs.field(s, "rateDialog");
		// (140, 210) is the leaderboard button, as the later tap with request code 2 shows.
		p.tap(140, 210);
		assertNull(shadow.getNextStartedActivityForResult());
		// With checkActivities on, Robolectric cannot resolve the store intent, so yes falls back
		// to the toast. It is switched off again so that later starts are recorded normally.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Runs.tap(p, rate.getPositiveButton());
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
		assertEquals("Could not open link", ShadowToast.getTextOfLatestToast());

		// Once the rate dialog is answered, the leaderboard opens with request code 2, and the
		// achievements button at (340, 210) opens with request code 1.
		p.tap(140, 210);
		ShadowActivity.IntentForResult board = shadow.getNextStartedActivityForResult();
		assertEquals(2, board.requestCode);
		assertEquals("leaderboard_normal", board.intent.getStringExtra(Games.EXTRA_LEADERBOARD_ID));
		p.tap(340, 210);
		ShadowActivity.IntentForResult achievements = shadow.getNextStartedActivityForResult();
		assertEquals(1, achievements.requestCode);
		assertEquals(Games.ACTION_SHOW_ACHIEVEMENTS, achievements.intent.getAction());
	}
}
