/*
 * Shared activity base that applies the application font to menus and titles, handles the Help,
 * Contact and Logout menu items, and reports each fragment shown to analytics as a screen view.
 * Subclasses choose their menu by overriding getMenuId, which onCreateOptionsMenu inflates. The
 * chat image path links setPictureChatID, which stores the peer ID in chatID, to onActivityResult.
 * There, a task decodes the picked picture, uploads it through the remote service and sends it to
 * that chat. Logout runs in an inner ProgressTask that, after the service call, opens
 * StartActivityTTC and finishes this activity.
 */
package com.seltano;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.ShareActionProvider;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.jalrinor.gui.ad.InterstitialManager;
import com.jalrinor.gui.analytics.AnalyticsManager;
import com.jalrinor.gui.material.MaterialActivity;
import com.jalrinor.gui.material.util.LoginAndAuthHelper;
import com.jalrinor.gui.progress.ProgressTask;
import com.jalrinor.gui.utils.ActivityUtils;
import com.jalrinor.gui.utils.ApplicationUtils;
import com.jalrinor.gui.utils.BitmapUtils;
import com.jalrinor.gui.utils.MailUtils;
import com.jalrinor.gui.utils.VersionUtils;
import com.seltano.fragments.AboutFragment;
import com.seltano.fragments.ForgotPasswordFragment;
import com.seltano.fragments.LoginFragment;
import com.seltano.fragments.MatchConversationFragment;
import com.seltano.fragments.MatchesFragment;
import com.seltano.fragments.RegisterFragment;
import com.seltano.fragments.SearchFragment;
import com.seltano.fragments.SettingsProfileFragment;
import com.seltano.fragments.SettingsSearchFragment;
import com.seltano.fragments.UpgradeFragment;
import com.seltano.fragments.WaitForActivationFragment;
import com.seltano.fragments.WaitForPasswordFragment;
import com.seltano.fragments.WelcomeFragment;
import com.seltano.service.ISeltaNoRemoteService;
import com.seltano.service.UploadResult;
import com.seltano.social.TTCLoginAndAuthHelper;
import com.seltano.util.TTCFontUtils;
import com.seltano.util.TypefaceSpan;

import java.io.InputStream;

/**
 * Base activity with menu handling, title fonts, chat image upload and screen tracking.
 */
public class TTCBaseActivity extends MaterialActivity {

	private static final String TAG = TTCBaseActivity.class.getSimpleName();
	/**
	 * Chat that a picked picture is sent to. setPictureChatID writes it and the upload task reads
	 * it, so it must be set before the picker result arrives; until then it keeps its default of
	 * 0.
	 */
	private int chatID; 

	@Override
	public boolean onPrepareOptionsMenu(final Menu menu) {
		// Fonts are applied here as well as at creation because Android calls onPrepareOptionsMenu
		// each time the menu is about to be shown.
		boolean result = super.onPrepareOptionsMenu(menu);
		TTCFontUtils.overrideFonts(this, menu);

		return result;
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		super.onCreateOptionsMenu(menu);

		MenuInflater menuInflater = getMenuInflater();
		// Inflates whatever menu getMenuId returns, so a subclass such as TTCFullscreenActivity
		// gets its own menu without overriding this method.
		menuInflater.inflate(getMenuId(), menu);
		TTCFontUtils.overrideFonts(this, menu);

		MenuItem shareItem = menu.findItem(R.id.action_share);
		ShareActionProvider shareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(shareItem);
		// The intent from createShareIntent is attached only when the share item carries a
		// ShareActionProvider; otherwise sharing stays unset.
		if (shareActionProvider != null) {
			shareActionProvider.setShareIntent(createShareIntent());
		}
		return true;
	}
	
    @Override
	protected void restoreTitle() {
		// The title is restored only when the selected drawer item is above 0 and its title ID is
		// not -1; in every other case the current title stays.
		if (selectedNavDrawerItem > 0) {
			int drawerTitleId = getDrawerTitleId(selectedNavDrawerItem);

			if (drawerTitleId != -1) {
				setTitle(drawerTitleId);
			}
		}
	}

	@Override
	protected void onBackStackChanged() {
		super.onBackStackChanged();
		// Hides the keyboard after every back stack change, so a keyboard opened by the previous
		// fragment does not stay over the new one.
		ActivityUtils.hideKeyboard(this);
	}
	
