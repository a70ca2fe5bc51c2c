/*
 * A started, non-bindable service that listens for the app's chat and match broadcasts and turns
 * them into notifications. onCreate registers two receivers on the application context, guarded by
 * the broadcast permission, and onDestroy unregisters them. Each receiver reads the count, user id
 * and image URL extras, then on a background task downloads the image, chooses the text and calls
 * showNotification. A tap on the notification opens SeltaNoActivity or the activity class named in
 * a start intent. onStartCommand returns START_STICKY and onTaskRemoved schedules a restart one
 * second later, so the service comes back after its task is swiped away.
 */
package com.seltano;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.jalrinor.basic.utils.TextUtils;
import com.jalrinor.gui.task.AsyncTaskExecutor;
import com.jalrinor.gui.utils.ApplicationUtils;
import com.jalrinor.gui.utils.BitmapUtils;
import com.seltano.prefs.RuntimeProperty;
import com.seltano.service.ISeltaNoRemoteService;

import java.util.Random;

public class SeltaNoService extends Service {

	///////////////////////////////////////////////////////////////////////////////////////////////
	// CONSTANTS
	///////////////////////////////////////////////////////////////////////////////////////////////

	// TAG
	private static final String TAG = "SeltaNoService";

	/**
	 * Keys for broadcast and start-intent extras; the receivers below read count, user id, message
	 * and image under these names.
	 */
	public static final String EXTRA_USERID = "extra_userid";
	public static final String EXTRA_SOURCE_USERID = "extra_source_userid";
	public static final String EXTRA_MESSAGE = "extra_message";
	public static final String EXTRA_MESSAGEID = "extra_messageid";
	public static final String EXTRA_CHATUSERID = "extra_chatuserid";
	public static final String EXTRA_STATUS = "extra_status";
	public static final String EXTRA_IMAGE = "extra_image";
	public static final String EXTRA_COUNT = "extra_count";

	/**
	 * Values in milliseconds: 60,000 is one minute and 5,000 is five seconds.
	 */
	public static final int MATCH_INTERVAL = 1000 * 60;
	public static final int CHAT_INTERVAL = 5000;

	public static final String ACTION_START = "com.jalrinor.seltano.action.START";
	public static final String ACTION_STOP = "com.jalrinor.seltano.action.STOP";

	public static final String ACTION_SEARCH_MATCH = "com.jalrinor.seltano.action.MATCH";
	public static final String ACTION_SEARCH_CHAT = "com.jalrinor.seltano.action.CHAT";

	/**
	 * Extra key whose value is the fully qualified name of the activity class that notifications
	 * should open.
	 */
	public static final String SERVICE_MAIN_ACTIVITY = "record_activity";
	/**
	 * Null until a start intent carries SERVICE_MAIN_ACTIVITY; it then survives later starts that
	 * lack the key.
	 */
	protected String parentClassName;

	///////////////////////////////////////////////////////////////////////////////////////////////
	// NOTIFICATION ID
	///////////////////////////////////////////////////////////////////////////////////////////////

	private static final int RECORD_SERVICE_NOTIFICATION = 2412;

	///////////////////////////////////////////////////////////////////////////////////////////////
	// FIELDS
	///////////////////////////////////////////////////////////////////////////////////////////////

	protected NotificationManager mNM;

	private PowerManager.WakeLock wakeLock;

	private BroadcastReceiver messageReceiver;

	private BroadcastReceiver matchReceiver;

	private ISeltaNoRemoteService remoteService;

	@Override
	public void onCreate() {
		Log.d(TAG, "onCreate");
		super.onCreate();

		initBroadcast();

		SeltaNoApplication application = (SeltaNoApplication) getApplication();
		// The application builds its remote service in its own onCreate, which runs before any
		// service is created.
		remoteService = application.getRemoteService();
	}

