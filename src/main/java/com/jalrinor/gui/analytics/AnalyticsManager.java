package com.jalrinor.gui.analytics;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.analytics.ExceptionReporter;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.jalrinor.gui.R;
import com.jalrinor.gui.utils.ApplicationUtils;

public class AnalyticsManager {
	private static final String TAG = "AnalyticsManager";

	private static Tracker mTracker = null;

	private static final String TRACKING_ID = "&tid";
	private static Context sAppContext = null;

	private static boolean canSend() {
		final boolean debugKeystore = ApplicationUtils.isDebugKeystore(sAppContext);

		final boolean hasMTracker  = mTracker != null;
		final boolean hasAppContext = sAppContext != null;
		
		return hasAppContext && hasMTracker && !debugKeystore;
	}
	/**
	 * @param screenName
	 *            Google Analytics ScreenView e.g. Main, TabOne, TabTwo
	 */
	public static void sendScreenView(String screenName) {

		if (!canSend() ||  screenName == null || screenName.isEmpty()) {

			Log.d(TAG, "Screen View NOT recorded (analytics disabled or not ready): " + screenName);
			return;
		}

		mTracker.setScreenName(screenName);
		mTracker.send(new HitBuilders.AppViewBuilder().build());
		Log.d(TAG, "Screen View recorded: " + screenName);
	}

	/**
	 * @param category
	 *            Google Analytics Category e.g. Action, Lesson
	 * @param action
	 *            Google Analytics Action e.g. Create, Read, Update, Delete
	 * @param label
	 *            Google Analytics Label e.g. Groceries, Dates
	 */
	public static void sendEvent(String category, String action, String label) {
		sendEvent( category, action, label, 0L);
	}
	/**
	 * @param category
	 *            Google Analytics Category e.g. Action, Lesson
	 * @param action
	 *            Google Analytics Action e.g. Create, Read, Update, Delete
	 * @param label
	 *            Google Analytics Label e.g. Groceries, Dates
	 */
	public static void sendEvent(String category, String action, String label, long value) {
		if (!canSend()) {

			Log.d(TAG, "Event NOT recorded  (analytics disabled or not ready): " + category + ";" + action + ";" + label);
			return;
		}
		mTracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).setValue(value).build());
		Log.d(TAG, "Event recorded: " + category + ";" + action + ";" + label);
	}

	/**
	 * Enable uncaught exception handling and reporting via Google Analytics.
	 */
	public synchronized static void initializeExceptionHandler() {

		if (!canSend()) {
			return;
		}

		Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();

		Thread.UncaughtExceptionHandler myHandler = new ExceptionReporter(mTracker, defaultUncaughtExceptionHandler,  sAppContext);

		// Make myHandler the new default uncaught exception handler.
		Thread.setDefaultUncaughtExceptionHandler(myHandler);
	}

	/**
	 * Initializes the tracker from the release profile.
	 */
	public synchronized static void initializeAnalyticsTracker(Context context) {
		
		sAppContext = context;

		if (mTracker == null) {

			int trackerResId =  R.xml.analytics_release;
			GoogleAnalytics analyticsInstance = GoogleAnalytics.getInstance(context);
			mTracker = analyticsInstance.newTracker(trackerResId); 

			mTracker.enableAdvertisingIdCollection(true);
			
			mTracker.enableExceptionReporting(false);
			mTracker.enableAutoActivityTracking(false);
			 
			mTracker.set(TRACKING_ID, context.getString(R.string.analytics_id));
		}
	}

	public synchronized static void setTracker(Tracker tracker) {
		mTracker = tracker;
	}

	/**
	 * Sends an exception as an event to Google Analytics.
	 */
	public static void sendException(IllegalArgumentException ex) {

		try {

			sendEvent("Exception", ex.getClass().getName(), ex.getMessage(), 0L);

		} catch (Throwable t) {

			Log.e(TAG, t.getMessage(), t);
		}
	}

}
