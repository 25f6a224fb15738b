/*
 * Wraps one SharedPreferences key as a boolean with a fixed default, offering read, write, remove
 * and presence checks.
 */
package com.jalretor.app.prefs;

import android.content.SharedPreferences;

public class BooleanPreference {

	private final boolean defaultValue;
	private final String key;
	private final SharedPreferences preferences;

	public BooleanPreference(SharedPreferences preferences, String key) {
		this(preferences, key, false);
	}

	public BooleanPreference(SharedPreferences preferences, String key, boolean defaultValue) {
		this.preferences = preferences;
		this.key = key;
		this.defaultValue = defaultValue;
	}

	public void delete() {
		preferences.edit().remove(key).apply();
	}

	/**
	 * Returns defaultValue when the key is absent, so isSet is how a stored false is told apart
	 * from no value at all.
	 */
	public boolean get() {
		return preferences.getBoolean(key, defaultValue);
	}

	public boolean isSet() {
		return preferences.contains(key);
	}

	public void set(boolean newValue) {
		preferences.edit().putBoolean(key, newValue).apply();
	}

}
