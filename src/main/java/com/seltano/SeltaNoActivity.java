/*
 * Every way to a screen ends in switchFragment. An incoming intent goes through handleIntent to
 * showAppView or openChat, a drawer pick goes through onNavDrawerItemSelected to showAppView, and
 * a match broadcast goes through matchReceiver to an AgreementFragment. The drawer lists
 * NAV_DRAWER_ITEMS and takes each title from getDrawerTitleId. The receiver and the online flag
 * are set in onResume and undone in onPause, and these two must stay paired. The account box is
 * filled from RuntimeProperty profile values.
 */
package com.seltano;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seltano.fragments.AboutFragment;
import com.seltano.fragments.AgreementFragment;
import com.seltano.fragments.MatchConversationFragment;
import com.seltano.fragments.MatchesFragment;
import com.seltano.fragments.SearchFragment;
import com.seltano.fragments.SettingsProfileFragment;
import com.seltano.fragments.SettingsSearchFragment;
import com.seltano.fragments.UpgradeFragment;
import com.seltano.prefs.RuntimeProperty;
import com.seltano.task.OnlineStateTask;

/**
 * The main screen after login. Its drawer leads to the six views that push messages name in
 * "extra_appview" (1 search, 2 matches, 3 search settings, 4 profile settings, 5 upgrade, 6 about);
 * "extra_chatid" opens the chat with that user. While shown, the user is online and a new match
 * opens the new-match screen.
 */
public class SeltaNoActivity extends InAppActivity {
	private static final String TAG = "SeltaNoActivity";

	public static final String EXTRA_CHATID = "extra_chatid";
	public static final String EXTRA_APPVIEW = "extra_appview";

	public static final int VIEW_SEARCH = 1;
	public static final int VIEW_MATCHES = 2;
	public static final int VIEW_SEARCH_SETTINGS = 3;
	public static final int VIEW_PROFILE_SETTINGS = 4;
	public static final int VIEW_UPGRADE = 5;
	public static final int VIEW_ABOUT = 6;

	/**
	 * This is the drawer's order; each id also needs a case in getDrawerTitleId and in
	 * showAppView.
	 */
	private static final int[] NAV_DRAWER_ITEMS = { VIEW_SEARCH, VIEW_MATCHES, VIEW_SEARCH_SETTINGS,
			VIEW_PROFILE_SETTINGS, VIEW_UPGRADE, VIEW_ABOUT };

