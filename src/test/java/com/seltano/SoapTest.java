/*
 * Starts a loopback HTTP server for each test that answers every SOAPAction with a fixed SOAP
 * envelope and records each request, then drives the SeltaNoSoap client against it. One test walks
 * through login, the match list and a match's chat, checking both the parsed fields and what the
 * requests carried. The other checks which SOAP faults become NotAuthenticatedException. client()
 * must run before any call, because it creates the server and builds the endpoint URL from the
 * port. stop() shuts the server down after each test, and the requests list is filled on the
 * server's thread and read by the test.
 */
package com.seltano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jalrinor.basic.utils.CryptUtils;
import com.seltano.gen.TTCArrayOfMatch;
import com.seltano.gen.TTCChatInformation;
import com.seltano.gen.TTCLoginResult;
import com.seltano.soap.NotAuthenticatedException;
import com.seltano.soap.SeltaNoSoap;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The app's SOAP client (SeltaNoSoap over the ksoap2 stand-in) against canned answers of a local endpoint. */
@RunWith(RobolectricTestRunner.class)
public class SoapTest {

	private static final String AUTH = "YOUR_AUTH_TOKEN";
	private static final String ENVELOPE = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope"
			+ " xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>%s</soap:Body></soap:Envelope>";

	/**
	 * Set by client() and left null when a test never calls it, which is why stop() checks for
	 * null.
	 */
	private HttpServer server;
	/**
	 * Each entry is the SOAPAction header as received, joined to the raw request body by "|", kept
	 * in call order so tests can read them by index.
	 */
	private final List<String> requests = new ArrayList<String>();

	@After
	public void stop() {
		if (server != null) {
			// A delay of 0 stops the server at once, without waiting for open exchanges to finish.
			server.stop(0);
		}
	}

