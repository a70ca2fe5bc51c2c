/*
 * Call start once to build a Google API client with the Plus API, with this object as both the
 * connection and the failure listener. A successful connection reaches onConnected, which loads
 * the "me" profile and gets the answer in onResult. A failed connection goes straight to
 * onAuthFailure, and a suspension is only logged.
 */
package com.jalrinor.gui.material.util;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.plus.People;
import com.google.android.gms.plus.Plus;

/**
 * Signs in with Google: connects to Google+ and loads the signed-in person's profile, which
 * subclasses read in onResult. The activity hears of the outcome through Callbacks.
 */
public class LoginAndAuthHelper implements GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener, ResultCallback<People.LoadPeopleResult> {
	private static final String TAG = "LoginAndAuthHelper";

	public interface Callbacks {
		void onPlusInfoLoaded(String accountName);

		void onAuthFailure(String accountName);
	}

	protected final Activity mActivity;
	protected final Callbacks mCallbacks;
	protected String mAccountName;
	private GoogleApiClient mGoogleApiClient;

	public LoginAndAuthHelper(Activity activity, Callbacks callbacks, String accountName) {
		mActivity = activity;
		mCallbacks = callbacks;
		mAccountName = accountName;
	}

	public void start() {
		GoogleApiClient.Builder builder = new GoogleApiClient.Builder(mActivity).addApi(Plus.API)
				.addConnectionCallbacks(this).addOnConnectionFailedListener(this);
		// Without an account name the client chooses the account itself.
		if (mAccountName != null) {
			builder.setAccountName(mAccountName);
		}
		mGoogleApiClient = builder.build();
		mGoogleApiClient.connect();
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		// Fill in the account that actually connected, so later callbacks pass a name.
		if (mAccountName == null) {
			mAccountName = Plus.AccountApi.getAccountName(mGoogleApiClient);
		}
		Log.d(TAG, "Connected as " + mAccountName);
		Plus.PeopleApi.load(mGoogleApiClient, "me").setResultCallback(this);
	}

	@Override
	public void onConnectionSuspended(int cause) {
		Log.d(TAG, "onConnectionSuspended: " + cause);
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		Log.d(TAG, "onConnectionFailed: " + result);
		// If no account was given at construction, this can still be null here.
		mCallbacks.onAuthFailure(mAccountName);
	}

	@Override
	public void onResult(People.LoadPeopleResult peopleData) {
		// The status decides: success reports the profile as loaded, and anything else reports an
		// auth failure.
		if (peopleData.getStatus().isSuccess()) {
			mCallbacks.onPlusInfoLoaded(mAccountName);
		} else {
			mCallbacks.onAuthFailure(mAccountName);
		}
	}
}
