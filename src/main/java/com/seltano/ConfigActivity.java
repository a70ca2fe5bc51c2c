package com.seltano;

import android.os.Bundle;

import com.seltano.fragments.SettingsProfileFragment;

/**
 * The first set-up: the profile settings, which move on to the search settings, which open the
 * main screen.
 */
public class ConfigActivity extends TTCBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.material_activity);
		initializeToolbar();

		if (savedInstanceState == null) {
			switchFragment(new SettingsProfileFragment(), false);
		}
	}
}
