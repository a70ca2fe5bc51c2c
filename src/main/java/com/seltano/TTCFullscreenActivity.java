/*
 * Full-screen variant of TTCBaseActivity: onCreate sets the fullscreen layout, initializes the
 * toolbar and turns off the action bar title, home icon, up arrow and home button. showTitle
 * returns false, and getMenuId supplies menu_fullscreen.
 */
package com.seltano;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

public class TTCFullscreenActivity extends TTCBaseActivity {

	private static final String TAG = "FullscreenActivity";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fullscreen);

		initializeToolbar();
		ActionBar supportActionBar = getSupportActionBar();
		supportActionBar.setDisplayShowTitleEnabled(false);
		supportActionBar.setDisplayShowHomeEnabled(false);
		supportActionBar.setDisplayHomeAsUpEnabled(false);
		supportActionBar.setHomeButtonEnabled(false);
	}
	
	@Override
	protected boolean showTitle() {
		return false;
	}
	
	@Override
	protected int getMenuId() {
		return R.menu.menu_fullscreen;
	}
}
