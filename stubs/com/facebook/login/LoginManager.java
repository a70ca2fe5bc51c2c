// Stand-in for the Facebook SDK's LoginManager: signs in the stand-in's account (see FacebookSdk) or logs out.
package com.facebook.login;

import android.support.v4.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.Profile;

import org.json.JSONObject;

import java.util.Collection;

public class LoginManager {
	private static final LoginManager INSTANCE = new LoginManager();

	private FacebookCallback<LoginResult> callback;

	public static LoginManager getInstance() {
		return INSTANCE;
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
		this.callback = callback;
	}

	/**
	 * Answers at once through the registered callback: onSuccess with the stand-in's account, or onCancel when none
	 * is set.
	 */
	public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
		JSONObject account = FacebookSdk.getStubAccount();
		if (account == null) {
			if (callback != null) {
				callback.onCancel();
			}
			return;
		}
		String id = account.optString("id");
		AccessToken token = new AccessToken("stub-fb-token-" + id, id);
		AccessToken.setCurrentAccessToken(token);
		Profile.setCurrentProfile(new Profile(id, account.optString("first_name"), account.optString("last_name")));
		if (callback != null) {
			callback.onSuccess(new LoginResult(token));
		}
	}

	public void logOut() {
		AccessToken.setCurrentAccessToken(null);
		Profile.setCurrentProfile(null);
	}
}
