/*
 * Checks the app's push handling after a real login against the server: token registration,
 * storing pushed chat messages and files, notifications and the screens they open, muting a chat,
 * every other push method, and the background alarm with its boot receiver. Matches and pushes
 * come from ChatTest's static helpers, and chat here builds a chat-message push from two people
 * and an id. Notifications are read back from the shadow NotificationManager, newest last, and
 * opened by starting the intent saved in their content PendingIntent through the Host, which then
 * follows any further activities.
 */
package com.seltano;

import static com.seltano.ChatTest.AUTH;
import static com.seltano.ChatTest.data;
import static com.seltano.ChatTest.matched;
import static com.seltano.ChatTest.push;
import static com.seltano.ChatTest.synced;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.iid.InstanceID;
import com.seltano.database.MessageEntity;
import com.seltano.database.SeltaNoSQLDataSource;
import com.seltano.prefs.RuntimeProperty;
import com.seltano.schedule.TTCAlarmReceiver;
import com.seltano.schedule.TTCBootReceiver;
import com.seltano.service.ISeltaNoRemoteService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
	/**
	 * Fixed timestamp carried by every pushed message in this test.
	 */
	private static final String TIME = "2026-03-04T10:20:30";

	private final Host host = new Host();
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Every notification check reads this manager through its shadow.
	 */
	private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

	/** The login registers the push token; a pushed chat message and picture are stored and notified. */
	@Test
	public void registersTokenAndStoresPushedMessages() throws Exception {
		Person me = Person.ready("Max", "m", "f");
		Person anna = matched(me, "Anna")[0];
		host.launchAs(me);
		// The stored token must equal what InstanceID returns, and both flags show the token
		// reached the server during login.
		assertEquals(InstanceID.getInstance(app).getToken("", ""), RuntimeProperty.GCM_TOKEN.get().getString());
		assertTrue(RuntimeProperty.GCM_SENT_TOKEN_TO_SERVER.get().getBoolean());
		assertTrue(RuntimeProperty.GCM_REGISTRATION_COMPLETE.get().getBoolean());
		// The service must be running before pushes arrive, since they are handled there.
		startService();

		int id = anna.say(me.id, "Are you there?");
		// The pushed id is the one the server returned, and the message is stored under it with
		// the sender as both origin and user.
		chat(anna, me, id, "Are you there?");
		MessageEntity stored = data().getMessageTable().getDataByValue("messageID", id);
		assertEquals("Are you there?", stored.getMessage());
		assertEquals(anna.id, (int) stored.getOriginID());
		assertEquals(anna.id, (int) stored.getUserID());
		// The notification is posted later than the push, hence the await.
		host.await("the notification", () -> notification() != null);
		assertEquals("Are you there?", shadowOf(notification()).getContentText());

		// chatId id + 1 is an id the table does not hold yet; a file push stores preview and
		// original paths and leaves the text null.
		push("methodKey", "sendFileResponse", "fromUserId", "" + anna.id, "toUserId", "" + me.id, "chatId", "" + (id + 1),
				"previewPath", "http://localhost/p.png", "originalPath", "http://localhost/o.png", "timeStamp", TIME);
		MessageEntity file = data().getMessageTable().getDataByValue("messageID", id + 1);
		assertEquals("http://localhost/p.png", file.getPreview());
		assertEquals("http://localhost/o.png", file.getContent());
		assertNull(file.getMessage());
	}

	/** Chat and match notifications open their chat, a custom one its view; a muted chat, also after a restart of the data, gets none. */
	@Test
	public void notifiesUnlessMutedAndOpensTheChat() throws Exception {
		Person me = Person.ready("Max", "m", "f");
		Person anna = matched(me, "Anna")[0];
		host.launchAs(me);
		startService();
		chat(anna, me, anna.say(me.id, "Hi"), "Hi");
		host.await("the notification", () -> notification() != null);
		// Opening the chat notification must land on that chat with the sender in the header and
		// the message listed.
		open(notification());
		assertTrue(host.screen(), host.screen().contains("actionbar_headline: Anna"));
		assertTrue(host.screen().contains("list_item_chat_message: Hi"));

		shadowOf(host.current()).clickMenuItem(R.id.action_mute_chat);
		// A freshly opened datasource reads the muted flag from the database, so the mute is
		// persisted and not only held in memory.
		SeltaNoSQLDataSource restarted = new SeltaNoSQLDataSource(app);
		restarted.open();
		assertTrue(restarted.getMatchTable().getDataByValue("userID", anna.id).isMuted());
		restarted.close();
		// Clearing earlier notifications lets notification() return null when the muted chat posts
		// none.
		notifications.cancelAll();
		host.start(new Intent(app, SeltaNoActivity.class));
		int muted = anna.say(me.id, "Muted?");
		chat(anna, me, muted, "Muted?");
		host.settle();
		// A muted chat still stores the message but posts no notification.
		assertNull(notification());
		assertTrue(data().getMessageTable().idExists("messageID", muted));

		// With a chat id the activity opens that chat; its menu item now reads unmute, so the next
		// click turns muting off.
		host.start(new Intent(app, SeltaNoActivity.class).putExtra(SeltaNoActivity.EXTRA_CHATID, anna.id));
		assertEquals(app.getString(R.string.menu_action_unmute_chat),
				shadowOf(host.current()).getOptionsMenu().findItem(R.id.action_mute_chat).getTitle().toString());
		shadowOf(host.current()).clickMenuItem(R.id.action_mute_chat);
		assertFalse(data().getMatchTable().getDataByValue("userID", anna.id).isMuted());
		host.start(new Intent(app, SeltaNoActivity.class));
		chat(anna, me, anna.say(me.id, "Back"), "Back");
		host.await("the notification", () -> notification() != null);
		assertEquals("Back", shadowOf(notification()).getContentText());

		host.start(new Intent(app, SeltaNoActivity.class).putExtra(SeltaNoActivity.EXTRA_CHATID, anna.id));
		// The image screen is in front when the match push arrives, and the notification must
		// still be posted and open the new match's chat.
		host.tap("actionbar_image");
		assertTrue(host.current() instanceof TTCImageActivity);
		Person cleo = Person.ready("Cleo", "f", "m");
		cleo.like(me.id);
		me.like(cleo.id);
		notifications.cancelAll();
		try {
			push("methodKey", "newMatchResponse", "userId", "" + cleo.id);
		} catch (IllegalStateException e) {
			// The push sends MATCH twice (createNewMatch, then newMatchResponse); Robolectric
			// finishes the receiver's result of the first ordered broadcast with the second's.
			assertEquals("Broadcast already finished", e.getMessage());
		}
		host.await("the match notification", () -> notification() != null);
		// A single new match shows the single-match text.
		assertEquals(app.getString(R.string.notification_match_single), shadowOf(notification()).getContentText());
		open(notification());
		assertTrue(host.screen(), host.screen().contains("actionbar_headline: Cleo"));

		// No await needed: the custom push posts at once, and appView "5" opens the upgrade
		// settings screen, checked by its title.
		push("methodKey", "sendCustomMessage", "message", "Go pro", "appView", "5");
		assertEquals("Go pro", shadowOf(notification()).getContentText());
		open(notification());
		assertEquals(app.getString(R.string.navdrawer_item_settings_upgrade), host.current().getTitle().toString());
	}

	/** The other payloads: unread count, one message or the chat cleared, block, a message not for me, the own session ended. */
	@Test
	public void handlesEachPushMethod() throws Exception {
		Person me = Person.ready("Max", "m", "f");
		Person[] two = matched(me, "Anna", "Bea");
		Person anna = two[0], bea = two[1];
		int first = anna.say(me.id, "a1");
		anna.say(me.id, "a2");
		bea.say(me.id, "b1");
		host.launchAs(me);
		synced(host, anna, 2);
		synced(host, bea, 1);
		ISeltaNoRemoteService remote = ((SeltaNoApplication) app).getRemoteService();

		// A count whose sender is the user's own id is ignored, so the own count stays 0 while the
		// other reads 4.
		push("methodKey", "sendUnreadChatMessagesCountResponse", "fromUserId", "" + anna.id, "unreadCount", "4");
		push("methodKey", "sendUnreadChatMessagesCountResponse", "fromUserId", "" + me.id, "unreadCount", "9");
		assertEquals(4, remote.getUnreadMessagesCount(anna.id));
		assertEquals(0, remote.getUnreadMessagesCount(me.id));

		host.start(new Intent(app, SeltaNoActivity.class).putExtra(SeltaNoActivity.EXTRA_CHATID, anna.id));
		RecyclerView chat = host.view("chat_recycler_list");
		assertEquals(2, chat.getAdapter().getItemCount());
		// Clearing one message removes it from the table and from the open chat's adapter, 2 rows
		// down to 1.
		push("methodKey", "clearSingleChatMessageResponse", "chatId", "" + first);
		assertFalse(data().getMessageTable().idExists("messageID", first));
		assertEquals("the open chat shows it gone", 1, chat.getAdapter().getItemCount());
		assertEquals("[a2]", ChatTest.texts(me, anna));
		// Clearing a whole chat removes only that person's messages; the other person's single
		// message stays.
		push("methodKey", "clearAllChatMessageResponse", "userId", "" + anna.id);
		assertTrue(data().getMessageTable().getDatasByValue("originID", anna.id).isEmpty());
		assertEquals(1, data().getMessageTable().getDatasByValue("originID", bea.id).size());

		// Blocking drops both the match and all of that person's messages.
		push("methodKey", "blockUserResponse", "userId", "" + bea.id);
		assertFalse(data().getMatchTable().idExists("userID", bea.id));
		assertTrue(data().getMessageTable().getDatasByValue("originID", bea.id).isEmpty());

		// A message between two other people must throw IllegalArgumentException and store
		// nothing; getting past the push fails the test.
		try {
			chat(anna, bea, 999, "Not for Max");
			throw new AssertionError("a message between others was taken");
		} catch (IllegalArgumentException expected) {
			assertFalse(data().getMessageTable().idExists("messageID", 999));
		}

		// State 2 for the own id ends the session: an authentication notification, logged out,
		// empty session and no matches left.
		push("methodKey", "sendStateResponse", "userId", "" + me.id, "state", "2");
		assertEquals(app.getString(R.string.authentication_error_content_text), shadowOf(notification()).getContentText());
		assertFalse(remote.isLoggedIn());
		assertEquals("", RuntimeProperty.CONFIG_SESSION.get().getString());
		assertTrue(data().getMatchTable().getSortedMatches().isEmpty());
	}

	/** The login sets the background alarm and enables the boot receiver; boot sets it again; logout cancels it. */
	@Test
	public void setsAlarmAfterLoginAndBootCancelsOnLogout() throws Exception {
		Person me = Person.ready("Max", "m", "f");
		matched(me);
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		ComponentName boot = new ComponentName(app, TTCBootReceiver.class);
		PackageManager packages = app.getPackageManager();
		assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
		host.launchAs(me);
		// Worked interval: 15 * 60 * 1000 = 900000 ms, a wake-up alarm on elapsed realtime.
		ScheduledAlarm alarm = alarm(alarms);
		assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
		assertEquals(15 * 60 * 1000L, alarm.getIntervalMs());
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, packages.getComponentEnabledSetting(boot));

		// Cancelling first shows that the boot broadcast sets the alarm again by itself.
		alarms.cancel(alarm.operation);
		assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		host.settle();
		alarm(alarms);

		// Logout returns to the welcome screen, cancels the alarm and disables the boot receiver,
		// so a reboot sets nothing.
		shadowOf(host.current()).clickMenuItem(R.id.action_logout);
		host.await("the welcome screen", () -> host.current() instanceof StartActivityTTC);
		assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, packages.getComponentEnabledSetting(boot));
	}

	/**
	 * Asserts exactly one scheduled alarm, aimed at TTCAlarmReceiver, and returns it.
	 */
	private static ScheduledAlarm alarm(AlarmManager alarms) {
		List<ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
		assertEquals(1, scheduled.size());
		Intent intent = shadowOf(scheduled.get(0).operation).getSavedIntent();
		assertEquals(TTCAlarmReceiver.class.getName(), intent.getComponent().getClassName());
		return scheduled.get(0);
	}

	private void chat(Person from, Person to, int chatId, String text) {
		// Payload keys of a chat-message push; sender and receiver ids decide whether the app
		// takes it.
		push("methodKey", "sendChatMessageResponse", "fromUserId", "" + from.id, "toUserId", "" + to.id,
				"chatId", "" + chatId, "message", text, "timeStamp", TIME);
	}

	/**
	 * The newest posted notification, or null when none is posted.
	 */
	private Notification notification() {
		List<Notification> all = shadowOf(notifications).getAllNotifications();
		return all.isEmpty() ? null : all.get(all.size() - 1);
	}

	private void open(Notification notification) {
		// Starts what tapping the notification would start.
		host.start(shadowOf(notification.contentIntent).getSavedIntent());
	}

	/** SeltaNoService, started as the system starts the service that the login asked for. */
	private void startService() {
		Intent intent = null;
		// Drains every queued service start so none is left for later, keeping the first one for
		// SeltaNoService; without one the intent stays null.
		for (Intent next; (next = shadowOf(app).getNextStartedService()) != null;) {
			if (intent == null && next.getComponent().getClassName().equals(SeltaNoService.class.getName())) {
				intent = next;
			}
		}
		// Created and given one start command with flags 0 and start id 1.
		Robolectric.buildService(SeltaNoService.class, intent).create().startCommand(0, 1);
	}
}
