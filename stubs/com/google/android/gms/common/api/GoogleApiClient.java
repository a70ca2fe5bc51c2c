// Stand-in for Google Play services' GoogleApiClient: connect() answers at once through the registered callbacks.
// With Plus.API added and no account in the system property "stubs.google.account" (see Plus), it reports SIGN_IN_REQUIRED.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.plus.Plus;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Play services, connect() runs the listeners synchronously on the calling thread, and this
 * class never calls onConnectionSuspended; the listener lists are copied before each loop, so a
 * callback may register more listeners without disturbing the loop.
 */
public class GoogleApiClient {
	private static final String TAG = "GoogleApiClient(stub)";

	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);

		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	public static class Builder {
		private final Context context;
		private final List<Api> apis = new ArrayList<Api>();
		private final List<ConnectionCallbacks> callbacks = new ArrayList<ConnectionCallbacks>();
		private final List<OnConnectionFailedListener> failedListeners = new ArrayList<OnConnectionFailedListener>();

		public Builder(Context context) {
			this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		}

		public Builder addApi(Api api) {
			apis.add(api);
			return this;
		}

		/**
		 * The account name is ignored; the account comes from the Plus system properties.
		 */
		public Builder setAccountName(String accountName) {
			return this;
		}

		public Builder addConnectionCallbacks(ConnectionCallbacks listener) {
			callbacks.add(listener);
			return this;
		}

		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
			failedListeners.add(listener);
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient(this);
		}
	}

	private final Builder builder;
	private boolean connected;

	private GoogleApiClient(Builder builder) {
		this.builder = builder;
	}

	public Context getContext() {
		return builder.context;
	}

	public void connect() {
		if (builder.apis.contains(Plus.API) && Plus.getSignedInPerson() == null) {
			Log.d(TAG, "connect: no Google account set in " + Plus.ACCOUNT_PROPERTY);
			ConnectionResult result = new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED);
			for (OnConnectionFailedListener listener : new ArrayList<OnConnectionFailedListener>(builder.failedListeners)) {
				listener.onConnectionFailed(result);
			}
			return;
		}
		connected = true;
		for (ConnectionCallbacks callback : new ArrayList<ConnectionCallbacks>(builder.callbacks)) {
			callback.onConnected(null);
		}
	}

	public boolean isConnected() {
		return connected;
	}
}