	@Override
	public void setTitle(final int titleID) {
		// Resolves the resource and passes it to the CharSequence overload, so resource titles get
		// the same font handling.
		String title = getString(titleID);
		setTitle(title);
	}
	
	@Override
	public void setTitle(final CharSequence title) {
		// On KitKat and later, the whole title, from index 0 to its length, is wrapped in a
		// TypefaceSpan using the font named by R.string.application_font. EXCLUSIVE_EXCLUSIVE
		// keeps the span off text inserted at either edge. Earlier versions get the plain title.
		if (ApplicationUtils.hasKitKat()) {
			SpannableString spannableString = new SpannableString(title);
			String fontName = getString(R.string.application_font);
			spannableString.setSpan(new TypefaceSpan(this, fontName), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			super.setTitle(spannableString);
			
		} else {
			super.setTitle(title);
		}
	}
	
	@Override
	protected boolean shouldOpenNavDrawer() {
		return false;
	}

	protected int getMenuId() {
		return R.menu.menu_main;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		boolean result;

		int itemId = item.getItemId();

		if (itemId == R.id.action_help) {
			// Each handled item first sends a "Menu" analytics event with its own label, then acts
			// and returns true; any other item ID goes to the superclass.
			AnalyticsManager.sendEvent("Menu", "Help", "", 0L);
			String contactHelp = getString(R.string.contact_help);
			Uri uri = Uri.parse(contactHelp);
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(browserIntent);

			result = true;

		} else if (itemId == R.id.action_contact) {
			AnalyticsManager.sendEvent("Menu", "Contact", "", 0L);
			String contactSupport = getString(R.string.contact_support);
			MailUtils.writeMail(this, contactSupport);

			result = true;
			
		} else if (itemId == R.id.action_logout) {
			AnalyticsManager.sendEvent("Menu", "Logout", "", 0L);
			TTCLogoutTask logoutTask = new TTCLogoutTask(this);
			// The logout work and the navigation that follows both live in TTCLogoutTask.
			logoutTask.execute((Void) null);

			result = true;

		} else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}
	
	@Override
	public void setupAccountBox() {
		super.setupAccountBox();
		
	}
	
	@Override
	protected void onPostResume() {
		try {
			// Any Throwable from the superclass resume is logged under TAG instead of propagating.
			super.onPostResume();
			
		} catch (Throwable t) {
			Log.e(TAG, t.getMessage(), t);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
		// Picture picked for sending into the chat
		if (requestCode == SeltaNoApplication.SELECT_PICTURE_CHAT) {
			// A result other than RESULT_OK does nothing, and this request code never reaches the
			// superclass.
			if (resultCode == Activity.RESULT_OK) {				
				new ProgressTask<Void>(TTCBaseActivity.this) {
					@Override
					public Void performProgress() throws Throwable {					
						Uri selectedImage = data.getData();
						ContentResolver contentResolver = getContentResolver();
						InputStream imageStream = contentResolver.openInputStream(selectedImage);
						Bitmap selectedBitmap;
						// The stream is closed in finally, so it is released even when decoding
						// throws.
						try {
							selectedBitmap = BitmapFactory.decodeStream(imageStream);
						} finally {
							if (imageStream != null) {
								imageStream.close();
							}
						}
						// The decoded bitmap and its Uri go to BitmapUtils.rotateBitmap, and its
						// result replaces the bitmap before upload.
						selectedBitmap = BitmapUtils.rotateBitmap(TTCBaseActivity.this, selectedImage, selectedBitmap);
						
						SeltaNoApplication application = (SeltaNoApplication) getApplicationContext();
						ISeltaNoRemoteService remote = application.getRemoteService();
						UploadResult result = remote.uploadFile(selectedBitmap);
						boolean success = result.isSuccess();
						
						// On success, the preview and large content strings from the upload result
						// are sent as a chat image to chatID. On failure, an error dialog is built
						// and shown through runOnUiThread. Both paths return null.
						if (success) {
							String previewContent = result.getPreviewContent();
							String largeContent = result.getLargeContent();
							
							remote.sendChatImage(chatID, previewContent, largeContent);

						} else {
							runOnUiThread(new Runnable() {
								public void run() {
									AlertDialog alertDialog = new AlertDialog.Builder(
											TTCBaseActivity.this).create();
									alertDialog.setTitle(getString(R.string.chat_error_image_title));
									alertDialog.setMessage(getString(R.string.chat_error_image));
									alertDialog.setIcon(R.drawable.ic_launcher);
									alertDialog.show();
								}
							});
							
							return null;
						}
						return null;
					}
					
				};
				
			} 
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	/**
	 * performProgress returns the remote service's logout result; performPostExecute then leaves
	 * this activity.
	 */
	class TTCLogoutTask extends ProgressTask<Boolean> {

		public TTCLogoutTask(Context context) {
			super(context, false);
		}

		@Override
		public Boolean performProgress() throws Throwable {
			SeltaNoApplication application = (SeltaNoApplication) getApplicationContext();
			ISeltaNoRemoteService service = application.getRemoteService();
			return service.logout();
		}

		@Override
		protected void performPostExecute() {
			super.performPostExecute();

			// StartActivityTTC is started before finish, so the user lands on it. An interstitial
			// follows only when VersionUtils reports no pro version.
			Intent intent = new Intent(TTCBaseActivity.this, StartActivityTTC.class);
			startActivity(intent);
			
			finish();
			
			boolean pro = VersionUtils.isProVersion(TTCBaseActivity.this);
			if (!pro) {
				InterstitialManager.show();
			}
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Hides the keyboard after the superclass handles back, so it does not remain over the
		// screen that is shown.
		ActivityUtils.hideKeyboard(this);
	}

	@Override
	public void switchFragment(final Fragment fragment, boolean addToStack) {
		super.switchFragment(fragment, addToStack);

	    // The tracker is initialized with the application context on every switch, before the
	    // screen view is sent.
	    AnalyticsManager.initializeAnalyticsTracker(this.getApplicationContext());
		// A value of 0 marks an unmatched class. The chain compares exact classes with equals, so
		// a subclass of a listed fragment does not match. For example, SearchFragment sends the
		// text of R.string.screen_search, while any unlisted class sends its canonical name.
		int fragmentID = 0;
		
		Class<? extends Fragment> fragmentClass = fragment.getClass();
		
		if (fragmentClass.equals(LoginFragment.class)) {
			fragmentID = R.string.screen_login;
			
		} else if (fragmentClass.equals(ForgotPasswordFragment.class)) {
			fragmentID = R.string.screen_password;
			
		} else if (fragmentClass.equals(WelcomeFragment.class)) {
			fragmentID = R.string.screen_welcome;
			
		} else if (fragmentClass.equals(RegisterFragment.class)) {
			fragmentID = R.string.screen_register;
			
		} else if (fragmentClass.equals(WaitForActivationFragment.class)) {
			fragmentID = R.string.screen_wait_register;
			
		} else if (fragmentClass.equals(WaitForPasswordFragment.class)) {
			fragmentID = R.string.screen_wait_password;
			
		} else if (fragmentClass.equals(SearchFragment.class)) {
			fragmentID = R.string.screen_search;
			
		} else if (fragmentClass.equals(MatchesFragment.class)) {
			fragmentID = R.string.screen_matches;
			
		} else if (fragmentClass.equals(SettingsSearchFragment.class)) {
			fragmentID = R.string.screen_settings_search;

		} else if (fragmentClass.equals(SettingsProfileFragment.class)) {
			fragmentID = R.string.screen_settings_profile;
			
		} else if (fragmentClass.equals(AboutFragment.class)) {
			fragmentID = R.string.screen_about;
			
		} else if (fragmentClass.equals(UpgradeFragment.class)) {
			fragmentID = R.string.screen_settings_upgrade;
			
		} else if (fragmentClass.equals(MatchConversationFragment.class)) {
			fragmentID = R.string.screen_chat;
		}
		
		if (fragmentID > 0) {
			String fragmentLabel = getString(fragmentID);
			AnalyticsManager.sendScreenView(fragmentLabel);
			
		} else {
			String fragmentLabel = fragmentClass.getCanonicalName();
			AnalyticsManager.sendScreenView(fragmentLabel);
		}
	}

	@Override
	protected LoginAndAuthHelper createLoginAndAuthHelper() {
		return new TTCLoginAndAuthHelper(this, this, null);
	}

	/**
	 * Stores the opposite user's ID as chatID, and the next picked chat picture is sent to that
	 * chat.
	 */
	public void setPictureChatID(int oppositeUserID) {
		chatID  = oppositeUserID;
	}
	
}
