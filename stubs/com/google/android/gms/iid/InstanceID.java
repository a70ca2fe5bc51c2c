// Stand-in for GCM's InstanceID: one token per installation, made once and kept in the shared preferences "stubs_instance_id".
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

/**
 * getToken ignores sender and scope and makes one random local token, unlike GCM, which obtains
 * tokens from its servers.
 */
public class InstanceID {
	private static final String PREFS = "stubs_instance_id";
	private static final String KEY_TOKEN = "token";

	private final Context context;

	private InstanceID(Context context) {
		this.context = context;
	}

	public static InstanceID getInstance(Context context) {
		return new InstanceID(context.getApplicationContext() != null ? context.getApplicationContext() : context);
	}

	public synchronized String getToken(String authorizedEntity, String scope) throws IOException {
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		String token = prefs.getString(KEY_TOKEN, null);
		if (token == null) {
			token = "stub-" + UUID.randomUUID().toString();
			prefs.edit().putString(KEY_TOKEN, token).commit();
		}
		return token;
	}
}
