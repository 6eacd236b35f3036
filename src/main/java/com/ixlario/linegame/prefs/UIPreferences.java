/*
 * Stores one integer colour-scheme index in its own private preferences file through a shared
 * instance; load returns 0 until save has been called, or after deletePreferences clears the file.
 */
package com.ixlario.linegame.prefs;

import android.content.SharedPreferences;

import com.ixlario.linegame.manager.ResourcesManager;

public class UIPreferences {

	private static final UIPreferences INSTANCE = new UIPreferences();

	/**
	 * Fetched at class load, so the activity must exist before this class is first used.
	 */
	private static final SharedPreferences colorPreferences = 
			  ResourcesManager.getInstance().activity.
			  getSharedPreferences("colorscheme", 0);

	public void deletePreferences() {
		colorPreferences.edit().clear().commit();
	}

	public void save(int i) {
		colorPreferences.edit().putInt("colorscheme", i).commit();
	}

	public int load() {
		return colorPreferences.getInt("colorscheme", 0);
	}

	public static UIPreferences getInstance() {
		return INSTANCE;
	}
}
