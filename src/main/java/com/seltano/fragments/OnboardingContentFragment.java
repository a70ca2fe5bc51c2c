/*
 * Shows one onboarding page. onCreate reads its position from the arguments, and onCreateView
 * fills the title, subtitle and image from one of four resource sets. Arguments must be set before
 * onCreate, because getArguments() is dereferenced directly.
 */
package com.seltano.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltano.R;

public class OnboardingContentFragment extends Fragment {

	public static final String	ARG_POSITION	= "position";

	/**
	 * This is a zero-based page index; a missing argument defaults it to the first page.
	 */
	private int					mPosition		= 0;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mPosition = getArguments().getInt(ARG_POSITION, 0);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		final ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_onboarding_content, container, false);

		final TextView title = (TextView) rootView.findViewById(R.id.onboarding_content_title);
		final TextView subtitle = (TextView) rootView.findViewById(R.id.onboarding_content_subtitle);
		final ImageView image = (ImageView) rootView.findViewById(R.id.onboarding_content_image);

		// A position outside 0–3, such as 4, matches no case, and the views keep whatever the
		// layout defines.
		switch (mPosition) {
		case 0:
			title.setText(R.string.onboarding1_title);
			subtitle.setText(R.string.onboarding1_message);
			image.setImageResource(R.drawable.onboarding1);
			break;
		case 1:
			title.setText(R.string.onboarding2_title);
			subtitle.setText(R.string.onboarding2_message);
			image.setImageResource(R.drawable.onboarding2);
			break;
		case 2:
			title.setText(R.string.onboarding3_title);
			subtitle.setText(R.string.onboarding3_message);
			image.setImageResource(R.drawable.onboarding3);
			break;
		case 3:
			title.setText(R.string.onboarding4_title);
			subtitle.setText(R.string.onboarding4_message);
			image.setImageResource(R.drawable.onboarding4);
			break;
		}

		return rootView;
	}

}
