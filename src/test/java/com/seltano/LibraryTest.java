/*
 * Exercises the app's library code under Robolectric: screen views reaching the analytics
 * tracker's log tag, the MySQL connector posting name-value pairs to a local HTTP server and
 * parsing its JSON array, properties read back as a new start reads them, and the match table's
 * insert, read, update, uniqueness and removal across two datasources. The connector test and the
 * nested Connector share the static scripts URL, which must be set before any query runs. Only the
 * connector test creates the HTTP server, and the @After method stops it.
 */
package com.seltano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.jalrinor.basic.binding.BooleanProperty;
import com.jalrinor.basic.binding.IntegerProperty;
import com.jalrinor.basic.binding.Property;
import com.jalrinor.basic.binding.StringProperty;
import com.jalrinor.basic.network.legacy.NameValuePair;
import com.jalrinor.basic.network.mysql.AbstractMySqlConnector;
import com.jalrinor.basic.network.sqllite.SQLTableException;
import com.seltano.database.MatchEntity;
import com.seltano.database.MatchSQLTable;
import com.seltano.database.SeltaNoSQLDataSource;
import com.seltano.prefs.RuntimeProperty;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** The app's own library: analytics, the MySQL connector, properties and the SQL tables. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

	/**
	 * Set by the connector test once the server's port is known and read by Connector.getHostUrl;
	 * it is static because Connector is a static nested class with no reference to the test
	 * instance.
	 */
	private static String scripts;
	/**
	 * Stays null in every test but the connector one, so stop has nothing to do there.
	 */
	private HttpServer server;

	@After
	public void stop() {
		if (server != null) {
			// A delay of 0 stops the server at once instead of waiting for open exchanges to
			// finish.
			server.stop(0);
		}
	}

	@Test
	public void screensAPersonOpensReachTheTracker() {
		RuntimeProperty.LAST_VERSION_NAME.get().setString("1.3.81-release");
		Host host = new Host();
		host.launch();
		// The screen text is the failure message, so a missing hit shows which screen was in
		// front; tracked() reads the log afresh on each call.
		assertTrue(host.screen(), tracked().contains("&cd=Welcome"));
		assertTrue(tracked().contains("&t=screenview"));
		assertTrue(tracked().contains("&tid=" + RuntimeEnvironment.getApplication().getString(com.jalrinor.gui.R.string.analytics_id)));

		// Clearing the log drops the hits from the launch, so the next check can only pass on what
		// the tap produced.
		ShadowLog.clear();
		host.tap("start_btn_login");
		assertTrue(tracked(), tracked().contains("&cd=Login"));
	}

	/**
	 * Joins every message logged under the tracker's tag, one per line, so callers can search all
	 * hits with contains.
	 */
	private static String tracked() {
		StringBuilder hits = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics(stub)")) {
			hits.append(item.msg).append('\n');
		}
		return hits.toString();
	}

	@Test
	public void mySqlConnectorPostsPairsAndParsesTheJsonArray() throws Exception {
		final StringBuilder posted = new StringBuilder();
		// Port 0 lets the system choose a free loopback port, which is read back below; backlog 0
		// means the system default.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) {
				try {
					// Each request appends method, path and raw body to the same builder; the
					// equality check below runs after the first query only, before the failing
					// scripts append more.
					posted.append(ex.getRequestMethod()).append(' ').append(ex.getRequestURI().getPath()).append(' ')
							.append(read(ex.getRequestBody()));
					String path = ex.getRequestURI().getPath();
					// broken.php answers 500, users.php answers a two-element array, any other
					// script a 200 with plain text that is not JSON, so two ways of failing are
					// covered.
					int status = path.endsWith("broken.php") ? 500 : 200;
					String body = path.endsWith("users.php") ? "[{\"id\":1,\"name\":\"Anna\"},{\"id\":2,\"name\":\"Ben\"}]"
							: "no such table";
					byte[] data = body.getBytes(StandardCharsets.ISO_8859_1);
					// The content length is the byte count of the encoded body.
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
		// The trailing slash matters: the connector adds the script name to this, giving
		// /scripts/users.php as asserted below.
		scripts = "http://localhost:" + server.getAddress().getPort() + "/scripts/";
		Context context = RuntimeEnvironment.getApplication();

		Connector users = new Connector(context, "users.php");
		users.query("city", "Wien & Graz", "age", "30+");
		// Worked example of the form encoding: "Wien & Graz" becomes Wien+%26+Graz (space to plus,
		// ampersand to %26), "30+" becomes 30%2B, and the pairs are joined with & in the order
		// given.
		assertEquals("POST /scripts/users.php city=Wien+%26+Graz&age=30%2B", posted.toString());
		assertEquals(2, users.parsed.length());
		assertEquals("Ben", users.parsed.getJSONObject(1).getString("name"));

		// Both a non-JSON body and a 500 must leave parsed null.
		for (String script : new String[] { "text.php", "broken.php" }) {
			Connector failing = new Connector(context, script);
			failing.query("city", "Wien");
			assertNull(script, failing.parsed);
		}
	}

	/**
	 * Points the connector at the local server and keeps whatever array parseResult receives, so
	 * the test can inspect it.
	 */
	static class Connector extends AbstractMySqlConnector {
		JSONArray parsed;

		Connector(Context context, String script) {
			super(context, script);
		}

		@Override
		protected String getHostUrl() {
			return scripts;
		}

		@Override
		protected void parseResult(JSONArray result) {
			parsed = result;
		}

		/**
		 * Arguments alternate name and value; an odd count would read past the end at i + 1.
		 */
		void query(String... namesAndValues) {
			ArrayList<NameValuePair> pairs = new ArrayList<NameValuePair>();
			for (int i = 0; i < namesAndValues.length; i += 2) {
				final String name = namesAndValues[i];
				final String value = namesAndValues[i + 1];
				pairs.add(new NameValuePair() {
					public String getName() {
						return name;
					}

					public String getValue() {
						return value;
					}
				});
			}
			// The assertions read posted and parsed right after this returns, so the test relies
			// on performQuery finishing before it returns.
			performQuery(pairs);
		}
	}

	@Test
	public void propertiesAndMatchesAreKeptAcrossARestart() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Written through the app's shared property instances, which the fresh instances below
		// must read back.
		RuntimeProperty.PROFILE_FIRSTNAME.get().setString("Anna");
		RuntimeProperty.PROFILE_COUNTDOWN.get().setInt(20);
		RuntimeProperty.CONFIG_COMPLETED.get().setBoolean(true);

		// what the next start's SeltaNoApplication.onCreate does with each property
		Property name = restart(new StringProperty("profile_firstname", ""), app);
		Property countdown = restart(new IntegerProperty("profile_countdown", 10), app);
		Property completed = restart(new BooleanProperty("config_completed", false), app);
		assertEquals("Anna", name.getString());
		assertEquals(20, countdown.getInt());
		assertTrue(completed.getBoolean());
		// Removing the stored value makes the app's own property fall back to 10 as well, so both
		// instances share one stored key.
		countdown.remove();
		assertEquals(10, RuntimeProperty.PROFILE_COUNTDOWN.get().getInt());

		MatchSQLTable table = ((SeltaNoApplication) app).getDatasource().getMatchTable();
		MatchEntity ben = new MatchEntity();
		ben.setUserID(42);
		ben.setName("Ben");
		ben.setImageURL("http://localhost/files/b.png");
		ben.setKind(2);
		ben.setMuted(true);
		// addData hands back the entity with its generated id, which must be positive.
		assertTrue(table.addData(ben).getGid() > 0);

		// A second datasource opened on the same context must see the row the first one wrote, as
		// a new start would.
		SeltaNoSQLDataSource reopened = new SeltaNoSQLDataSource(app);
		reopened.open();
		MatchSQLTable again = reopened.getMatchTable();
		MatchEntity read = again.getDataByValue(MatchSQLTable.COLUMN_USERID, 42);
		assertEquals(ben.getGid(), read.getGid());
		assertEquals("Ben", read.getName());
		assertEquals("http://localhost/files/b.png", read.getImageURL());
		// getKind returns an Integer, hence the boxed expected value.
		assertEquals(Integer.valueOf(2), read.getKind());
		assertTrue(read.isMuted());
		assertTrue(again.idExists(MatchSQLTable.COLUMN_USERID, 42));

		// A second row for user 42 must throw SQLTableException, so the user id is unique in the
		// table.
		MatchEntity twice = new MatchEntity();
		twice.setUserID(42);
		try {
			again.addData(twice);
			fail("a user is stored once");
		} catch (SQLTableException expected) {
		}
		read.setName("Benjamin");
		again.updateData(read);
		// The update made through the second datasource is read back through the first one's
		// table.
		assertEquals("Benjamin", table.getDataByValue(MatchSQLTable.COLUMN_USERID, 42).getName());
		again.removeData(read);
		assertFalse(table.idExists(MatchSQLTable.COLUMN_USERID, 42));
		// getDataByValue throws when nothing matches instead of returning null.
		try {
			table.getDataByValue(MatchSQLTable.COLUMN_USERID, 42);
			fail("nothing is found after removal");
		} catch (SQLTableException expected) {
		}
		// Only the second datasource is closed; the application's own one stays open.
		reopened.close();
	}

	private static Property restart(Property property, Context app) {
		property.setContext(app);
		property.applyDefaultValue();
		return property;
	}

	/**
	 * Copies the stream in 4096-byte chunks until read returns -1 at its end, then decodes it as
	 * UTF-8.
	 */
	private static String read(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toString("UTF-8");
	}
}
