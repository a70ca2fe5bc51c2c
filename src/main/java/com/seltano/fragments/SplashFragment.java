/*
 * Chooses where the app goes at launch and then closes the splash activity. If the remote service
 * reports a session, the main screen opens. Otherwise stored credentials are used for a login, and
 * without credentials onboarding is shown on the first start of a new version name, or the login
 * screen otherwise. The check starts from an AsyncTask in onCreate, and every show method does
 * nothing once the fragment is detached.
 */
package com.seltano.fragments;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrinor.basic.utils.ObjectUtils;
import com.jalrinor.basic.utils.TextUtils;
import com.seltano.BuildConfig;
import com.seltano.OnboardingActivity;
import com.seltano.R;
import com.seltano.StartActivityTTC;
import com.seltano.SeltaNoActivity;
import com.seltano.SeltaNoApplication;
import com.seltano.prefs.RuntimeProperty;
import com.seltano.service.ISeltaNoRemoteService;
import com.seltano.service.LoginResult;

public class SplashFragment extends LoginFragment {

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Runs performCheck in an AsyncTask so the service calls are not made inside onCreate on
		// the main thread.
		AsyncTask task = new AsyncTask() {
			@Override
			protected Object doInBackground(Object[] params) {
				performCheck();
				return null;
			}
		}; 
        
		task.execute();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	protected void performCheck() {
		FragmentActivity activity = getActivity();
		// getActivity() is null when the fragment is no longer attached, and then no navigation
		// happens.
		if (activity != null) {
			SeltaNoApplication application = (SeltaNoApplication) activity.getApplicationContext();
			final ISeltaNoRemoteService service = application.getRemoteService();
			
			boolean loggedIn = service.isLoggedIn();
			if (loggedIn) {
				showMainScreen();
			}
			else {
				final String email = RuntimeProperty.LOGIN_USER.get().getString();
				final String password = RuntimeProperty.LOGIN_PASSWORD.get().getString();
				if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)) {
					AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
						@Override
						protected Void doInBackground(Void... params) {
							LoginResult result = service.login(email, password);
							// A null or unsuccessful login result sends the user to the login
							// screen.
							if ((result != null) && result.isSuccessful()) {
								showMainScreen();
							}
							else {
								showLoginScreen();
							}
							return null;
						}
					};
					
					task.execute((Void) null);
				}
				else {
					String lastAppVersionName = RuntimeProperty.LAST_VERSION_NAME.get().getString();
					
					// True whenever the stored version name differs from this build's, including
					// when none was stored yet. The new name is saved before onboarding starts, so
					// onboarding appears once per version.
					boolean firstStart = !ObjectUtils.equals(BuildConfig.VERSION_NAME, lastAppVersionName);
					
					if (firstStart) {
						RuntimeProperty.LAST_VERSION_NAME.get().setString(BuildConfig.VERSION_NAME);
						showOnboarding();
					}
					else {
						showLoginScreen();
					}
				}
			}
		}
	}

	protected void showLoginScreen() {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			Intent intent = new Intent(activity, StartActivityTTC.class);
			activity.startActivity(intent);
			activity.finish();
		}
	}

	protected void showOnboarding() {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			Intent intent = new Intent(activity, OnboardingActivity.class);
			activity.startActivity(intent);
			activity.finish();
		}
	}

	protected void showMainScreen() {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			Intent intent = new Intent(activity, SeltaNoActivity.class);
			activity.startActivity(intent);
			activity.finish();
		}
	}

	/**
	 * Only inflates the splash layout; all navigation comes from performCheck.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_splash, container, false);
	}

}
