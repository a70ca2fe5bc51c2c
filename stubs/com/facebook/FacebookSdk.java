// Stand-in for the Facebook SDK entry point: remembers the application; a new application starts signed out.
// The account that a LoginButton tap signs in comes from system properties: "stubs.facebook.email" (unset = no account,
// the login reports a cancel), "stubs.facebook.first_name", "stubs.facebook.last_name", "stubs.facebook.id" (optional).
package com.facebook;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class FacebookSdk {
	public static final String EMAIL_PROPERTY = "stubs.facebook.email";
	public static final String FIRST_NAME_PROPERTY = "stubs.facebook.first_name";
	public static final String LAST_NAME_PROPERTY = "stubs.facebook.last_name";
	public static final String ID_PROPERTY = "stubs.facebook.id";

	private static Context applicationContext;

	private FacebookSdk() {
	}

	public static synchronized void sdkInitialize(Context context) {
		Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		if (app != applicationContext) {
			applicationContext = app;
			AccessToken.setCurrentAccessToken(null);
			Profile.setCurrentProfile(null);
		}
	}

	/**
	 * The stand-in's Facebook account as the Graph "me" object (id, email, name, first_name, last_name), or null
	 * when none is set.
	 */
	public static JSONObject getStubAccount() {
		String email = System.getProperty(EMAIL_PROPERTY);
		if (email == null || email.isEmpty()) {
			return null;
		}
		String firstName = System.getProperty(FIRST_NAME_PROPERTY, "");
		String lastName = System.getProperty(LAST_NAME_PROPERTY, "");
		String id = System.getProperty(ID_PROPERTY);
		if (id == null || id.isEmpty()) {
			id = String.valueOf(Math.abs((long) email.hashCode()));
		}
		try {
			JSONObject account = new JSONObject();
			account.put("id", id);
			account.put("email", email);
			account.put("name", (firstName + " " + lastName).trim());
			account.put("first_name", firstName);
			account.put("last_name", lastName);
			return account;
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
