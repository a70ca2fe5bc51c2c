/*
 * Holds shared code values for profile gender, license level and search kind. It also maps a
 * search kind to a localized label read from string resources.
 */
package com.seltano.prefs;

import android.content.Context;

import com.seltano.R;

public class PropertyConstants {

    public static final String PROFILE_GENDER_MALE = "m";
	public static final String PROFILE_GENDER_FEMALE = "f";
	public static final String PROFILE_GENDER_BOTH = "both";
	
	public static final int LICENSE_NORMAL = 0;
	public static final int LICENSE_PREMIUM = 1;
	
	/**
	 * Search kind codes start at 1, and RuntimeProperty.SEARCH_KIND defaults to
	 * SEARCH_KIND_FRIEND.
	 */
	public static final int SEARCH_KIND_FRIEND = 1;
	public static final int SEARCH_KIND_FUN = 2;
	public static final int SEARCH_KIND_RELATION = 3;
	
	/**
	 * Maps a SEARCH_KIND value to its label. Any other
	 * value, such as 0, returns null.
	 */
	public static String getSearchKindLabel(Context context, int searchKind) {
		String message = null;

		// Each case breaks, so at most one string resource is read.
		switch (searchKind) {
		case SEARCH_KIND_FUN:
			message = context.getString(R.string.settings_search_target_fun);
			break;
		case SEARCH_KIND_FRIEND:
			message = context.getString(R.string.settings_search_target_friend);
			break;
		case SEARCH_KIND_RELATION:
			message = context
					.getString(R.string.settings_search_target_relation);
			break;
		}

		
		return message;
	}
	
}
