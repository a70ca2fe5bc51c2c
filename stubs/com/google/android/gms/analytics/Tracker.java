// Stand-in for Google Analytics' Tracker: logs each hit instead of sending it.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * send only logs the merged hit instead of sending it, and the enable methods do nothing here.
 */
public class Tracker {
	private static final String TAG = "Analytics(stub)";

	private final Map<String, String> fields = new HashMap<String, String>();

	public void set(String key, String value) {
		fields.put(key, value);
	}

	public void setScreenName(String screenName) {
		fields.put("&cd", screenName);
	}

	public void send(Map<String, String> hit) {
		Map<String, String> all = new HashMap<String, String>(fields);
		all.putAll(hit);
		Log.i(TAG, "would send " + all);
	}

	public void enableAdvertisingIdCollection(boolean enabled) {
	}

	public void enableExceptionReporting(boolean enabled) {
	}

	public void enableAutoActivityTracking(boolean enabled) {
	}
}
