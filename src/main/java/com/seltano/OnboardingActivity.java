/*
 * Shows a four-page onboarding pager whose pages are OnboardingContentFragment instances, each
 * told its position through arguments. A page indicator follows the pager, and the action button
 * is visible only while the last page is selected. Both the action button and the close button
 * open StartActivityTTC and finish this activity.
 */
package com.seltano;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.jalrinor.gui.material.MaterialActivity;
import com.seltano.fragments.OnboardingContentFragment;
import com.seltano.widget.TTCOnboardingIndicator;

public class OnboardingActivity extends MaterialActivity {

	/**
	 * Page positions. getCount returns 4 and the last index, ONBOARDING_FREE, controls the action
	 * button, so adding a page means changing both.
	 */
	public static final int ONBOARDING_COUNTDOWN = 0;
	public static final int ONBOARDING_ANONYMOUS = 1;
	public static final int ONBOARDING_MATCH = 2;
	public static final int ONBOARDING_FREE = 3;

	private ViewPager mViewPager;

	private FragmentStatePagerAdapter mPagerAdapter;
	private TTCOnboardingIndicator mPagerAdapterIndicator;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_onboarding);

		initializeToolbar();

		mViewPager = (ViewPager) findViewById(R.id.onboarding_pager);
		final View actionView = findViewById(R.id.onboarding_action);
		final View closeView = findViewById(R.id.onboarding_close);
		
		mPagerAdapterIndicator = (TTCOnboardingIndicator) findViewById(R.id.onboarding_indicator);
		// A state pager adapter may destroy off-screen fragments and rebuild them later through
		// getItem.
		mPagerAdapter = new OnboardingSlidePagerAdapter(getSupportFragmentManager());

		mViewPager.setAdapter(mPagerAdapter);
		mPagerAdapterIndicator.configure(mViewPager);

		// Starts hidden because the pager opens on page 0.
		actionView.setVisibility(View.INVISIBLE);
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(final int position) {
				// Only position 3 shows the button; swiping away from it hides the button again.
				if (position == ONBOARDING_FREE) {
					actionView.setVisibility(View.VISIBLE);
				} else {
					actionView.setVisibility(View.INVISIBLE);
				}

			}

			@Override
			public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(final int state) {
			}

		});

		actionView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				showMainScreen();

			}
		});
		closeView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				showMainScreen();
			}
		});
	}

	protected void showMainScreen() {
		Intent intent = new Intent(this, StartActivityTTC.class);
		startActivity(intent);

		// Finishing removes onboarding from the back stack, so pressing back on the main screen
		// does not return here.
		finish();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	private class OnboardingSlidePagerAdapter extends FragmentStatePagerAdapter {

		public OnboardingSlidePagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {

			final OnboardingContentFragment result = new OnboardingContentFragment();
			Bundle bundle = new Bundle();
			// The position travels in the arguments bundle, which the framework restores when the
			// fragment is recreated.
			bundle.putInt(OnboardingContentFragment.ARG_POSITION, position);
			result.setArguments(bundle);
			return result;
		}

		@Override
		public int getCount() {
			return 4;
		}
	}
}
