package com.jalrinor.basic.binding;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * A typed value under a key. Until setContext is called the value lives in memory only; after
 * that it is read from and written to the app's default shared preferences.
 */
public abstract class Property {

	private final String key;
	private final Object defaultValue;
	private Object value;
	private SharedPreferences preferences;

	protected Property(String key, Object defaultValue) {
		this.key = key;
		this.defaultValue = defaultValue;
		this.value = defaultValue;
	}

	public String getKey() {
		return key;
	}

	public void setContext(Context context) {
		preferences = PreferenceManager.getDefaultSharedPreferences(context
				.getApplicationContext());
	}

	/**
	 * Stores the default value when the key holds nothing yet.
	 */
	public void applyDefaultValue() {
		if (preferences == null) {
			if (value == null) {
				value = defaultValue;
			}
		} else if (!preferences.contains(key)) {
			write(defaultValue);
		}
	}

	public void remove() {
		if (preferences == null) {
			value = null;
		} else {
			preferences.edit().remove(key).commit();
		}
	}

	public String getString() {
		if (preferences == null) {
			return (String) value;
		}
		return preferences.getString(key, (String) defaultValue);
	}

	public void setString(String newValue) {
		write(newValue);
	}

	public int getInt() {
		if (preferences == null) {
			return value != null ? (Integer) value : (Integer) defaultValue;
		}
		return preferences.getInt(key, (Integer) defaultValue);
	}

	public void setInt(int newValue) {
		write(newValue);
	}

	public boolean getBoolean() {
		if (preferences == null) {
			return value != null ? (Boolean) value : (Boolean) defaultValue;
		}
		return preferences.getBoolean(key, (Boolean) defaultValue);
	}

	public void setBoolean(boolean newValue) {
		write(newValue);
	}

	private void write(Object newValue) {
		if (preferences == null) {
			value = newValue;
			return;
		}
		SharedPreferences.Editor editor = preferences.edit();
		if (newValue == null) {
			editor.remove(key);
		} else if (newValue instanceof Boolean) {
			editor.putBoolean(key, (Boolean) newValue);
		} else if (newValue instanceof Integer) {
			editor.putInt(key, (Integer) newValue);
		} else if (newValue instanceof Float) {
			editor.putFloat(key, (Float) newValue);
		} else {
			editor.putString(key, newValue.toString());
		}
		// commit rather than apply, so the value is on disk before the call returns.
		editor.commit();
	}
}
