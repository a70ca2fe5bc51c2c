/*
 * Robolectric tests that run the app's remote service, taken from the application, against the
 * server; the other party acts through Person's own SOAP client. The first test takes two new
 * accounts through registration, activation, login, a mutual like, the match lists and a chat read
 * from both sides. The second shows how faults are handled. A fault without detail leaves the
 * session alone, and an unknown session raises NotAuthenticatedException. After the server drops
 * the session, the second refused call logs the app out, clears the stored login and posts a
 * notification.
 */
package com.seltano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import com.jalrinor.basic.utils.CryptUtils;
import com.seltano.database.MatchEntity;
import com.seltano.gen.TTCChatInformation;
import com.seltano.prefs.RuntimeProperty;
import com.seltano.service.ISeltaNoRemoteService;
import com.seltano.service.LoginResult;
import com.seltano.service.Match;
import com.seltano.service.Message;
import com.seltano.service.SeltaNoRemoteService;
import com.seltano.soap.NotAuthenticatedException;
import com.seltano.soap.SeltaNoSoap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;

/** The app's own client (SeltaNoRemoteService through SeltaNoSoap) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {

	private static final String AUTH = "YOUR_AUTH_TOKEN";

	/**
	 * Used here only to settle queued work after logins.
	 */
	private final Host host = new Host();
	private final SeltaNoApplication app = (SeltaNoApplication) RuntimeEnvironment.getApplication();
	/**
	 * The same service object the app uses, so the properties it stores are the app's own.
	 */
	private final ISeltaNoRemoteService remote = app.getRemoteService();

	@Test
	public void twoPeopleRegisterActivateMatchAndChat() throws Exception {
		String anna = Person.newEmail("anna");
		String ben = Person.newEmail("ben");
		assertTrue(remote.register("Anna", "Tester", anna, "Secret123", true).isSuccessful());
		assertTrue(remote.register("Ben", "Tester", ben, "Secret123", true).isSuccessful());

		// Before activation, login fails with the single code 7.
		LoginResult early = remote.login(anna, "Secret123");
		assertFalse(early.isSuccessful());
		assertEquals(Arrays.asList(7), early.getErrorCodes());

		// One account is activated by a SOAP call; the other through the server's HTTP activation
		// address, built from the service URL by swapping the endpoint path.
		assertTrue(new Person(anna).soap.ActivateUser(anna, AUTH));
		HttpURLConnection link = (HttpURLConnection) new URL(
				Person.URL.replace("/TTC.asmx", "/activate?email=" + URLEncoder.encode(ben, "UTF-8"))).openConnection();
		assertEquals(200, link.getResponseCode());
		link.disconnect();

		assertTrue(remote.login(anna, "Secret123").isSuccessful());
		// Lets the work started by login finish before the stored user id and profile are read.
		host.settle();
		int annaId = RuntimeProperty.CONFIG_USERID.get().getInt();
		assertEquals("Anna", RuntimeProperty.PROFILE_FIRSTNAME.get().getString());
		Person b = new Person(ben);
		// The other party logs in with the hashed password, as the app does, and then looks up its
		// own id.
		b.session = b.soap.Login(ben, CryptUtils.cryptWithSHA1(b.password), null, AUTH).SessionKey;
		b.id = b.soap.GetUserInformation(b.session, AUTH).UserID;

		b.like(annaId);
		// The other party has already liked, so this like returns true as a match and stores that
		// person in the match table under their user id.
		assertTrue("a returned like is a match", remote.performAction(b.id, true));
		MatchEntity stored = app.getDatasource().getMatchTable().getDataByValue("userID", b.id);
		assertEquals("Ben", stored.getName());
		List<Match> matches = remote.getMatches();
		assertEquals(1, matches.size());
		assertEquals(b.id, matches.get(0).getUserID());
		// The match is seen from both sides.
		assertEquals(annaId, b.soap.GetMatches(b.session, AUTH).get(0).MatchUserID.intValue());

		remote.sendChatMessage(b.id, "Hallo Ben");
		// Reads the chat from the other side to check the sender's name, text and id.
		TTCChatInformation chat = b.soap.GetChatInformation(b.session, annaId, 0, 30, "en", AUTH);
		assertEquals("Anna", chat.Name);
		assertEquals("Hallo Ben", chat.Messages.get(0).ChatMessage);
		assertEquals(annaId, chat.Messages.get(0).UserID.intValue());
		b.say(annaId, "Hi Anna");
		// The protocol lists both messages oldest first, with the other party's id on the reply.
		List<Message> protocol = remote.getChatProtocol(b.id);
		assertEquals(2, protocol.size());
		assertEquals("Hallo Ben", protocol.get(0).getText());
		assertEquals("Hi Anna", protocol.get(1).getText());
		assertEquals(Integer.valueOf(b.id), protocol.get(1).getUserID());
	}

	@Test
	public void faultsAsTheClientHandlesThem() throws Exception {
		// A person with no match to the account logged in below.
		Person stranger = Person.ready("Stranger", "m", "both");
		Person cleo = Person.registered("Cleo");
		cleo.soap.ActivateUser(cleo.email, AUTH);
		assertTrue(remote.login(cleo.email, cleo.password).isSuccessful());
		host.settle();
		String session = RuntimeProperty.CONFIG_SESSION.get().getString();

		// a fault without detail (a chat with someone who is no match) does not end the session
		remote.sendChatMessage(stranger.id, "hello");
		// Sent twice: even a repeated fault without detail keeps the login.
		remote.sendChatMessage(stranger.id, "hello?");
		assertTrue(remote.isLoggedIn());

		// an unknown session answers a fault with detail
		try {
			// A separate client rather than the remote service, so the exception reaches the test
			// instead of the service's logout handling.
			new SeltaNoSoap(app, Person.URL).GetMatches("no-such-session", AUTH);
			fail("no fault");
		} catch (NotAuthenticatedException expected) {
		}

		// once the server has dropped the session, the second refused call logs the app out
		assertTrue(new Person(cleo.email).soap.Logout(session, AUTH));
		// The first refused call returns null but keeps the app logged in; the second one logs it
		// out.
		assertNull(remote.getMatches());
		assertTrue(remote.isLoggedIn());
		assertNull(remote.getMatches());
		assertFalse(remote.isLoggedIn());
		assertEquals("", RuntimeProperty.CONFIG_SESSION.get().getString());
		assertEquals("", RuntimeProperty.LOGIN_USER.get().getString());
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Logout by the service posts a notification under its fixed id.
		assertNotNull(shadowOf(notifications).getNotification(SeltaNoRemoteService.NOTIFICATION_ID));
	}
}
