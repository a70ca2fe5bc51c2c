/*
 * Opens a full-screen activity whose only content is a WelcomeFragment, placed through
 * switchFragment when the activity is created.
 */
package com.seltano;

import android.os.Bundle;

import com.seltano.fragments.WelcomeFragment;

public class StartActivityTTC extends TTCFullscreenActivity {



  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    WelcomeFragment fragment = new WelcomeFragment();

    switchFragment(fragment, false);
  }
}
