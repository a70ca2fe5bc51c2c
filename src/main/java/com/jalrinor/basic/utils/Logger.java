/*
 * Shares LogHelper's tag building, so tags are cut to 23 characters, and sends debug messages
 * straight to Log.
 */
package com.jalrinor.basic.utils;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log.
 */
public class Logger {

	public static String makeLogTag(Class<?> type) {
		return LogHelper.makeLogTag(type);
	}

	public static void d(String tag, String message) {
		Log.d(tag, message);
	}

	public static void d(String tag, String message, Throwable t) {
		Log.d(tag, message, t);
	}
}
