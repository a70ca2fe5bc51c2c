package com.jalrinor.gui.material;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * A fragment that names its screen: the title goes to the activity when the fragment shows, and
 * the analytics id is reported when the fragment comes back through the back stack.
 */
public abstract class MaterialFragment extends Fragment {

	protected abstract String getTitle();

	public abstract String getAnalyticsId();

	@Override
	public void onResume() {
		super.onResume();
		FragmentActivity activity = getActivity();
		String title = getTitle();
		if (activity instanceof MaterialActivity && title != null) {
			activity.setTitle(title);
		}
	}
}
