package com.jalrinor.gui.material;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.jalrinor.gui.R;
import com.jalrinor.gui.analytics.AnalyticsManager;
import com.jalrinor.gui.material.util.LoginAndAuthHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * AppCompat activity with a toolbar, an optional navigation drawer, fragment switching with a back
 * stack, runtime permission requests and the Google sign-in start.
 *
 * The layout may hold the views of layout/material_activity: a Toolbar (material_toolbar, else
 * the first Toolbar of the layout), a fragment container (material_container, else the whole
 * content) and a DrawerLayout (material_drawer_layout) with its list (material_drawer_list) and
 * account box. Subclasses name the drawer items through getNavDrawerItems and getDrawerTitleId
 * and act on them in onNavDrawerItemSelected.
 */
public class MaterialActivity extends AppCompatActivity implements LoginAndAuthHelper.Callbacks {
	private static final String TAG = "MaterialActivity";

	/**
	 * The drawer item shown now; 0 while none is.
	 */
	protected int selectedNavDrawerItem = 0;

	private DrawerLayout drawerLayout;
	private ActionBarDrawerToggle drawerToggle;
	private ListView drawerList;
	private final SparseArray<PermissionCallback> permissionCallbacks = new SparseArray<PermissionCallback>();
	private int nextPermissionRequest = 1;
	private LoginAndAuthHelper loginAndAuthHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
			@Override
			public void onBackStackChanged() {
				MaterialActivity.this.onBackStackChanged();
			}
		});
	}

	/**
	 * Call after setContentView: makes the layout's toolbar the action bar and sets up the drawer.
	 */
	protected void initializeToolbar() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.material_toolbar);
		if (toolbar == null) {
			toolbar = findToolbar(findViewById(android.R.id.content));
		}
		if (toolbar != null) {
			if (getSupportActionBar() == null) {
				setSupportActionBar(toolbar);
			} else {
				// The theme brings its own action bar.
				toolbar.setVisibility(View.GONE);
			}
		}
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayShowTitleEnabled(showTitle());
		}
		setupNavDrawer();
	}

	private Toolbar findToolbar(View view) {
		if (view instanceof Toolbar) {
			return (Toolbar) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				Toolbar toolbar = findToolbar(group.getChildAt(i));
				if (toolbar != null) {
					return toolbar;
				}
			}
		}
		return null;
	}

	private void setupNavDrawer() {
		drawerLayout = (DrawerLayout) findViewById(R.id.material_drawer_layout);
		if (drawerLayout == null) {
			return;
		}
		final int[] items = getNavDrawerItems();
		if (items.length == 0) {
			drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
			return;
		}

		List<String> titles = new ArrayList<String>();
		for (int item : items) {
			titles.add(getString(getDrawerTitleId(item)));
		}
		drawerList = (ListView) findViewById(R.id.material_drawer_list);
		drawerList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_activated_1, titles));
		drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				drawerLayout.closeDrawer(GravityCompat.START);
				selectNavDrawerItem(items[position]);
				onNavDrawerItemSelected(items[position]);
			}
		});

		drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.material_drawer_open,
				R.string.material_drawer_close) {
			@Override
			public void onDrawerClosed(View drawerView) {
				super.onDrawerClosed(drawerView);
				restoreTitle();
			}
		};
		drawerLayout.addDrawerListener(drawerToggle);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeButtonEnabled(true);
		}
		setupAccountBox();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		syncDrawer();
		if (drawerToggle != null && shouldOpenNavDrawer()) {
			drawerLayout.openDrawer(GravityCompat.START);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (drawerToggle != null) {
			drawerToggle.onConfigurationChanged(newConfig);
		}
	}

	/**
	 * The drawer items, as ids above 0; none by default, which locks the drawer.
	 */
	protected int[] getNavDrawerItems() {
		return new int[0];
	}

	/**
	 * The title string of a drawer item, or -1 when it has none.
	 */
	protected int getDrawerTitleId(int item) {
		return -1;
	}

	protected void onNavDrawerItemSelected(int item) {
	}

	/**
	 * Marks a drawer item as the one shown.
	 */
	protected void selectNavDrawerItem(int item) {
		selectedNavDrawerItem = item;
		if (drawerList != null) {
			int[] items = getNavDrawerItems();
			for (int i = 0; i < items.length; i++) {
				if (items[i] == item) {
					drawerList.setItemChecked(i, true);
				}
			}
		}
	}

	/**
	 * Puts back the title of the selected drawer item, as when the drawer closes.
	 */
	protected void restoreTitle() {
		int drawerTitleId = getDrawerTitleId(selectedNavDrawerItem);
		if (drawerTitleId != -1) {
			setTitle(drawerTitleId);
		}
	}

	protected boolean shouldOpenNavDrawer() {
		return false;
	}

	protected boolean showTitle() {
		return true;
	}

	/**
	 * Fills the account box at the top of the drawer; subclasses that know the account override it.
	 */
	public void setupAccountBox() {
	}

	/**
	 * Shows the drawer indicator on the top level and the up arrow above it.
	 */
	public void syncDrawer() {
		if (drawerToggle != null) {
			boolean topLevel = getSupportFragmentManager().getBackStackEntryCount() == 0;
			drawerToggle.setDrawerIndicatorEnabled(topLevel);
			drawerToggle.syncState();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (drawerToggle != null && drawerToggle.onOptionsItemSelected(item)) {
			return true;
		}
		if (item.getItemId() == android.R.id.home && getSupportFragmentManager().getBackStackEntryCount() > 0) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
			drawerLayout.closeDrawer(GravityCompat.START);
			return;
		}
		boolean popping = getSupportFragmentManager().getBackStackEntryCount() > 0;
		super.onBackPressed();
		if (popping) {
			// The fragment that came back is a screen view again.
			Fragment fragment = getSupportFragmentManager().findFragmentById(getFragmentContainerId());
			if (fragment instanceof MaterialFragment) {
				AnalyticsManager.sendScreenView(((MaterialFragment) fragment).getAnalyticsId());
			}
		}
	}

	protected void onBackStackChanged() {
		syncDrawer();
	}

	/**
	 * The view that holds the fragments: material_container when the layout has it, else the whole
	 * content.
	 */
	protected int getFragmentContainerId() {
		if (findViewById(R.id.material_container) != null) {
			return R.id.material_container;
		}
		return android.R.id.content;
	}

	/**
	 * Shows the fragment in place of the current one. With addToBackStack, Back returns to the
	 * current one; without it, the back stack is cleared. May be called from any thread.
	 */
	public void switchFragment(final Fragment fragment, final boolean addToBackStack) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				FragmentManager fragmentManager = getSupportFragmentManager();
				if (!addToBackStack && fragmentManager.getBackStackEntryCount() > 0) {
					fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
				}
				replaceFragment(fragment, addToBackStack);
			}
		});
	}

	/**
	 * Shows the fragment over the current one, which Back returns to.
	 */
	public void insertFragment(Fragment fragment) {
		switchFragment(fragment, true);
	}

	/**
	 * Replaces the current fragment and leaves the back stack as it is. May be called from any
	 * thread.
	 */
	public void showFragment(final Fragment fragment) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				replaceFragment(fragment, false);
			}
		});
	}

	private void replaceFragment(Fragment fragment, boolean addToBackStack) {
		android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(getFragmentContainerId(), fragment);
		if (addToBackStack) {
			transaction.addToBackStack(null);
		}
		// Callers switch from background tasks that may end after the state was saved.
		transaction.commitAllowingStateLoss();
	}

	/**
	 * Calls back permissionGranted at once when the permission is held, else asks the user and
	 * calls back with the answer.
	 */
	public void requestPermission(String permission, PermissionCallback callback) {
		if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
			callback.permissionGranted();
			return;
		}
		int requestCode = nextPermissionRequest;
		// Request codes of an activity must fit in 16 bits.
		nextPermissionRequest = (nextPermissionRequest % 0xfffe) + 1;
		permissionCallbacks.put(requestCode, callback);
		ActivityCompat.requestPermissions(this, new String[] { permission }, requestCode);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		PermissionCallback callback = permissionCallbacks.get(requestCode);
		if (callback != null) {
			permissionCallbacks.remove(requestCode);
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				callback.permissionGranted();
			} else {
				callback.permissionDenied();
			}
		}
	}

	/**
	 * The intent of the share action: a text that recommends the app with its store page.
	 */
	protected Intent createShareIntent() {
		CharSequence appName = getApplicationInfo().loadLabel(getPackageManager());
		String storeLink = "https://play.google.com/store/apps/details?id=" + getPackageName();
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.material_share_text, appName, storeLink));
		return intent;
	}

	/**
	 * Starts the Google sign-in through the helper that createLoginAndAuthHelper makes.
	 */
	public void startLoginProcess() {
		loginAndAuthHelper = createLoginAndAuthHelper();
		loginAndAuthHelper.start();
	}

	/**
	 * The sign-in helper; subclasses return their own to read the profile.
	 */
	protected LoginAndAuthHelper createLoginAndAuthHelper() {
		return new LoginAndAuthHelper(this, this, null);
	}

	@Override
	public void onPlusInfoLoaded(String accountName) {
		Log.d(TAG, "Google profile loaded for " + accountName);
	}

	@Override
	public void onAuthFailure(String accountName) {
		Log.d(TAG, "Google sign-in failed for " + accountName);
		Toast.makeText(this, R.string.material_login_failed, Toast.LENGTH_SHORT).show();
	}
}
