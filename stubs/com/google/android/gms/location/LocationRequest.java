// Stand-in for Google Play services' LocationRequest: how often location updates come.
// The stand-in asks Android's providers at the fastest interval; the interval and priority are taken and not used.
package com.google.android.gms.location;

public class LocationRequest {
	public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;
	public static final int PRIORITY_LOW_POWER = 104;

	private long fastestInterval = 600000L;

	public static LocationRequest create() {
		return new LocationRequest();
	}

	public LocationRequest setInterval(long millis) {
		return this;
	}

	public LocationRequest setFastestInterval(long millis) {
		fastestInterval = millis;
		return this;
	}

	public LocationRequest setPriority(int priority) {
		return this;
	}

	public long getFastestInterval() {
		return fastestInterval;
	}
}
