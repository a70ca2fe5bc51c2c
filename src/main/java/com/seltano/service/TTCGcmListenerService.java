package com.seltano.service;

import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;
import com.seltano.SeltaNoApplication;

/**
 * Receives the push payloads and hands each to the remote service's SeltaNoGCM.
 */
public class TTCGcmListenerService extends GcmListenerService {

	@Override
	public void onMessageReceived(String from, Bundle data) {
		SeltaNoApplication application = (SeltaNoApplication) getApplication();
		SeltaNoRemoteService service = (SeltaNoRemoteService) application.getRemoteService();
		service.getGcm().onMessageReceived(from, data);
	}
}