	private final BroadcastReceiver matchReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// The id is -1 when the extra is missing; only positive ids open a screen.
			int userID = intent.getIntExtra(SeltaNoService.EXTRA_USERID, -1);
			if (userID > 0) {
				Fragment fragment = new AgreementFragment();
				Bundle arguments = new Bundle();
				arguments.putInt(AgreementFragment.EXTRA_USERID, userID);
				fragment.setArguments(arguments);
				// Switched with true, as openChat does; drawer views pass false.
				switchFragment(fragment, true);
				// The match is on screen, so no notification is needed for it.
				if (isOrderedBroadcast()) {
					abortBroadcast();
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.material_activity);
		initializeToolbar();

		// On recreation the intent is not handled again, so the view is not switched a second
		// time.
		if (savedInstanceState == null) {
			handleIntent(getIntent());
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent returning the newest intent, for example after a later recreation.
		setIntent(intent);
		handleIntent(intent);
	}

	private void handleIntent(Intent intent) {
		int chatID = intent.getIntExtra(EXTRA_CHATID, -1);
		String appView = intent.getStringExtra(EXTRA_APPVIEW);

		// A chat id wins over an app view: the matches view is shown first and the chat is then
		// switched in. For example, chat 42 gives the matches view, then the conversation with
		// user 42.
		if (chatID > 0) {
			showAppView(VIEW_MATCHES);
			openChat(chatID);
		} else if (appView != null) {
			int view = VIEW_SEARCH;
			try {
				// "  3 " trims to 3, the search settings. "x" leaves VIEW_SEARCH, and a number
				// outside 1 to 6 falls to the search in showAppView.
				view = Integer.parseInt(appView.trim());
			} catch (NumberFormatException e) {
				Log.d(TAG, "Unknown app view: " + appView);
			}
			showAppView(view);
		} else {
			showAppView(VIEW_SEARCH);
		}
	}

	/**
	 * Shows one of the drawer's views (VIEW_*); an unknown one shows the search.
	 */
	public void showAppView(int view) {
		Fragment fragment;
		switch (view) {
		case VIEW_MATCHES:
			fragment = new MatchesFragment();
			break;
		case VIEW_SEARCH_SETTINGS:
			fragment = new SettingsSearchFragment();
			break;
		case VIEW_PROFILE_SETTINGS:
			fragment = new SettingsProfileFragment();
			break;
		case VIEW_UPGRADE:
			fragment = new UpgradeFragment();
			break;
		case VIEW_ABOUT:
			fragment = new AboutFragment();
			break;
		default:
			// Reset so the drawer marks the search item; for example, 9 selects search, not 9.
			view = VIEW_SEARCH;
			fragment = new SearchFragment();
			break;
		}
		selectNavDrawerItem(view);
		switchFragment(fragment, false);
		restoreTitle();
	}

	private void openChat(int userID) {
		Fragment fragment = new MatchConversationFragment();
		Bundle arguments = new Bundle();
		arguments.putInt(MatchConversationFragment.EXTRA_USERID, userID);
		fragment.setArguments(arguments);
		switchFragment(fragment, true);
	}

	@Override
	protected int[] getNavDrawerItems() {
		return NAV_DRAWER_ITEMS;
	}

	@Override
	protected int getDrawerTitleId(int item) {
		switch (item) {
		case VIEW_SEARCH:
			return R.string.navdrawer_item_search;
		case VIEW_MATCHES:
			return R.string.navdrawer_item_matches;
		case VIEW_SEARCH_SETTINGS:
			return R.string.label_settings_search;
		case VIEW_PROFILE_SETTINGS:
			return R.string.label_settings_profile;
		case VIEW_UPGRADE:
			return R.string.navdrawer_item_settings_upgrade;
		case VIEW_ABOUT:
			return R.string.material_navdrawer_item_about;
		default:
			// -1 for ids that are not in NAV_DRAWER_ITEMS.
			return -1;
		}
	}

	@Override
	protected void onNavDrawerItemSelected(int item) {
		// Drawer picks reuse the push-message path, so both show the same fragment for an id.
		showAppView(item);
	}

	@Override
	public void setupAccountBox() {
		super.setupAccountBox();
		TextView nameView = (TextView) findViewById(R.id.material_account_name);
		ImageView imageView = (ImageView) findViewById(R.id.material_account_image);
		// Layouts without the account box are left as the base class set them up.
		if (nameView == null || imageView == null) {
			return;
		}
		String firstName = RuntimeProperty.PROFILE_FIRSTNAME.get().getString();
		String lastName = RuntimeProperty.PROFILE_LASTNAME.get().getString();
		// trim drops the space when one part is empty; for example, "Ana" and "" give "Ana".
		nameView.setText((firstName + " " + lastName).trim());

		String thumbnail = RuntimeProperty.PROFILE_THUMBNAIL.get().getString();
		// Glide is given the application context, so the load is not tied to this activity's
		// lifecycle; the placeholder shows until the picture arrives.
		Glide.with(getApplicationContext()).load(thumbnail).centerCrop()
				.placeholder(R.drawable.person_image_empty).into(imageView);
	}

	public Location getLastLocation() {
		// The app's Application must be a SeltaNoApplication, or the cast throws.
		SeltaNoApplication application = (SeltaNoApplication) getApplication();
		return application.getLastLocation();
	}

	@Override
	protected void onResume() {
		super.onResume();
		IntentFilter filter = new IntentFilter(SeltaNoApplication.ACTION_MATCH);
		// Ahead of SeltaNoService, which would otherwise notify of the match.
		filter.setPriority(2);
		// Only broadcasts sent with PERMISSION_BROADCAST held reach the receiver.
		registerReceiver(matchReceiver, filter, SeltaNoApplication.PERMISSION_BROADCAST, null);

		// Sends true on resume; onPause sends false.
		new OnlineStateTask(this).execute(true);
	}

	@Override
	protected void onPause() {
		// Undoes the registration made in onResume; unregistering a receiver that is not
		// registered throws.
		unregisterReceiver(matchReceiver);
		new OnlineStateTask(this).execute(false);
		super.onPause();
	}
}
