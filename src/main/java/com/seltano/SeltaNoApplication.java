/*
 * Sets up process-wide state when the app starts: logging, analytics, an injection binding,
 * default fonts, default values for every runtime property, the opened SQL data source and the
 * remote service. For a logged-in user whose local match table is empty, a background task pulls
 * matches from the server, then each match's chat messages, and stores them locally. With location
 * permission it builds and connects a Google API client. Once connected, the client subscribes to
 * fused location updates and the latest fix is kept for getLastLocation. Other components reach
 * the shared data source, remote service and client through the getters.
 */
package com.seltano;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.jalrinor.basic.binding.Property;
import com.jalrinor.basic.registry.InjectionRegistry;
import com.jalrinor.basic.utils.ApplicationUtils;
import com.jalrinor.basic.utils.FontsOverride;
import com.jalrinor.basic.utils.ListUtils;
import com.jalrinor.basic.utils.LogHelper;
import com.jalrinor.basic.utils.Logger;
import com.jalrinor.gui.analytics.AnalyticsManager;
import com.jalrinor.gui.task.AsyncTaskExecutor;
import com.jalrinor.gui.utils.VersionUtils;
import com.seltano.database.MatchEntity;
import com.seltano.database.MatchSQLTable;
import com.seltano.database.SeltaNoSQLDataSource;
import com.seltano.prefs.RuntimeProperty;
import com.seltano.service.ISeltaNoRemoteService;
import com.seltano.service.Match;
import com.seltano.service.Message;
import com.seltano.service.SeltaNoRemoteService;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.List;

/**
 * The application is itself the connection and location listener, so it passes `this` both to the
 * client builder and to requestLocationUpdates.
 */