	/** Answers each SOAPAction with a canned body; records "action|request body". */
	private SeltaNoSoap client() throws Exception {
		// Port 0 lets the OS pick a free port, which is read back below for the endpoint URL; a
		// backlog of 0 means the system default.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) {
				try {
					String action = ex.getRequestHeaders().getFirst("SOAPAction");
					String request = read(ex.getRequestBody());
					requests.add(action + "|" + request);
					int status = 200;
					String body;
					// Actions are matched with contains, so the namespace prefix and the
					// surrounding quotes do not matter. A login whose request has the first test
					// user's element text gets session key s-42; any other login gets error code
					// 10 and no key.
					if (action.contains("/Login")) {
						body = request.contains(">anna")
								? "<LoginResponse xmlns=\"http://www.seltano.com/\"><LoginResult><SessionKey>s-42</SessionKey></LoginResult></LoginResponse>"
								: "<LoginResponse xmlns=\"http://www.seltano.com/\"><LoginResult><ErrorCodes><int>10</int></ErrorCodes></LoginResult></LoginResponse>";
					} else if (action.contains("/GetMatches")) {
						// The second match leaves out ProfilePicture and RelationshipType, so the
						// parser has to cope with missing fields; the test only checks its
						// IsOnline.
						body = "<GetMatchesResponse xmlns=\"http://www.seltano.com/\"><GetMatchesResult>"
								+ "<Match><MatchUserID>7</MatchUserID><Name>Ben</Name><ProfilePicture>http://p/7s.png</ProfilePicture><RelationshipType>2</RelationshipType><IsOnline>true</IsOnline></Match>"
								+ "<Match><MatchUserID>8</MatchUserID><Name>Cleo</Name><IsOnline>false</IsOnline></Match>"
								+ "</GetMatchesResult></GetMatchesResponse>";
					} else if (action.contains("/GetChatInformation")) {
						// ">7<" matches a request element whose whole text is 7, here the match
						// user ID. Any other ID gets a result with a name but no Messages element.
						// "&amp;" is entity-escaped, so the client must decode it back to "&".
						String messages = request.contains(">7<")
								? "<Messages><Message><ChatID>1</ChatID><UserID>7</UserID><ChatMessage>Hi &amp; hello</ChatMessage><Timestamp>2024-05-01T10:00:00</Timestamp></Message>"
										+ "<Message><ChatID>2</ChatID><UserID>42</UserID><ChatMessage>Hey Ben</ChatMessage></Message></Messages>"
								: "";
						body = "<GetChatInformationResponse xmlns=\"http://www.seltano.com/\"><GetChatInformationResult>"
								+ "<Name>Ben</Name>" + messages + "</GetChatInformationResult></GetChatInformationResponse>";
					} else {
						// Every other action gets HTTP 500 with a SOAP fault. Only
						// GetUserInformation adds a detail element with a NotAuthenticated child,
						// which is what the client maps to NotAuthenticatedException.
						status = 500;
						String detail = action.contains("/GetUserInformation") ? "<detail><NotAuthenticated/></detail>" : "";
						body = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>Refused here</faultstring>"
								+ detail + "</soap:Fault>";
					}
					// The body fills the %s inside soap:Body. The content length passed below is
					// the UTF-8 byte count, not the character count.
					byte[] data = String.format(ENVELOPE, body).getBytes(StandardCharsets.UTF_8);
					ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
					ex.sendResponseHeaders(status, data.length);
					OutputStream out = ex.getResponseBody();
					out.write(data);
					out.close();
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}
		});
		server.start();
		// The server's "/" context takes any path, so /TTC.asmx only serves to give the client a
		// full endpoint URL.
		return new SeltaNoSoap(RuntimeEnvironment.getApplication(),
				"http://localhost:" + server.getAddress().getPort() + "/TTC.asmx");
	}

	@Test
	public void loginMatchesAndTheirMessagesAreReadBack() throws Exception {
		SeltaNoSoap soap = client();

		// The password travels as the CryptUtils SHA-1 string, and the check on the first request
		// confirms that this string appears in the body.
		TTCLoginResult login = soap.Login("anna@example.org", CryptUtils.cryptWithSHA1("Secret123"), null, AUTH);
		assertEquals("s-42", login.SessionKey);
		assertTrue(login.ErrorCodes.isEmpty());
		// The client sends the SOAPAction as namespace plus operation name, wrapped in double
		// quotes.
		assertTrue(requests.get(0).startsWith("\"http://www.seltano.com/Login\"|"));
		assertTrue(requests.get(0), requests.get(0).contains(CryptUtils.cryptWithSHA1("Secret123")));
		assertTrue(requests.get(0), requests.get(0).contains("http://www.seltano.com/"));

		// Any login other than the first user gets the error answer, so the result has a null key
		// and a code list holding 10.
		TTCLoginResult refused = soap.Login("bob@example.org", "x", null, AUTH);
		assertEquals(null, refused.SessionKey);
		assertEquals(Integer.valueOf(10), refused.ErrorCodes.get(0));

		TTCArrayOfMatch matches = soap.GetMatches("s-42", AUTH);
		assertEquals(2, matches.size());
		assertEquals(Integer.valueOf(7), matches.get(0).MatchUserID);
		assertEquals("Ben", matches.get(0).Name);
		assertEquals("http://p/7s.png", matches.get(0).ProfilePicture);
		assertEquals(Integer.valueOf(2), matches.get(0).RelationshipType);
		assertTrue(matches.get(0).IsOnline);
		assertFalse(matches.get(1).IsOnline);

		// Passes the first match's ID, 7, which makes the server include the two messages.
		TTCChatInformation chat = soap.GetChatInformation("s-42", matches.get(0).MatchUserID, 0, 30, "en", AUTH);
		assertEquals("Ben", chat.Name);
		assertEquals(2, chat.Messages.size());
		assertEquals("Hi & hello", chat.Messages.get(0).ChatMessage);
		assertEquals(Integer.valueOf(7), chat.Messages.get(0).UserID);
		assertEquals("2024-05-01T10:00:00", chat.Messages.get(0).Timestamp);
		assertEquals("Hey Ben", chat.Messages.get(1).ChatMessage);
		// The second match's ID, 8, gets no Messages element, and the client yields an empty list
		// rather than null.
		assertTrue(soap.GetChatInformation("s-42", matches.get(1).MatchUserID, 0, 30, "en", AUTH).Messages.isEmpty());
	}

	@Test
	public void faultWithDetailIsNotAuthenticatedOthersStayPlain() throws Exception {
		SeltaNoSoap soap = client();
		try {
			// This action's fault carries the NotAuthenticated detail, so the exception message is
			// the faultstring.
			soap.GetUserInformation("gone", AUTH);
			fail("no fault");
		} catch (NotAuthenticatedException e) {
			assertEquals("Refused here", e.getMessage());
		}
		try {
			// GetNearestUsers falls into the server's default branch, which sends a fault without
			// detail.
			soap.GetNearestUsers("s-42", "48.2", "16.3", AUTH);
			fail("no fault");
		} catch (NotAuthenticatedException e) {
			// Caught before the general Exception branch, so a fault mapped to the wrong type
			// fails the test instead of passing it.
			fail("a fault without detail is no NotAuthenticatedException");
		} catch (Exception e) {
			assertEquals("Refused here", e.getMessage());
		}
	}

	private static String read(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		// The loop ends when read returns -1 at end of stream; with a non-empty buffer a blocking
		// read never returns 0 early.
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toString("UTF-8");
	}
}
