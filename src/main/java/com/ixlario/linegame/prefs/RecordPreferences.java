/*
 * Persists the best run, the last run's distance and a running total of meters as floats in one
 * private SharedPreferences file, reached through a single shared instance. Each write is
 * committed synchronously, so a load right after a save sees the new value.
 */
package com.ixlario.linegame.prefs;

import android.content.SharedPreferences;

import com.ixlario.linegame.manager.ResourcesManager;

public class RecordPreferences {

	private static final RecordPreferences INSTANCE = new RecordPreferences();

	/**
	 * Fetched when the class is first loaded, so ResourcesManager's activity must already be set
	 * by then; mode 0 is Context.MODE_PRIVATE.
	 */
	private static final SharedPreferences recordPreferences = ResourcesManager.getInstance().activity
			.getSharedPreferences("record", 0);

	public void deletePreferences() {
		recordPreferences.edit().clear().commit();
	}

	public void cheat() {
		addToTotalMeters(7000f);
	}

	public void saveRecord(float f) {
		recordPreferences.edit().putFloat("record", f).commit();
	}

	/**
	 * Reads the stored total, adds f and writes the sum back, so the total starts from 0 when
	 * nothing is stored.
	 */
	public void addToTotalMeters(float f) {
		float tm = loadTotalMeters();
		tm += f;
		recordPreferences.edit().putFloat("total", tm).commit();
	}

	public float loadTotalMeters() {
		return recordPreferences.getFloat("total", 0f);
	}

	public void saveLastScore(float f) {
		recordPreferences.edit().putFloat("lastscore", f).commit();
	}

	public float loadLastScore() {
		return recordPreferences.getFloat("lastscore", 0f);
	}

	public float loadRecord() {
		return recordPreferences.getFloat("record", 0f);
	}

	public static RecordPreferences getInstance() {
		return INSTANCE;
	}

}
