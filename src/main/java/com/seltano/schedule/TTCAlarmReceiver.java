package com.seltano.schedule;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

import com.seltano.SeltaNoApplication;
import com.seltano.service.ISeltaNoRemoteService;

public class TTCAlarmReceiver extends WakefulBroadcastReceiver {
	private static final String TAG = "TTCAlarmReceiver";

	private AlarmManager alarmMgr;
	private PendingIntent alarmIntent;

	@Override
	public void onReceive(Context context, Intent intent) {

		Log.d(TAG, "onReceive");
		
		// Assumes the application object is a SeltaNoApplication; any other application
		// class throws ClassCastException here.
		SeltaNoApplication application = (SeltaNoApplication) context.getApplicationContext();
		
		ISeltaNoRemoteService service = application.getRemoteService();

		service.checkConnectivity();
	}

	public void setAlarm(Context context) {
		alarmMgr = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		Intent alarmIntentReceiver = new Intent(context, TTCAlarmReceiver.class);
		// Request code 0 and no flags yield an equal PendingIntent on every call, so setting the
		// alarm again replaces the previous one instead of adding another.
		alarmIntent = PendingIntent.getBroadcast(context, 0,
				alarmIntentReceiver, 0);
		int intervalInMinutes = 15;
		// 15 * 60 * 1000 = 900000 ms. The long literals keep the product in long arithmetic.
		long pollingCycle = (intervalInMinutes * 60L * 1000L);
		// The first trigger is one polling cycle from now, and so is the repeat interval.
		alarmMgr.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
				SystemClock.elapsedRealtime() + pollingCycle, pollingCycle, alarmIntent);

		// Enable {@code TTCBootReceiver} to automatically restart the alarm
		// when the
		// device is rebooted.
		ComponentName receiver = new ComponentName(context,
				TTCBootReceiver.class);
		PackageManager pm = context.getPackageManager();
        
		// DONT_KILL_APP keeps the running process alive while the component state changes.
		pm.setComponentEnabledSetting(receiver,
				PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
				PackageManager.DONT_KILL_APP);
	}

	public void cancelAlarm(Context context) {
		// If the alarm has been set, cancel it.
		if (alarmMgr != null) {
			alarmMgr.cancel(alarmIntent);
		}

		// Disable {@code TTCBootReceiver} so that it doesn't automatically
		// restart the
		// alarm when the device is rebooted.
		ComponentName receiver = new ComponentName(context,
				TTCBootReceiver.class);
		PackageManager pm = context.getPackageManager();

		pm.setComponentEnabledSetting(receiver,
				PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
				PackageManager.DONT_KILL_APP);
	}
}
