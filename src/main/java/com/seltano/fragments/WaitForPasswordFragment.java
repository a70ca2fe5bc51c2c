/*
 * Waiting screen shown after a password request: it fills the shared wait layout with
 * password-specific texts, and its button returns to WelcomeFragment through the host
 * MaterialActivity's switchFragment. Unlike the activation screen it extends the plain Fragment,
 * so it has no login logic of its own.
 */
package com.seltano.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jalrinor.gui.material.MaterialActivity;
import com.seltano.R;

public class WaitForPasswordFragment extends Fragment {

	public WaitForPasswordFragment() {
		super();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup v 		= (ViewGroup)inflater.inflate(R.layout.fragment_wait, container, false);

		TextView message    = (TextView) v.findViewById(R.id.wait_message);
		// The button keeps the wait_cancel id from the shared layout; only its label changes.
		Button btnLogin 	= (Button)v.findViewById(R.id.wait_cancel);
		btnLogin.setText(getString(R.string.wait_password_button));
		
		message.setText(getString(R.string.wait_password));
		
		btnLogin.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MaterialActivity activity = (MaterialActivity)getActivity();
				
				WelcomeFragment welcomeFragment    = new WelcomeFragment();
				activity.switchFragment(welcomeFragment, false);
			}
		});
		
		return v;
	}
	
}
