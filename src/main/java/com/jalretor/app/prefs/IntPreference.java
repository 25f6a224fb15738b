/*
 * Wraps one SharedPreferences key as an int with a fixed default, zero unless one is given.
 */
package com.jalretor.app.prefs;

import android.content.SharedPreferences;

public class IntPreference {

	private final int defaultValue;
	private final String key;
	private final SharedPreferences preferences;

	public IntPreference(SharedPreferences preferences, String key) {
		this(preferences, key, 0);
	}

	public IntPreference(SharedPreferences preferences, String key, int defaultValue) {
		this.preferences = preferences;
		this.key = key;
		this.defaultValue = defaultValue;
	}

	public void delete() {
		preferences.edit().remove(key).apply();
	}

	public int get() {
		return preferences.getInt(key, defaultValue);
	}

	public boolean isSet() {
		return preferences.contains(key);
	}

	/**
	 * apply updates the in-memory value at once and writes to disk in the background.
	 */
	public void set(int newValue) {
		preferences.edit().putInt(key, newValue).apply();
	}

	public void setSync(int value) {
		// commit instead blocks until the disk write finishes; its success result is dropped here.
		preferences.edit().putInt(key, value).commit();
	}
}