public class SeltaNoApplication extends Application implements
		GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener, LocationListener {

	private static String TAG = LogHelper
			.makeLogTag(SeltaNoApplication.class);

	public static final String TEMP_IMAGE_FILE = "profile";
	public static final int SELECT_PROFILE_PICTURE = 7;
	public static final int TAKE_PROFILE_PICTURE = 8;
	public static final int SELECT_PICTURE_CHAT = 9;

	public static final String ACTION_CHAT = "com.jalrinor.seltano.CHAT";
	public static final String ACTION_SEND = "com.jalrinor.seltano.SEND";
	public static final String ACTION_MATCH = "com.jalrinor.seltano.MATCH";
	public static final String ACTION_STATUS = "com.jalrinor.seltano.STATUS";
	// Held by this app alone (signature level): only it sends and receives the actions above.
	public static final String PERMISSION_BROADCAST = "com.seltano.permission.BROADCAST";

	private static final int LOCATION_INTERVAL = 1000 * 60 * 10; // 10 minutes
	private static final int FASTEST_LOCATION_INTERVAL = 1000 * 60 * 10; // 10 minutes

	/**
	 * One request is shared by every connection. Interval and fastest interval are both 600,000
	 * ms, so fixes arrive at most once per ten minutes, even when other apps ask for locations
	 * more often.
	 */
	private static final LocationRequest REQUEST = LocationRequest.create()
			.setInterval(LOCATION_INTERVAL).setFastestInterval(
					FASTEST_LOCATION_INTERVAL).setPriority(
					LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

	/**
	 * Assigned once in onCreate; it is null before that runs.
	 */
	private SeltaNoRemoteService remoteService;

	private GoogleApiClient mGoogleApiClient;
	/**
	 * Stays null until the first onLocationChanged callback.
	 */
	private Location mLastLocation;

	/**
	 * Created lazily by getDatasource and closed in onTerminate.
	 */
	private SeltaNoSQLDataSource datasource;

	@Override
	public void onCreate() {
		super.onCreate();

		LogHelper.setContext(this);

		Log.v(TAG, "Application created");
		AnalyticsManager.initializeAnalyticsTracker(this);

		InjectionRegistry.get().registerClass(VersionUtils.class,
				TTCVersionUtils.class);

		FontsOverride.setDefaultFont(this, "DEFAULT", "inglobal.ttf");
		FontsOverride.setDefaultFont(this, "MONOSPACE", "inglobal.ttf");
		FontsOverride.setDefaultFont(this, "SANS_SERIF", "inglobal.ttf");

		// Each runtime property gets this context before its default is applied, and this happens
		// before the data source and remote service below are created.
		for (RuntimeProperty runtime : RuntimeProperty.values()) {
			Property prop = runtime.get();
			prop.setContext(this);
			prop.applyDefaultValue();
		}

		try {
			SeltaNoSQLDataSource ds = this.getDatasource();
			ds.open();
		} catch (SQLException e) {
			Log.e(TAG, e.getMessage(), e);
		}

		remoteService = new SeltaNoRemoteService(this);

		// The initial sync runs only for a logged-in user; otherwise nothing is loaded here.
		if (remoteService.isLoggedIn()) {

			// Database reads and server calls run on a background thread, off the main thread.
			AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

				@Override
				protected Void doInBackground(Void... params) {
					try {
						SeltaNoSQLDataSource ds = getDatasource();
						MatchSQLTable table = ds.getMatchTable();
						List<MatchEntity> matches = table.getSortedMatches();
						// The server is consulted only when no match is stored locally; once any
						// match exists, this task changes nothing.
						if (ListUtils.isNullOrEmpty(matches)) {
							// no data in SQL database, load matches and chats from the server
							List<Match> serverMatches = remoteService.getMatches();
							// synchronizeMatches receives the server list even when it is null or
							// empty; only the message loop is guarded.
							remoteService.synchronizeMatches(serverMatches);
							if (!ListUtils.isNullOrEmpty(serverMatches)) {
								for (Match match : serverMatches) {
									int userId = match.getUserID();
									// One server request per match: three matches lead to three
									// chat-protocol fetches and three synchronizeMessages calls.
									List<Message> messages = remoteService.getChatProtocol(userId);
									remoteService.synchronizeMessages(messages);
								}
							}
						}

					} catch (Throwable e) {
						Log.e(TAG, e.getMessage(), e);
					}
					return null;
				}
			};

			AsyncTaskExecutor<Void, Void, Void> executor = new AsyncTaskExecutor<Void, Void, Void>(
					true);
			executor.execute(task);
		}
		// Without permission the client is never built, so getGoogleApiClient returns null and no
		// location is collected.
		if (ApplicationUtils.hasLocationPermission(this)) {
			buildGoogleApiClient();
			connectGoogleApiClient();
		}
	}

	/**
	 * Synchronized and idempotent: repeated calls keep the first client.
	 */
	public synchronized void buildGoogleApiClient() {
		if (mGoogleApiClient == null) {
			mGoogleApiClient = new GoogleApiClient.Builder(this)
					.addConnectionCallbacks(this)
					.addOnConnectionFailedListener(this)
					.addApi(LocationServices.API).build();
		}
	}

	/**
	 * Does nothing if the client is missing or already connected. connect is asynchronous, and its
	 * result arrives in onConnected or onConnectionFailed.
	 */
	public synchronized void connectGoogleApiClient() {
		if (mGoogleApiClient != null && !mGoogleApiClient.isConnected()) {
			mGoogleApiClient.connect();
		}
	}

	// opens a mail chooser with the stack trace and quits the application
	private void handleUncaughtException(Thread thread, Throwable e) {
		e.printStackTrace();
		System.out.println("handleUncaughtException");

		StringWriter stackTrace = new StringWriter();
		// The full stack trace becomes the chooser title below, so the user sees it when picking a
		// mail app.
		e.printStackTrace(new PrintWriter(stackTrace));
		String str = stackTrace.toString();

		// NEW_TASK is required because this starts an activity from the application context rather
		// than from an activity.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setType("plain/text");
		intent.putExtra(Intent.EXTRA_EMAIL,
				new String[] { this.getString(R.string.contact_support) });
		intent.putExtra(Intent.EXTRA_SUBJECT, "Error");

		this.startActivity(Intent.createChooser(intent, str));
		// Exits right after handing off the chooser; the chooser runs in another app's task.
		System.exit(0);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		if (datasource != null) {
			datasource.close();
		}
		Log.v(TAG, "Application terminated");
	}

	/**
	 * Not synchronized; onCreate calls it first on the main thread, so the instance already exists
	 * when the background task asks for it.
	 */
	public SeltaNoSQLDataSource getDatasource() {
		if (datasource == null)
			datasource = new SeltaNoSQLDataSource(this);
		return datasource;
	}

	public ISeltaNoRemoteService getRemoteService() {
		return remoteService;
	}

	@Override
	public void onConnected(Bundle bundle) {
		Logger.d(TAG, "onConnected");
		// Permission is checked again because requestLocationUpdates needs it at the moment of the
		// call.
		if (ApplicationUtils.hasLocationPermission(this)) {
			LocationServices.FusedLocationApi.requestLocationUpdates(
					mGoogleApiClient, REQUEST, this); // LocationListener
		}
	}

	@Override
	public void onConnectionSuspended(int i) {
		// Nothing is done on suspension; no reconnect is attempted here.
		Logger.d(TAG, "onConnectionSuspended");

	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		// Refer to the javadoc for ConnectionResult to see what error codes
		// might be returned in
		// onConnectionFailed.
		Log.d(TAG, "onConnectionFailed");
	}

	@Override
	public void onLocationChanged(Location location) {
		Logger.d(TAG, "onLocationChanged");
		// Only the newest fix is kept; earlier fixes are dropped.
		mLastLocation = location;
	}

	public GoogleApiClient getGoogleApiClient() {
		return mGoogleApiClient;
	}

	public Location getLastLocation() {
		// Null until a fix arrives, and always null if the client was never built.
		return mLastLocation;
	}
}
