/*
 * Wraps one SharedPreferences key as a String with a fixed default, offering read, write, remove
 * and presence checks.
 */
package com.jalretor.app.prefs;

import android.content.SharedPreferences;

public class StringPreference {

	private final String defaultValue;
	private final String key;
	private final SharedPreferences preferences;

	public StringPreference(SharedPreferences preferences, String key) {
		// Without an explicit default, get returns null while the key is absent.
		this(preferences, key, null);
	}

	public StringPreference(SharedPreferences preferences, String key, String defaultValue) {
		this.preferences = preferences;
		this.key = key;
		this.defaultValue = defaultValue;
	}

	public void delete() {
		preferences.edit().remove(key).apply();
	}

	public String get() {
		return preferences.getString(key, defaultValue);
	}

	public boolean isSet() {
		return preferences.contains(key);
	}

	/**
	 * Writes through apply, so the disk write happens in the background.
	 */
	public void set(String newValue) {
		preferences.edit().putString(key, newValue).apply();
	}

}
