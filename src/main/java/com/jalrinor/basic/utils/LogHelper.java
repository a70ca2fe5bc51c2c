package com.jalrinor.basic.utils;

import android.content.Context;
import android.util.Log;

/**
 * Thin wrapper over android.util.Log.
 */
public class LogHelper {

	private static final int MAX_TAG_LENGTH = 23;

	public static String makeLogTag(Class<?> type) {
		String tag = type.getSimpleName();
		return tag.length() > MAX_TAG_LENGTH ? tag.substring(0, MAX_TAG_LENGTH) : tag;
	}

	/**
	 * Called by the application at start; android.util.Log needs no context, so nothing is kept.
	 */
	public static void setContext(Context context) {
	}

	public static void d(String tag, String message) {
		Log.d(tag, message);
	}

	public static void d(String tag, String message, Throwable t) {
		Log.d(tag, message, t);
	}

	public static void e(String tag, String message) {
		Log.e(tag, message);
	}
}
