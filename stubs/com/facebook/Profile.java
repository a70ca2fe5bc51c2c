// Stand-in for the Facebook SDK's Profile: id and names of the account the stand-in login signed in.
package com.facebook;

import android.net.Uri;

/**
 * Keeps the current profile only in a static field, unlike the SDK, which also caches it and
 * notifies profile trackers.
 */
public class Profile {
	private static Profile currentProfile;

	private final String id;
	private final String firstName;
	private final String lastName;

	public Profile(String id, String firstName, String lastName) {
		this.id = id;
		this.firstName = firstName;
		this.lastName = lastName;
	}

	public static synchronized Profile getCurrentProfile() {
		return currentProfile;
	}

	public static synchronized void setCurrentProfile(Profile profile) {
		currentProfile = profile;
	}

	public String getId() {
		return id;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public Uri getProfilePictureUri(int width, int height) {
		return Uri.parse("https://graph.facebook.com/" + id + "/picture?width=" + width + "&height=" + height);
	}

	public Uri getLinkUri() {
		return Uri.parse("https://www.facebook.com/" + id);
	}
}
