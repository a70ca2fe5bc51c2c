/*
 * Robolectric tests for the upgrade screen and the licence text it shows, the about view, and the
 * toolbar menu's help, contact, share and logout actions. Each test gets a host from
 * SetupTest.start and logs a prepared person in with launchAs. It then drives the screens through
 * SetupTest's drawer, tap, await and frame helpers. The private helpers open the toolbar menu,
 * perform an item and return the next intent the application started, or read the licence text
 * from the upgrade screen. Runtime properties and the billing stub's static purchased item are
 * state shared across tests, so the licence test resets the stub in a finally block.
 */
package com.seltano;

import static com.seltano.SetupTest.AUTH;
import static com.seltano.SetupTest.await;
import static com.seltano.SetupTest.drawer;
import static com.seltano.SetupTest.frame;
import static com.seltano.SetupTest.settle;
import static com.seltano.SetupTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.SubMenu;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.android.vending.billing.PurchaseActivity;
import com.seltano.prefs.RuntimeProperty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The upgrade, the about view and the menu (help, contact, share, logout), and the licence texts. */
@RunWith(RobolectricTestRunner.class)
public class AccountMenuTest {

	/**
	 * JUnit creates one instance per test method, so each test gets a fresh host.
	 */
	private final Host host = SetupTest.start();

	/** A coupon is refused by the server; a purchase ends unpaid; the free licence stays. */
	@Test
	public void upgrade() throws Exception {
		host.launchAs(Person.ready("Finn", "m", "f"));
		drawer(host, R.string.navdrawer_item_settings_upgrade);
		// Before any coupon or purchase, the account is on the free licence.
		assertEquals(text(R.string.settings_app_license_free), licence());

		// The server refuses this coupon: the dialog shows the promo error and the promo flag
		// stays false.
		host.type("upgrade_coupon", "FREE-PRO-2024");
		tap(host, "upgrade_coupon_button");
		await(host, "the refusal", () -> host.dialog() != null && host.dialog().contains(text(R.string.error_promo_message)));
		assertFalse(RuntimeProperty.PROFILE_PROMO.get().getBoolean());

		// Kept because this activity issues the purchase request and must receive its result.
		Activity main = host.current();
		tap(host, "upgrade_button");
		await(host, "the purchase screen", () -> host.current() instanceof PurchaseActivity);
		// The purchase went out as an intent-sender request carrying the in-app request code.
		assertEquals(InAppActivity.INAPP_REQUEST_CODE, shadowOf(main).getLastIntentSenderRequest().requestCode);
		ShadowActivity purchase = shadowOf(host.current());
		// Hands the purchase screen's result code and intent to the main activity's
		// onActivityResult, as the system would on return.
		shadowOf(main).callOnActivityResult(InAppActivity.INAPP_REQUEST_CODE, purchase.getResultCode(),
				purchase.getResultIntent());
		assertEquals(Activity.RESULT_CANCELED, purchase.getResultCode());
		assertFalse(RuntimeProperty.CONFIG_PRO.get().getBoolean());
		// The main activity is restarted with the app-view extra and the licence is read again; it
		// must still be free.
		host.start(new Intent(main, SeltaNoActivity.class).putExtra(SeltaNoActivity.EXTRA_APPVIEW, "5"));
		frame();
		assertEquals(text(R.string.settings_app_license_free), licence());
	}

	/** The licence text: free; promo when the account is one (the stand-in server has none, so it is set here); pro when the billing owns the item, over promo. */
	@Test
	public void licenceTexts() throws Exception {
		host.launchAs(Person.ready("Gil", "m", "f"));
		drawer(host, R.string.navdrawer_item_settings_upgrade);
		assertEquals(text(R.string.settings_app_license_free), licence());

		// Setting the promo flag locally is enough for the reopened upgrade screen to show the
		// promo text.
		RuntimeProperty.PROFILE_PROMO.get().setBoolean(true);
		drawer(host, R.string.navdrawer_item_settings_upgrade);
		assertEquals(text(R.string.settings_app_license_promo), licence());

		// The billing stub reports this item as owned while the static field is set; the finally
		// block clears it so later tests see no purchase.
		IInAppBillingService.Stub.testPurchasedSku = text(R.string.inapp_pro);
		try {
			// Restarting the main activity checks the purchase and sets the pro flag; the pro text
			// then shows although the promo flag is still true.
			host.start(new Intent(host.current(), SeltaNoActivity.class).putExtra(SeltaNoActivity.EXTRA_APPVIEW, "6"));
			frame();
			assertTrue(RuntimeProperty.CONFIG_PRO.get().getBoolean());
			drawer(host, R.string.navdrawer_item_settings_upgrade);
			assertEquals(text(R.string.settings_app_license_pro), licence());
		} finally {
			IInAppBillingService.Stub.testPurchasedSku = null;
		}
	}

