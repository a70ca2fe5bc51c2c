/*
 * Splash screen: a full-screen activity that shows a SplashFragment on creation without adding it
 * to the back stack.
 */
package com.seltano;

import android.os.Bundle;

import com.seltano.fragments.SplashFragment;

public class TTCSplashActivity extends TTCFullscreenActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		SplashFragment fragment = new SplashFragment();
		switchFragment(fragment, false);
	}

}
