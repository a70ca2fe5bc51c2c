/*
 * Robolectric tests of sign-up and sign-in, checked on screen and against the server through a
 * generated SOAP client. Each UI test starts from the welcome screen via welcome and fills forms
 * by view id through the host. It waits for screen or dialog text with shows and showsDialog,
 * which poll until the text appears. The provider sign-ins take their identity from system
 * properties set in the tests; the After method clears them so one test's identity cannot carry
 * into the next. Two tests call the validation and error-text utilities directly, without any
 * screen.
 */
package com.seltano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.BulletSpan;

import com.facebook.FacebookSdk;
import com.google.android.gms.plus.Plus;
import com.jalrinor.basic.utils.CryptUtils;
import com.seltano.gen.TTCTTCSoap;
import com.seltano.prefs.RuntimeProperty;
import com.seltano.util.TTCErrorUtils;
import com.seltano.util.TTCValidationUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** Register, log in, wait for activation, forgot password, Facebook and Google sign-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * Passed as the last argument of every direct server call in this class.
	 */
	private static final String AUTH = "YOUR_AUTH_TOKEN";

	private final Host host = new Host();
	/**
	 * A client separate from the app's own, used to check what the app left on the server.
	 */
	private final TTCTTCSoap soap = new TTCTTCSoap(Person.URL);

	@After
	public void clearStandIns() {
		// Clears every provider property, whether or not the test set it.
		for (String key : new String[] { FacebookSdk.EMAIL_PROPERTY, FacebookSdk.FIRST_NAME_PROPERTY,
				FacebookSdk.LAST_NAME_PROPERTY, Plus.ACCOUNT_PROPERTY, Plus.NAME_PROPERTY, Plus.BIRTHDAY_PROPERTY,
				Plus.GENDER_PROPERTY }) {
			System.clearProperty(key);
		}
	}

	@Test
	public void registerByEmailEndsOnTheWaitScreen() throws Exception {
		welcome();
		host.tap("start_btn_register");
		String email = Person.newEmail("rita");
		// Matching emails and a password with letters and digits pass the local checks.
		fillRegister("Rita", "Reg", email, email, "Secret123");
		// Ticks the terms box; without it the server refuses, as the next test shows.
		host.view("register_agb").performClick();
		host.tap("register_register");
		shows(text(R.string.wait_activation));
		assertEquals(email, RuntimeProperty.LOGIN_USER.get().getString());
		// The stored password is the SHA-1 hash of the plain one, the same value the server is
		// asked with below.
		assertEquals(CryptUtils.cryptWithSHA1("Secret123"), RuntimeProperty.LOGIN_PASSWORD.get().getString());
		// The server holds the account with the password's hash, not yet activated.
		assertEquals(Collections.singletonList(TTCErrorUtils.LOGIN_NOT_ACTIVATED),
				soap.Login(email, CryptUtils.cryptWithSHA1("Secret123"), null, AUTH).ErrorCodes);
	}

	@Test
	public void registerChecksComeBeforeTheServer() throws Exception {
		welcome();
		host.tap("start_btn_register");
		Application app = RuntimeEnvironment.getApplication();
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
		// With no active network, the app must refuse before calling the server. The old network
		// is restored right after so later steps reach the server.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		fillRegister("Rita", "Reg", "rita@example.org", "rita@example.org", "Secret123");
		host.tap("register_register");
		showsDialog(text(R.string.error_default_network_message));
		shadowOf(connectivity).setActiveNetworkInfo(network);

		// An empty last name gives the empty-field message.
		fillRegister("Rita", "", "rita@example.org", "rita@example.org", "Secret123");
		host.tap("register_register");
		showsDialog(text(R.string.error_login_empty_message));
		// Differing email confirmations are caught locally.
		fillRegister("Rita", "Reg", "rita@example.org", "rota@example.org", "Secret123");
		host.tap("register_register");
		showsDialog(text(R.string.error_register_invalidmail_message));
		// The trailing space in the confirmation passes because emails compare trimmed, as
		// validationRules shows. The password has no digit, so it fails.
		fillRegister("Rita", "Reg", "rita@example.org", "rita@example.org ", "Secretive");
		host.tap("register_register");
		showsDialog(text(R.string.error_register_invalidpw_message));
		// The terms box is left unticked: the server refuses with code 5 and keeps no account.
		String unticked = Person.newEmail("rita");
		fillRegister("Rita", "Reg", unticked, unticked, "Secret123");
		host.tap("register_register");
		showsDialog(text(R.string.error_code_5));
		assertFalse(soap.IsRegistered(unticked, AUTH));

		// An already registered address gives code 6, and the app stays on the welcome screen.
		Person taken = Person.registered("Taken");
		fillRegister("Rita", "Reg", taken.email, taken.email, "Secret123");
		host.tap("register_register");
		showsDialog(text(R.string.error_code_6));
		assertTrue(host.current() instanceof StartActivityTTC);
	}

	@Test
	public void validationRules() {
		Application app = RuntimeEnvironment.getApplication();
		// From these cases: at least six characters with a letter and a digit pass; five
		// characters, letters only, digits only and null all fail.
		assertTrue(TTCValidationUtils.validatePassword(app, "abc123"));
		assertFalse(TTCValidationUtils.validatePassword(app, "abc12"));
		assertFalse(TTCValidationUtils.validatePassword(app, "abcdefg"));
		assertFalse(TTCValidationUtils.validatePassword(app, "1234567"));
		assertFalse(TTCValidationUtils.validatePassword(app, null));
		// Emails compare after trimming and case-sensitively; null fails.
		assertTrue(TTCValidationUtils.validateEmails(" a@example.org", "a@example.org "));
		assertFalse(TTCValidationUtils.validateEmails("A@example.org", "a@example.org"));
		assertFalse(TTCValidationUtils.validateEmails("a@example.org", null));
	}

	@Test
	public void errorCodesGiveTheirTexts() {
		Application app = RuntimeEnvironment.getApplication();
		// Each known code maps to its text plus a newline, so two codes give two lines.
		assertEquals(text(R.string.error_code_7) + "\n" + text(R.string.error_code_10) + "\n",
				TTCErrorUtils.buildErrorMessage(app, Arrays.asList(7, 10)));
		// An unknown code such as 42 gives the unknown text with a newline; a null list gives that
		// text with no newline.
		assertEquals(text(R.string.error_code_unknown) + "\n", TTCErrorUtils.buildErrorMessage(app, Arrays.asList(42)));
		assertEquals(text(R.string.error_code_unknown), TTCErrorUtils.buildErrorMessage(app, null));
		// The bullet form has the same text plus one BulletSpan per code.
		CharSequence bullets = TTCErrorUtils.buildBulletErrorMessage(app, Arrays.asList(9, 999));
		assertEquals(text(R.string.error_code_9) + "\n" + text(R.string.error_code_999) + "\n", bullets.toString());
		assertEquals(2, ((Spanned) bullets).getSpans(0, bullets.length(), BulletSpan.class).length);
	}

	@Test
	public void loginByEmailOpensTheSetUpWithASession() throws Exception {
		Person person = Person.registered("Lena");
		// Activated directly on the server, so the login is not stopped at the wait screen.
		soap.ActivateUser(person.email, AUTH);
		welcome();
		host.tap("start_btn_login");
		host.type("login_email", person.email);
		host.type("login_password", person.password);
		host.tap("login_login");
		// A fresh account with no profile set up lands on the set-up activity.
		host.await("set-up", () -> host.current() instanceof ConfigActivity);
		String session = RuntimeProperty.CONFIG_SESSION.get().getString();
		// The session the app stored is valid on the server and belongs to this email.
		assertEquals(person.email, soap.GetUserInformation(session, AUTH).Email);
		// The stored credentials keep the password's hash, not the password.
		assertEquals(CryptUtils.cryptWithSHA1(person.password), RuntimeProperty.LOGIN_PASSWORD.get().getString());
	}

	@Test
	public void loginRefusalsShowTheirTexts() throws Exception {
		Person person = Person.ready("Lena", "f", "m");
		welcome();
		host.tap("start_btn_login");
		// Login with both fields empty gives the empty-field message.
		host.tap("login_login");
		showsDialog(text(R.string.error_register_empty_message));
		host.type("login_email", person.email);
		host.type("login_password", "Wrong123");
		host.tap("login_login");
		// A wrong password for a known address gives code 10; the unknown address below gives code
		// 9.
		showsDialog(text(R.string.error_code_10));
		host.type("login_email", "nobody." + person.email);
		host.tap("login_login");
		showsDialog(text(R.string.error_code_9));
		// No refused login stores a session.
		assertEquals("", RuntimeProperty.CONFIG_SESSION.get().getString());

		// An account set up before opens the main screen.
		host.type("login_email", person.email);
		host.type("login_password", person.password);
		host.tap("login_login");
		// A person set up earlier goes to the main activity rather than the set-up.
		host.await("main screen", () -> host.current() instanceof SeltaNoActivity);
	}

	@Test
	public void waitForActivationLogsInOnceActivated() throws Exception {
		Person person = Person.registered("Wanda");
		welcome();
		host.tap("start_btn_login");
		host.type("login_email", person.email);
		host.type("login_password", person.password);
		host.tap("login_login");
		// Logging in to an account that is not activated shows the wait screen instead of an
		// error.
		shows(text(R.string.wait_activation));
		// The account is activated on the server while the wait screen is open. Tapping cancel
		// afterwards still ends in the set-up with a session stored.
		soap.ActivateUser(person.email, AUTH);
		host.tap("wait_cancel");
		host.await("set-up", () -> host.current() instanceof ConfigActivity);
		assertFalse(RuntimeProperty.CONFIG_SESSION.get().getString().isEmpty());
	}

	@Test
	public void forgotPasswordSendsANewOne() throws Exception {
		Person person = Person.ready("Frida", "f", "m");
		welcome();
		host.tap("start_btn_login");
		host.tap("login_forgotpassword");
		// An unknown address gives the request error, and the screen stays up for another try.
		host.type("forgot_email", "nobody." + person.email);
		host.tap("forgot_request");
		showsDialog(text(R.string.error_request_password_message));
		host.type("forgot_email", person.email);
		host.tap("forgot_request");
		shows(text(R.string.wait_password));
		// After the request the old password is refused with the wrong-password code, so the
		// server replaced it.
		assertEquals(Collections.singletonList(TTCErrorUtils.LOGIN_WRONG_PASSWORD),
				soap.Login(person.email, CryptUtils.cryptWithSHA1(person.password), null, AUTH).ErrorCodes);
		host.tap("wait_cancel");
		// Cancel leads back to a screen holding the register button.
		host.view("start_btn_register");
	}

	@Test
	public void facebookSignInRegistersAndLogsIn() throws Exception {
		welcome();
		host.tap("start_btn_facebook");
		// With no provider properties set, the Facebook sign-in ends as cancelled.
		showsDialog(text(R.string.error_login_fb_canceled));

		String email = Person.newEmail("fiona");
		// With email, first and last name set, the sign-in registers that address on the server
		// and logs it in.
		System.setProperty(FacebookSdk.EMAIL_PROPERTY, email);
		System.setProperty(FacebookSdk.FIRST_NAME_PROPERTY, "Fiona");
		System.setProperty(FacebookSdk.LAST_NAME_PROPERTY, "Book");
		host.tap("start_btn_facebook");
		host.await("set-up", () -> host.current() instanceof ConfigActivity);
		assertEquals(email, RuntimeProperty.LOGIN_USER.get().getString());
		String session = RuntimeProperty.CONFIG_SESSION.get().getString();
		assertEquals("Fiona", soap.GetUserInformation(session, AUTH).Firstname);
		assertEquals(email, soap.GetUserInformation(session, AUTH).Email);
	}

	@Test
	public void googleSignInFillsTheProfile() throws Exception {
		welcome();
		host.tap("start_btn_googleplus");
		// Without an account property, the Google sign-in fails with a toast.
		assertEquals(text(R.string.material_login_failed), ShadowToast.getTextOfLatestToast());

		System.setProperty(Plus.ACCOUNT_PROPERTY, Person.newEmail("gina"));
		System.setProperty(Plus.NAME_PROPERTY, "Gina");
		System.setProperty(Plus.BIRTHDAY_PROPERTY, "1991-04-02");
		// The profile is filled from these properties, with the numeric gender turned into the
		// app's letter code.
		System.setProperty(Plus.GENDER_PROPERTY, "1");
		host.tap("start_btn_googleplus");
		assertEquals("Gina", RuntimeProperty.PROFILE_FIRSTNAME.get().getString());
		assertEquals("1991-04-02", RuntimeProperty.PROFILE_DATE.get().getString());
		assertEquals("f", RuntimeProperty.PROFILE_GENDER.get().getString());
	}

	/** Starts the app from the launcher after its first start: the welcome screen. */
	private void welcome() {
		// Setting the last version name marks the first start as past, so the launch lands on the
		// welcome screen checked below.
		RuntimeProperty.LAST_VERSION_NAME.get().setString("1.3.81-release");
		host.launch();
		assertTrue(host.current() instanceof StartActivityTTC);
	}

	/**
	 * Fills all five register fields on each call, so every attempt states each value.
	 */
	private void fillRegister(String first, String last, String email, String email2, String password) {
		host.type("register_firstname", first);
		host.type("register_lastname", last);
		host.type("register_email", email);
		host.type("register_email2", email2);
		host.type("register_password", password);
	}

	private void shows(final String text) {
		// Polls through host.await until the text is on screen; the text also names the wait.
		host.await(text, () -> host.screen().contains(text));
	}

	private void showsDialog(final String text) {
		// Checks the open dialog, not the screen behind it; dialog() is null while none is up.
		host.await("dialog " + text, () -> host.dialog() != null && host.dialog().contains(text));
	}

	private static String text(int id) {
		// Resolved through the application, so it works before any activity has started.
		return RuntimeEnvironment.getApplication().getString(id);
	}
}