	/**
	 * If the user removes the activity to the recent-app list, set
	 * onTaskRemoved to fire after a 1-second delay to trigger a restart of
	 * this service
	 */
	@Override
	public void onTaskRemoved(Intent rootIntent) {
		Log.d(TAG, "onTaskRemoved");

		Context context = getApplicationContext();
		String packageName = getPackageName();
		// An explicit intent naming this class, restricted to this package, so the alarm restarts
		// exactly this service.
		Intent restartServiceIntent = new Intent(context, this.getClass());
		restartServiceIntent.setPackage(packageName);
		// A request code from 0 to 99. With FLAG_UPDATE_CURRENT, a repeated code reuses and
		// updates the same PendingIntent.
		int rndPendingIntent = new Random().nextInt(100);
		PendingIntent restartServicePendingIntent = PendingIntent.getService(
				context, rndPendingIntent, restartServiceIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarmService = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		// ELAPSED_REALTIME does not wake the device; at an uptime of 50,000 ms the restart is due
		// at 51,000 ms.
		alarmService.set(AlarmManager.ELAPSED_REALTIME,
				SystemClock.elapsedRealtime() + 1000,
				restartServicePendingIntent);

		super.onTaskRemoved(rootIntent);
	}

	protected void initBroadcast() {

		this.messageReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				Log.d(TAG, "messageReceiver - onReceive");
				String action = intent.getAction();
				if (SeltaNoApplication.ACTION_CHAT.equals(action)) {

					// A missing count reads as 0 and so never notifies; a missing user id reads as
					// -1.
					final int count = intent.getIntExtra(EXTRA_COUNT, 0);
					final int userId = intent.getIntExtra(EXTRA_USERID, -1);
					final String message = intent.getStringExtra(EXTRA_MESSAGE);
					final String imageURL = intent.getStringExtra(EXTRA_IMAGE);
					// Compared with the sender so that messages written by the signed-in user
					// raise no notification.
					int currentUser = RuntimeProperty.CONFIG_USERID.get()
							.getInt();
					SeltaNoApplication application = (SeltaNoApplication) getApplicationContext();
					ISeltaNoRemoteService remoteService = application
							.getRemoteService();
					// Muting is checked per sender id, at the moment each broadcast arrives.
					boolean mute = remoteService.isMuted(userId);
					final boolean selfMessage = (userId == currentUser);

					// A count of 0 tells of a removed message, which is not notified.
					if (!mute && !selfMessage && count > 0) {
						AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

							@Override
							protected Void doInBackground(Void... params) {
								CharSequence text;
								// A count of 3 gives the multiple-messages text with 3. A count of
								// 1 shows the unescaped message itself, or the single-message text
								// when the message is empty.
								if (count > 1) {
									text = getString(
											R.string.notification_chat_multiple,
											count);
								} else {
									if (!TextUtils.isEmpty(message)) {
										text = TextUtils
												.unescapeJava(message);
									} else {
										text = getString(
												R.string.notification_chat_single,
												count);
									}
								}
								Bundle extras = new Bundle();
								// The chat id extra is added only for positive ids, so the -1
								// default opens the activity without a chat.
								if (userId > 0) {
									extras.putInt(SeltaNoActivity.EXTRA_CHATID, userId);
								}
								// The image download is a network fetch, which is why this work
								// runs in a background task; showNotification skips image handling
								// when the bitmap is null.
								Bitmap bm = BitmapUtils
										.getBitmapFromURL(imageURL);
								SeltaNoService.this.showNotification(
										text, bm, extras);
								return null;
							}
						};
						AsyncTaskExecutor<Void, Void, Void> executor = new AsyncTaskExecutor<Void, Void, Void>();
						executor.execute(task);
					}
				}
			}
		};

		this.matchReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				Log.d(TAG, "matchReceiver - onReceive");
				String action = intent.getAction();
				if (SeltaNoApplication.ACTION_MATCH.equals(action)) {
					// Unlike chats, matches have no mute or self check, and a count of 0 still
					// notifies.
					final int count = intent.getIntExtra(EXTRA_COUNT, 0);
					final String imageURL = intent.getStringExtra(EXTRA_IMAGE);
					final int userId = intent.getIntExtra(EXTRA_USERID, -1);

					AsyncTask<Object, Object, Object> task = new AsyncTask<Object, Object, Object>() {

						@Override
						protected Object doInBackground(
								Object[] params) {
							Bitmap bm = BitmapUtils
									.getBitmapFromURL(imageURL);
							CharSequence text;
							// Counts of 0 and 1 both use the single-match text.
							if (count > 1) {
								text = getString(
										R.string.notification_match_multiple,
										count);
							} else {
								text = getString(
										R.string.notification_match_single,
										count);
							}
							Bundle extras = new Bundle();
							if (userId > 0) {
								extras.putInt(SeltaNoActivity.EXTRA_CHATID, userId);
							}
							SeltaNoService.this.showNotification(
									text, bm, extras);
							return null;
						}

					};
					AsyncTaskExecutor<Object, Object, Object> executor = new AsyncTaskExecutor<Object, Object, Object>();
					executor.execute(task);
				}
			}
		};

		Context context = getApplicationContext();
		// Both receivers are registered on the application context with PERMISSION_BROADCAST, so
		// only senders holding that permission reach them. onDestroy unregisters from the same
		// context.
		IntentFilter filter = new IntentFilter();
		filter.addAction(SeltaNoApplication.ACTION_CHAT);
		context.registerReceiver(this.messageReceiver, filter, SeltaNoApplication.PERMISSION_BROADCAST, null);

		IntentFilter matchFilter = new IntentFilter();
		matchFilter.addAction(SeltaNoApplication.ACTION_MATCH);
		context.registerReceiver(this.matchReceiver, matchFilter, SeltaNoApplication.PERMISSION_BROADCAST, null);
	}

	/**
	 * @see android.app.Service#onStartCommand(android.content.Intent, int, int)
	 */
	@Override
	public int onStartCommand(final Intent intent, final int flags,
			final int startId) {
		Log.d(TAG, "onStartCommand");
		// After a sticky restart the system passes a null intent, which goes to onStartImpl and is
		// only logged.
		if (intent != null) {

			String action = intent.getAction();
			if (action == null) {
				Log.d(TAG, "No action specified");

			} else if (action.equals(ACTION_STOP)) {

			} else if (action.equals(ACTION_SEARCH_MATCH)) {

				AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

					@Override
					protected Void doInBackground(Void... params) {

						SeltaNoApplication application = (SeltaNoApplication) getApplicationContext();
						application.getRemoteService();
						return null;
					}
				};
				// Runs on AsyncTask's default executor, not through AsyncTaskExecutor as the
				// receivers do.
				task.execute((Void) null);
			} else if (action.equals(ACTION_SEARCH_CHAT)) {
				AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

					@Override
					protected Void doInBackground(Void... params) {

						SeltaNoApplication application = (SeltaNoApplication) getApplicationContext();
						application.getRemoteService();
						return null;
					}
				};
				task.execute((Void) null);

			} else if (action.equals(ACTION_START)) {
				// ACTION_START and unrecognized actions both end in parseBundle; only a null
				// intent makes the difference.
				Bundle extras = intent.getExtras();
				parseBundle(extras);
			} else {
				onStartImpl(intent, startId);
			}

		} else {
			onStartImpl(intent, startId);
		}
		// START_STICKY makes the system recreate the service after it is killed and call this
		// method again with a null intent.
		return Service.START_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Context context = getApplicationContext();
		context.unregisterReceiver(this.messageReceiver);
		context.unregisterReceiver(this.matchReceiver);
	}

	@Override
	public void onStart(final Intent intent, final int startid) {
		super.onStart(intent, startid);
		onStartImpl(intent, startid);
	}

	/**
	 * implementation of {@link #onStart(Intent, int)}
	 * 
	 * @param intent
	 * @param startId
	 */
	@SuppressLint("NewApi")
	protected void onStartImpl(final Intent intent, final int startId) {
		if (intent == null) {
			Log.d(TAG, "Intent must not be null");
			return;
		}
		Bundle extras = intent.getExtras();
		parseBundle(extras);
	}

	/**
	 * Only the activity class name is read; without that key, the earlier value stays.
	 */
	private void parseBundle(Bundle extras) {
		if (extras != null) {
			if (extras.containsKey(SERVICE_MAIN_ACTIVITY)) {
				parentClassName = extras.getString(SERVICE_MAIN_ACTIVITY);
			}
		}
	}

	@Override
	public IBinder onBind(final Intent intent) {
		// Returning null means clients cannot bind; the service works only when started.
		return null;
	}

	public void showNotification(CharSequence text) {
		showNotification(text, null, null);
	}

	@SuppressLint("NewApi")
	public void showNotification(CharSequence text, Bitmap bm, Bundle extras) {
		Log.d(TAG, "showNotification:" + text);

		// Falls back to SeltaNoActivity when no class name was given or Class.forName cannot find
		// it.
		Class<?> clazz = SeltaNoActivity.class;
		try {
			if (parentClassName != null) {
				clazz = Class.forName(parentClassName);
			}
		} catch (ClassNotFoundException e) {
			Log.e(TAG, e.getMessage(), e);
		}

		Intent intent = new Intent(this, clazz);
		// NEW_TASK is required to start an activity from a service context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (extras != null) {
			intent.putExtras(extras);
		}

		Random random = new Random();
		// A random code from 0 to 99. A repeated code updates the existing PendingIntent's extras,
		// and a new code creates a separate PendingIntent.
		int requestCode = random.nextInt(100);
		PendingIntent contentIntent = PendingIntent.getActivity(this, requestCode,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);

		Notification notification;

		if (ApplicationUtils.hasHoneycomb()) {
			NotificationCompat.Builder builder;
			// Vibration pattern: wait 0 ms, buzz 500, pause 250, buzz 500.
			long[] pattern = { 0, 500, 250, 500 };

			// On wearables the bitmap becomes the background and hides the app icon; without a
			// bitmap the extender stays empty.
			NotificationCompat.WearableExtender wearableExtender = new NotificationCompat.WearableExtender();
			if (bm != null) {
				wearableExtender = new NotificationCompat.WearableExtender()
						.setHintHideIcon(true).setBackground(bm);
			}

			Uri defaultSound = RingtoneManager
					.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

			builder = new NotificationCompat.Builder(SeltaNoService.this)
					.setContentText(text)
					.setContentTitle(getString(R.string.app_name))
					// pending intent to trigger, when notification is pressed
					.setContentIntent(contentIntent)
					// text to appear in status bar
					.setSmallIcon(R.drawable.ic_launcher).setTicker(text)
					.setVibrate(pattern).setAutoCancel(true) // cancel, when
																// pressed
					.setLights(Color.RED, 500, 500)
					.setWhen(System.currentTimeMillis()).setSound(defaultSound)
					.extend(wearableExtender);

			if (bm != null) {
				Resources res = getResources();
				// The bitmap is scaled, without filtering, to the platform's large-icon size,
				// whatever its original dimensions.
				int height = (int) res
						.getDimension(android.R.dimen.notification_large_icon_height);
				int width = (int) res
						.getDimension(android.R.dimen.notification_large_icon_width);
				Bitmap scaledBitmap = Bitmap.createScaledBitmap(bm, width,
						height, false);
				builder = builder.setLargeIcon(scaledBitmap);
			}

			// Priority and category are set only on Jelly Bean and later; older builds use
			// getNotification.
			if (ApplicationUtils.hasJellyBean()) {
				builder = builder
						.setPriority(NotificationCompat.PRIORITY_HIGH);
				builder = builder.setCategory(NotificationCompat.CATEGORY_MESSAGE);
				notification = builder.build();
			} else {
				notification = builder.getNotification();
			}
			// Clearing defaults means only the sound, vibration and lights set explicitly on the
			// builder apply.
			notification.defaults = 0;
			NotificationManager notificationManager = getNotificationManager();
			notificationManager.notify(getNotificationID(), notification);

		} else {
			// Below Honeycomb a simpler notification is built, with no sound, vibration, lights or
			// image.
			notification = new NotificationCompat.Builder(this)
					.setContentText(text)
					.setContentTitle(getString(R.string.app_name))
					.setContentIntent(contentIntent)
					.setSmallIcon(R.drawable.ic_launcher).setAutoCancel(true)
					.setTicker(text).setPriority(Notification.PRIORITY_MAX)
					.setWhen(System.currentTimeMillis()).build();
		}
		notification.flags |= Notification.FLAG_NO_CLEAR;
	}

	/**
	 * The ID is constant, so each new notification replaces the one shown before it.
	 */
	protected int getNotificationID() {
		return RECORD_SERVICE_NOTIFICATION;
	}

	/**
	 * The system service is fetched once and cached in mNM.
	 */
	protected NotificationManager getNotificationManager() {
		if (mNM == null) {
			mNM = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		}
		return mNM;
	}

}
