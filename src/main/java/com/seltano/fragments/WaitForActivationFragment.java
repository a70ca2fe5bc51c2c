/*
 * Waiting screen for an account that still needs activation. It reuses the shared wait layout with
 * its own message and button label. The button retries the login with the email and password
 * stored in RuntimeProperty, through LoginFragment's performLogin.
 */
package com.seltano.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jalrinor.gui.material.MaterialActivity;
import com.seltano.R;
import com.seltano.prefs.RuntimeProperty;
import com.seltano.service.LoginResult;

public class WaitForActivationFragment extends LoginFragment {


	public WaitForActivationFragment() {
		super();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup v 		= (ViewGroup)inflater.inflate(R.layout.fragment_wait, container, false);

		TextView message    = (TextView) v.findViewById(R.id.wait_message);
		Button btnLogin 	= (Button)v.findViewById(R.id.wait_cancel);
		btnLogin.setText(getString(R.string.wait_activation_button));
		
		message.setText(getString(R.string.wait_activation));
		
		btnLogin.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String email    = RuntimeProperty.LOGIN_USER.get().getString();
				String password = RuntimeProperty.LOGIN_PASSWORD.get().getString();
				
				performLogin(email, password);
			}
		});

		return v;
	}
	
	@Override
	protected void handleLoginError(LoginResult result, String email) {
		// After the base class has handled the error, the screen is replaced by a fresh
		// LoginFragment; the host must be a MaterialActivity or the cast fails.
		super.handleLoginError(result, email);
		
		MaterialActivity activity = (MaterialActivity)getActivity();
		
		LoginFragment fragment = new LoginFragment();
		activity.showFragment(fragment);
	}

}