	/** The about view, opened as a push message names it, shows the text and the app's version. */
	@Test
	public void about() throws Exception {
		host.launchAs(Person.ready("Hana", "f", "m"));
		// The app-view extra is what opens the about view; frame lets it render before the screen
		// text is read.
		host.start(new Intent(host.current(), SeltaNoActivity.class).putExtra(SeltaNoActivity.EXTRA_APPVIEW, "6"));
		frame();
		assertTrue(host.screen(), host.screen().contains("Meet people nearby: like, match and chat."));
		// The version label must equal the build's version name exactly.
		assertEquals("1.3.81-release", ((TextView) host.view("about_version")).getText().toString());
		assertEquals(text(R.string.material_navdrawer_item_about), host.current().getTitle().toString());
	}

	/** Help opens the browser, contact a mail, share a text with the store link, logout the welcome screen. */
	@Test
	public void menu() throws Exception {
		// A messenger on the device takes shared texts.
		ResolveInfo sharer = new ResolveInfo();
		sharer.activityInfo = new ActivityInfo();
		sharer.activityInfo.packageName = "org.example.messenger";
		sharer.activityInfo.name = "org.example.messenger.Share";
		sharer.activityInfo.applicationInfo = new ApplicationInfo();
		sharer.activityInfo.applicationInfo.packageName = "org.example.messenger";
		// Registers the target for plain-text send intents, so the share submenu lists exactly one
		// entry.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_SEND).setType("text/plain"), sharer);
		Person ida = Person.ready("Ida", "f", "m");
		Person jon = Person.ready("Jon", "m", "f");
		ida.like(jon.id);
		jon.like(ida.id);
		host.launchAs(ida);
		SeltaNoApplication app = (SeltaNoApplication) RuntimeEnvironment.getApplication();
		// One local match exists before logout, so the check at the end shows that logout cleared
		// it.
		assertEquals(1, app.getDatasource().getMatchTable().getSortedMatches().size());

		// Help starts a view intent on the help address from the resources.
		Intent help = menu(R.id.action_help);
		assertEquals(Intent.ACTION_VIEW, help.getAction());
		assertEquals(text(R.string.contact_help), help.getDataString());

		// Contact starts an intent that wraps the actual mail intent in its EXTRA_INTENT.
		Intent mail = menu(R.id.action_contact).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:" + text(R.string.contact_support), mail.getDataString());

		Menu menu = toolbarMenu();
		// Performing the share item fills its submenu with the resolved targets, so the submenu is
		// read only afterwards.
		menu.performIdentifierAction(R.id.action_share, 0);
		SubMenu targets = menu.findItem(R.id.action_share).getSubMenu();
		assertEquals(1, targets.size());
		Intent share = clickAndCatch(targets, targets.getItem(0).getItemId());
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("org.example.messenger", share.getComponent().getPackageName());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT)
				.endsWith("https://play.google.com/store/apps/details?id=com.seltano"));

		// Read before logout because logout clears it and the server call below needs the old
		// value.
		String session = RuntimeProperty.CONFIG_SESSION.get().getString();
		toolbarMenu().performIdentifierAction(R.id.action_logout, 0);
		await(host, "the welcome screen", () -> host.current() instanceof StartActivityTTC);
		// The server must refuse the old session. Any exception counts as refusal; a normal return
		// fails the test.
		try {
			ida.soap.GetUserInformation(session, AUTH);
			fail("the session is still open on the server");
		} catch (Exception expected) {
			// Not authenticated.
		}
		// Logout also clears the stored session, the password hash and the local matches.
		assertEquals("", RuntimeProperty.CONFIG_SESSION.get().getString());
		assertEquals("", RuntimeProperty.LOGIN_PASSWORD.get().getString());
		assertEquals(0, app.getDatasource().getMatchTable().getSortedMatches().size());
	}

	private Menu toolbarMenu() {
		// A frame runs first so the toolbar and its menu are up to date before they are read.
		frame();
		Toolbar toolbar = host.view("material_toolbar");
		return toolbar.getMenu();
	}

	/** Taps the menu item and answers the intent that it started outside the app. */
	private Intent menu(int item) {
		return clickAndCatch(toolbarMenu(), item);
	}

	private Intent clickAndCatch(Menu menu, int item) {
		// performIdentifierAction returns true only when the item was handled.
		// getNextStartedActivity removes and returns the oldest started intent not yet read, so an
		// earlier unread one would come back instead.
		assertTrue(menu.performIdentifierAction(item, 0));
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull(started);
		settle(host);
		return started;
	}

	private String licence() {
		return ((TextView) host.view("upgrade_license_message")).getText().toString();
	}

	/**
	 * Resolved through the activity in front, so an activity must already be started.
	 */
	private String text(int id) {
		return host.current().getString(id);
	}
}
