// Stand-in for Google Play services' LocationServices: the fused provider hands on what Android's LocationManager knows.
// A request gets the last known GPS (else network) location at once, then the later fixes of both providers.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Each Play services listener maps to one Android forwarder, which removeLocationUpdates looks up
 * to unregister; without location permission a request only logs a warning.
 */
public final class LocationServices {
	private static final String TAG = "LocationServices(stub)";

	public static final Api API = new Api("LocationServices.API");

	public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

	public static class FusedLocationProviderApi {
		private static final String[] PROVIDERS = { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER };

		private final Map<LocationListener, android.location.LocationListener> forwarders = new HashMap<LocationListener, android.location.LocationListener>();

		public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
			LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
			removeLocationUpdates(client, listener);
			try {
				Location last = null;
				for (String provider : PROVIDERS) {
					if (last == null && manager.getAllProviders().contains(provider)) {
						last = manager.getLastKnownLocation(provider);
					}
				}
				android.location.LocationListener forwarder = new android.location.LocationListener() {
					public void onLocationChanged(Location location) {
						listener.onLocationChanged(location);
					}

					public void onStatusChanged(String provider, int status, Bundle extras) {
					}

					public void onProviderEnabled(String provider) {
					}

					public void onProviderDisabled(String provider) {
					}
				};
				for (String provider : PROVIDERS) {
					if (manager.getAllProviders().contains(provider)) {
						manager.requestLocationUpdates(provider, request.getFastestInterval(), 0f, forwarder, Looper.getMainLooper());
					}
				}
				forwarders.put(listener, forwarder);
				// Unlike the fused provider, the last known fix reaches the listener synchronously
				// on the caller's thread, before any later fix arrives on the main looper.
				if (last != null) {
					listener.onLocationChanged(last);
				}
			} catch (SecurityException e) {
				Log.w(TAG, "no location permission", e);
			}
		}

		public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
			android.location.LocationListener forwarder = forwarders.remove(listener);
			if (forwarder != null) {
				LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
				manager.removeUpdates(forwarder);
			}
		}
	}

	private LocationServices() {
	}
}
