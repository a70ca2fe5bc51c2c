/*
 * Tells whether the calling thread is the main looper's thread.
 */
package com.jalrinor.gui.utils;

import android.os.Looper;

public class ThreadUtils {

	public static boolean isUIThread() {
		return Looper.getMainLooper().getThread() == Thread.currentThread();
	}
}
