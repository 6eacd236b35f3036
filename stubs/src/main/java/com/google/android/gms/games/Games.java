// Stand-in for Google Play Games' Games entry point: leaderboards and achievements. Nothing is
// sent anywhere: submitted scores and unlocked achievements are kept in order so a run can read
// them, and the intents name what they would show. Every call needs a connected client.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Games {
	public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
	public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
	public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";

	private Games() {
	}

	private static void checkConnected(final GoogleApiClient client) {
		if (client == null || !client.isConnected()) {
			throw new IllegalStateException("GoogleApiClient is not connected");
		}
	}

	public static final class Leaderboards {
		private static final List<SubmittedScore> SUBMITTED = new ArrayList<SubmittedScore>();

		private Leaderboards() {
		}

		public static Intent getLeaderboardIntent(final GoogleApiClient client, final String leaderboardId) {
			checkConnected(client);
			return new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
		}

		public static void submitScore(final GoogleApiClient client, final String leaderboardId, final long score) {
			checkConnected(client);
			// The score is only recorded here; Play Games would send it to the leaderboard
			// service.
			synchronized (SUBMITTED) {
				SUBMITTED.add(new SubmittedScore(leaderboardId, score));
			}
		}

		/** Every score submitted in this process, oldest first. */
		public static List<SubmittedScore> getSubmittedScores() {
			synchronized (SUBMITTED) {
				return Collections.unmodifiableList(new ArrayList<SubmittedScore>(SUBMITTED));
			}
		}
	}

	public static final class Achievements {
		private static final List<String> UNLOCKED = new ArrayList<String>();

		private Achievements() {
		}

		public static void unlock(final GoogleApiClient client, final String achievementId) {
			checkConnected(client);
			synchronized (UNLOCKED) {
				UNLOCKED.add(achievementId);
			}
		}

		public static Intent getAchievementsIntent(final GoogleApiClient client) {
			checkConnected(client);
			return new Intent(ACTION_SHOW_ACHIEVEMENTS);
		}

		/** Every achievement id unlocked in this process, in call order (repeats included). */
		public static List<String> getUnlocked() {
			synchronized (UNLOCKED) {
				return Collections.unmodifiableList(new ArrayList<String>(UNLOCKED));
			}
		}
	}

	/** A score as it was sent to a leaderboard. */
	public static final class SubmittedScore {
		private final String leaderboardId;
		private final long score;

		SubmittedScore(final String leaderboardId, final long score) {
			this.leaderboardId = leaderboardId;
			this.score = score;
		}

		@Override
		public String toString() {
			return leaderboardId + "=" + score;
		}
	}
}
