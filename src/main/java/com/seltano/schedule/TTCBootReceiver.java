package com.seltano.schedule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Sets the background alarm again after the device has started. TTCAlarmReceiver enables this
 * receiver when it sets the alarm and disables it when the alarm is cancelled.
 */
public class TTCBootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
			new TTCAlarmReceiver().setAlarm(context);
		}
	}
}
