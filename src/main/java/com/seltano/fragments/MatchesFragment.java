/*
 * Shows the user's stored matches in a list that refreshes on status, chat and send broadcasts and
 * can be filtered from the action bar search view. performCreateView, called through onCreateView,
 * reads the sorted matches from the application's datasource. If there are none it shows an empty
 * panel whose button opens SearchFragment; otherwise it builds matchAdapter. onResume registers
 * two receivers on the application context and onPause unregisters them, so each pause must follow
 * a resume. Tapping a row opens MatchConversationFragment for that row's user ID.
 */
package com.seltano.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Filter;
import android.widget.ListView;

import com.jalrinor.basic.utils.ListUtils;
import com.jalrinor.basic.utils.LogHelper;
import com.jalrinor.gui.material.MaterialActivity;
import com.jalrinor.gui.material.MaterialFragment;
import com.seltano.R;
import com.seltano.SeltaNoApplication;
import com.seltano.adapter.MatchAdapter;
import com.seltano.database.MatchEntity;
import com.seltano.database.MatchSQLTable;
import com.seltano.database.SeltaNoSQLDataSource;

import java.util.List;

public class MatchesFragment extends MaterialFragment implements AdapterView.OnItemClickListener,
		SearchView.OnQueryTextListener {

	private static final String	TAG	= LogHelper.makeLogTag(MatchesFragment.class);

	private ListView			matchList;

	/**
	 * Stays null when no matches were loaded. The receivers, onResume and onQueryTextChange check
	 * for null; onItemClick does not need to, because the list only gets its click listener once
	 * the adapter exists.
	 */
	private MatchAdapter		matchAdapter;

	/**
	 * A new instance is built on every onResume and dropped in onPause, so the same object is
	 * registered and unregistered on the application context.
	 */
	private BroadcastReceiver statusReceiver;

	private BroadcastReceiver messageReceiver;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this, onCreateOptionsMenu is never called and the search item is never added.
		setHasOptionsMenu(true);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Registering here and unregistering in onPause pairs the two calls once per resume/pause
		// cycle. Broadcasts sent while paused are not received.
		initBroadcast();

		final MaterialActivity activity = (MaterialActivity) getActivity();

		final ActionBar actionBar = activity.getSupportActionBar();
		// The action bar may be absent; then the title and drawer sync are skipped.
		if (actionBar != null) {
			actionBar.setDisplayShowCustomEnabled(false);
			actionBar.setDisplayShowTitleEnabled(true);
			final String title = getString(R.string.navdrawer_item_matches);
			activity.setTitle(title);

			activity.syncDrawer();
		}

		// Redraws the existing rows when the screen returns, because no broadcast reached the
		// adapter while paused.
		if (matchAdapter != null) {
			matchAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		final FragmentActivity activity = getActivity();
		final Context applicationContext = activity.getApplicationContext();
		// Both calls rely on initBroadcast having run in onResume. Android throws
		// IllegalArgumentException when unregistering a receiver that is not registered.
		applicationContext.unregisterReceiver(statusReceiver);
		applicationContext.unregisterReceiver(messageReceiver);
	}

	protected void initBroadcast() {
		// The activity is captured as final so the anonymous receivers below can post their work
		// through it.
		final FragmentActivity activity = getActivity();
		final Context applicationContext = activity.getApplicationContext();

		statusReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(final Context pContext, final Intent pIntent) {
				// runOnUiThread keeps the adapter notification on the UI thread, which list
				// adapters require.
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						if (matchAdapter != null) {
							matchAdapter.notifyDataSetChanged();
						}
					}
				});
			}
		};

		final IntentFilter statusFilter = new IntentFilter();
		statusFilter.addAction(SeltaNoApplication.ACTION_STATUS);
		// Priority only matters for ordered broadcasts; it has no effect on normal ones.
		statusFilter.setPriority(2);

		// Only senders holding PERMISSION_BROADCAST are delivered. The null handler means
		// onReceive runs on the main thread.
		applicationContext.registerReceiver(statusReceiver, statusFilter, SeltaNoApplication.PERMISSION_BROADCAST, null);

		messageReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(final Context pContext, final Intent pIntent) {
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						if (matchAdapter != null) {
							matchAdapter.notifyDataSetChanged();
						}
					}
				});
			}
		};

		// One receiver serves both the chat and the send action, because both trigger the same
		// refresh.
		final IntentFilter filter = new IntentFilter();
		filter.addAction(SeltaNoApplication.ACTION_CHAT);
		filter.addAction(SeltaNoApplication.ACTION_SEND);
		filter.setPriority(2);

		applicationContext.registerReceiver(messageReceiver, filter, SeltaNoApplication.PERMISSION_BROADCAST, null);

	}

	/**
	 * Builds the list or the empty panel from the datasource. Any exception thrown here is caught
	 * and logged by onCreateView.
	 */
	public View performCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		final ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_matches, container, false);
		matchList = (ListView) rootView.findViewById(R.id.matches_list);

		final View emptyContainer = rootView.findViewById(R.id.matches_empty);
		final Button emptyButton = (Button) rootView.findViewById(R.id.matches_empty_button);

		final FragmentActivity activity = getActivity();

		final SeltaNoApplication application = (SeltaNoApplication) activity
				.getApplicationContext();
		final SeltaNoSQLDataSource datasource = application.getDatasource();
		final MatchSQLTable matchTable = datasource.getMatchTable();
		// If the read throws, models stays null, and the check below treats that the same as an
		// empty result.
		List<MatchEntity> models = null;

		try {
			models = matchTable.getSortedMatches();
		} catch (final Throwable e) {
			Log.e(TAG, e.getMessage(), e);
		}

		Log.d(TAG, "No matches given");

		// For example, a null list or a list of size 0 shows the empty panel and leaves
		// matchAdapter null, so search and refreshes do nothing.
		if (ListUtils.isNullOrEmpty(models)) {
			emptyContainer.setVisibility(View.VISIBLE);
			matchList.setVisibility(View.GONE);
			emptyButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(final View v) {
					final MaterialActivity activity = (MaterialActivity) getActivity();

					final Fragment fragment = new SearchFragment();
					activity.switchFragment(fragment, false);
				}
			});
		} else {
			emptyContainer.setVisibility(View.GONE);
			// This is the only place matchAdapter is assigned.
			matchAdapter = new MatchAdapter(getActivity(), models);
			matchList.setOnItemClickListener(this);
			matchList.setAdapter(matchAdapter);

			// Single choice mode lets the list mark one row as chosen.
			matchList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		}

		return rootView;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// If building the view fails, the error is logged and null is returned, so the fragment
		// shows no view instead of crashing.
		View view = null;
		try {
			view = performCreateView(inflater, container, savedInstanceState);
		} catch (final Throwable t) {
			Log.e(TAG, t.getMessage(), t);
		}
		return view;
	}

	@Override
	public void onItemClick(final AdapterView<?> adapter, final View view, final int pos, final long id) {
		final MatchEntity matchEntity = matchAdapter.getItem(pos);

		// The ID is an Integer; putInt unboxes it, so a null user ID would throw
		// NullPointerException.
		final Integer userID = matchEntity.getUserID();

		final MaterialActivity activity = (MaterialActivity) getActivity();

		final Fragment matchDetails = new MatchConversationFragment();

		final Bundle data = new Bundle();
		data.putInt(MatchConversationFragment.EXTRA_USERID, userID);
		matchDetails.setArguments(data);

		// This passes true to switchFragment, while the empty panel's button passes false.
		activity.switchFragment(matchDetails, true);
	}

	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
		// The search menu is inflated before super so the search item exists when it is looked up
		// below.
		inflater.inflate(R.menu.menu_search, menu);
		super.onCreateOptionsMenu(menu, inflater);

		final MenuItem searchMenuItem = menu.findItem(R.id.action_search);

		final SearchView searchViewAction = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
		searchViewAction.setIconifiedByDefault(true);
		// Query text events come back to this fragment's onQueryTextChange and onQueryTextSubmit.
		searchViewAction.setOnQueryTextListener(this);
	}

	@Override
	public boolean onQueryTextSubmit(final String pQuery) {
		// Returning false leaves submit handling to the SearchView's default behaviour.
		return false;
	}

	@Override
	public boolean onQueryTextChange(final String pNewText) {
		// Each keystroke re-filters the adapter. In the empty state there is no adapter, so typing
		// does nothing.
		if (matchAdapter != null) {
			final Filter filter = matchAdapter.getFilter();
			filter.filter(pNewText);
		}

		return false;
	}

	@Override
	protected String getTitle() {
		return getString(R.string.navdrawer_item_matches);
	}

	@Override
	public String getAnalyticsId() {
		return getString(R.string.screen_matches);
	}
}
