// Stand-in for Google Analytics' ExceptionReporter: logs the uncaught exception it would report, then hands it on.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Describes the exception by its toString and ignores the context, unlike the library, whose
 * exception parser names the throw site.
 */
public class ExceptionReporter implements Thread.UncaughtExceptionHandler {
	private final Tracker tracker;
	private final Thread.UncaughtExceptionHandler original;

	public ExceptionReporter(Tracker tracker, Thread.UncaughtExceptionHandler original, Context context) {
		this.tracker = tracker;
		this.original = original;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable e) {
		Map<String, String> hit = new HashMap<String, String>();
		hit.put("&t", "exception");
		hit.put("&exd", String.valueOf(e));
		hit.put("&exf", "1");
		tracker.send(hit);
		if (original != null) {
			original.uncaughtException(thread, e);
		}
	}
}
