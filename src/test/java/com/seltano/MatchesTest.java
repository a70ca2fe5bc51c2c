/*
 * Drives the matches list end to end: other people are created on the server through SOAP, the app
 * is launched as one of them, pushes go straight into the app's GCM listener, and the list order,
 * unread counts, online marks, name filter and the step into the chat are checked. The Host field,
 * built afresh for each test, starts the server, grants permissions and sets the location before
 * any launch. Helpers read list rows by their headline text and reach the application's database
 * directly for the sort-order test.
 */
package com.seltano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.seltano.database.MatchEntity;
import com.seltano.database.MatchSQLTable;
import com.seltano.database.MessageEntity;
import com.seltano.database.SeltaNoSQLDataSource;
import com.seltano.fragments.MatchConversationFragment;
import com.seltano.fragments.SearchFragment;
import com.seltano.gen.TTCMatch;
import com.seltano.service.SeltaNoRemoteService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MatchesTest {

	private final Host host = new Host();

	/** The sorted list with unread counts and online state, the name filter, a tap to the chat. */
	@Test
	public void listsMatchesAndOpensChat() throws Exception {
		// The user is "m" looking for "f"; matched creates people who are "f" looking for "m", so
		// each side can find the other.
		Person me = Person.ready("Max", "m", "f");
		Person ann = matched(me, "Ann"), bea = matched(me, "Bea"), cleo = matched(me, "Cleo");
		// Sent before launch so the sync at login stores it; the await then waits until a message
		// from that person is in the table.
		bea.say(me.id, "Hi Max");
		host.launchAs(me);
		host.await("Bea's chat stored", () -> datasource().getMessageTable().idExists("originID", bea.id));
		// An unread count of 2 for that person: the row must show "2" and the list puts it first.
		push("sendUnreadChatMessagesCountResponse", "fromUserId", bea.id, "unreadCount", 2);
		openDrawerItem(1);
		// State 1 for the first person marks that row online (its indicator gets a background),
		// while the third person's row stays without one.
		push("sendStateResponse", "userId", ann.id, "state", 1);
		host.settle();

		assertEquals("Bea", names().get(0));
		assertEquals(3, names().size());
		assertEquals("2", this.<TextView>rowView("Bea", "match_count_indicator").getText().toString());
		assertTrue(rowView("Bea", "match_count_indicator").isShown());
		assertFalse(rowView("Ann", "match_count_indicator").isShown());
		assertNotNull(rowView("Ann", "match_online_indicator").getBackground());
		assertNull(rowView("Cleo", "match_online_indicator").getBackground());

		Toolbar toolbar = host.view("material_toolbar");
		SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
		// The query is set without submitting; "BE" keeping only the second name shows the filter
		// ignores case.
		search.setQuery("BE", false);
		host.await("the filter", () -> names().equals(List.of("Bea")));

		ListView list = host.view("matches_list");
		// Position 0 is the only row left after the filter.
		shadowOf(list).performItemClick(0);
		host.settle();
		assertTrue(shown() instanceof MatchConversationFragment);
		// The chat fragment receives the tapped match's user id in its arguments.
		assertEquals(bea.id, shown().getArguments().getInt(MatchConversationFragment.EXTRA_USERID));
		host.await("the chat", () -> host.screen().contains("Hi Max"));
	}

	/** Without matches the list shows its empty state, whose button leads to the search. */
	@Test
	public void noMatchesLeadsToSearch() throws Exception {
		host.launchAs(Person.ready("Max", "m", "f"));
		openDrawerItem(1);
		assertTrue(host.view("matches_empty").isShown());
		host.tap("matches_empty_button");
		assertTrue(shown() instanceof SearchFragment);
	}

	/** Online while the main screen shows, offline when it hides, kept online while a picture shows. */
	@Test
	public void onlineWhileMainScreenShows() throws Exception {
		Person me = Person.ready("Max", "m", "f");
		Person ann = matched(me, "Ann");
		// Boolean.FALSE rather than null: the match is already listed on the server, just offline
		// before the app starts.
		assertEquals(Boolean.FALSE, online(ann, me));
		host.launchAs(me);
		host.await("online", () -> online(ann, me));

		FragmentActivity main = (FragmentActivity) host.current();
		Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
		// Lifecycle calls go through instrumentation, not the Host's controller, so the same
		// activity instance is paused, stopped and later restarted.
		instrumentation.callActivityOnPause(main);
		instrumentation.callActivityOnStop(main);
		host.await("offline", () -> !online(ann, me));
		instrumentation.callActivityOnRestart(main);
		instrumentation.callActivityOnStart(main);
		instrumentation.callActivityOnResume(main);
		host.await("online again", () -> online(ann, me));

		// Drawer position 3 is the screen that holds settings_profile_image.
		openDrawerItem(3);
		host.tap("settings_profile_image");
		assertEquals(TTCImageActivity.class, host.current().getClass());
		// Waits until the background tasks queued so far have run, so any state change they send
		// has reached the server before the check.
		drainBackgroundTasks();
		assertTrue("viewing a picture keeps the user online", online(ann, me));
	}

	/** getSortedMatches: newest conversation first, matches without chat last; none gives an empty list. */
	@Test
	public void sortedMatchesNewestChatFirst() throws Exception {
		MatchSQLTable matches = datasource().getMatchTable();
		// An empty table yields an empty list, not null.
		assertTrue(matches.getSortedMatches().isEmpty());
		for (int id = 1; id <= 4; id++) {
			MatchEntity match = new MatchEntity();
			match.setUserID(id);
			match.setName("user" + id);
			matches.addData(match);
		}
		// Worked order: user 3's newest message is at 3000, user 1's at 2000 (inserted after user
		// 3's), user 4's at 500, and user 2 has none, so the result is 3, 1, 4, 2.
		message(1, 1000);
		message(3, 3000);
		message(1, 2000);
		message(4, 500);
		List<Integer> order = new ArrayList<>();
		for (MatchEntity match : matches.getSortedMatches()) {
			order.add(match.getUserID());
		}
		assertEquals(List.of(3, 1, 4, 2), order);
	}

	/**
	 * Both like each other, which makes the match mutual on the server.
	 */
	private Person matched(Person me, String name) throws Exception {
		Person person = Person.ready(name, "f", "m");
		person.like(me.id);
		me.like(person.id);
		return person;
	}

	/** Whether the other person's list of matches shows the user online. */
	private static Boolean online(Person other, Person user) throws Exception {
		// Returns IsOnline from the other person's row for the user, or null when absent; callers
		// that unbox a null throw, which await turns into a failure.
		for (TTCMatch match : other.soap.GetMatches(other.session, SearchTest.AUTH)) {
			if (match.MatchUserID == user.id) {
				return match.IsOnline;
			}
		}
		return null;
	}

	/**
	 * Origin and user id are both the match's id, so the message counts for that match; the time
	 * sets the sort order.
	 */
	private void message(int userID, long time) throws Exception {
		MessageEntity message = new MessageEntity();
		message.setOriginID(userID);
		message.setUserID(userID);
		message.setMessage("at " + time);
		message.setTime(new Date(time));
		datasource().getMessageTable().addData(message);
	}

	/** A push as GCM hands it to the app. */
	private void push(String method, String idKey, int userID, String key, int value) {
		// Every value is put as a string, as push data arrives.
		Bundle data = new Bundle();
		data.putString("methodKey", method);
		data.putString(idKey, "" + userID);
		data.putString(key, "" + value);
		SeltaNoApplication app = (SeltaNoApplication) RuntimeEnvironment.getApplication();
		((SeltaNoRemoteService) app.getRemoteService()).getGcm().onMessageReceived("gcm", data);
	}

	/**
	 * Position 1 in the drawer opens the matches list.
	 */
	private void openDrawerItem(int position) {
		shadowOf((ListView) host.view("material_drawer_list")).performItemClick(position);
		host.settle();
	}

	/**
	 * Reads only the rows the ListView has laid out as children, which covers all rows in these
	 * short lists.
	 */
	private List<String> names() {
		ListView list = host.view("matches_list");
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			names.add(((TextView) list.getChildAt(i).findViewById(R.id.match_headline)).getText().toString());
		}
		return names;
	}

	@SuppressWarnings("unchecked")
	private <T extends View> T rowView(String name, String id) {
		ListView list = host.view("matches_list");
		// A name not in the list gives index -1, so getChildAt returns null and the lookup throws.
		int position = names().indexOf(name);
		return (T) list.getChildAt(position).findViewById(host.current().getResources().getIdentifier(id, "id", "com.seltano"));
	}

	private Fragment shown() {
		// The fragment currently placed in the main container decides which screen shows.
		return ((FragmentActivity) host.current()).getSupportFragmentManager().findFragmentById(R.id.material_container);
	}

	private static SeltaNoSQLDataSource datasource() {
		return ((SeltaNoApplication) RuntimeEnvironment.getApplication()).getDatasource();
	}

	/** AsyncTasks run one after another: once a later one is done, the earlier ones are too. */
	private static void drainBackgroundTasks() throws Exception {
		// AsyncTask.execute runs tasks one at a time, so get returning means every earlier task
		// has finished; get fails with a timeout after 20 seconds.
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				return null;
			}
		}.execute().get(20, TimeUnit.SECONDS);
	}
}
