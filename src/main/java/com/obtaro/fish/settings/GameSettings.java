/*
 * Stores the control sensitivity as an integer in a private SharedPreferences file; getSensibility
 * returns 0 until a value has been saved.
 */
package com.obtaro.fish.settings;

import android.content.Context;
import android.content.SharedPreferences;

public class GameSettings {
	private static final String NAME = "GAMESETTINGS";
	private static final String CONTROL_SENSIBILITY = "sensibility";
	private SharedPreferences preferences;

	public GameSettings(Context context) {
		preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);

	}

	public int getSensibility() {
		return preferences.getInt(CONTROL_SENSIBILITY, 0);
	}

	public boolean saveControlSensibilitySettings(int sensibility) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(CONTROL_SENSIBILITY, sensibility);
		// commit writes synchronously, and the method returns true whatever commit reports.
		editor.commit();
		return true;
	}
}
