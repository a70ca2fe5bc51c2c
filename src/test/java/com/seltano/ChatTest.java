/*
 * Robolectric tests for chats with matches: opening a chat from the matches list, sending text and
 * a picture, online state by push, deleting, clearing, blocking and muting, and paging older
 * messages. The static helpers are shared. matched sets people up with mutual likes at a new
 * latitude per call plus a simulated device location. synced polls the local message table for a
 * chat's count, and texts and last read a chat on the server from one side. push hands a data
 * bundle to the GCM listener service and drains the main looper, and data reaches the app's
 * database. Results are checked both in the views and on the server.
 */
package com.seltano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.seltano.database.MessageEntity;
import com.seltano.database.SeltaNoSQLDataSource;
import com.seltano.gen.TTCMessage;
import com.seltano.service.TTCGcmListenerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
	static final String AUTH = "YOUR_AUTH_TOKEN";
	/**
	 * Counter for matched: each call takes the next latitude, so groups from different calls stay
	 * at separate places.
	 */
	private static final AtomicInteger PLACES = new AtomicInteger();

	private final Host host = new Host();

	/** From the matches list into the chat; read, send a text and a picture, open the picture, online state. */
	@Test
	public void chatsWithAMatch() throws Exception {
		Person me = Person.ready("Max", "m", "f");
		Person anna = matched(me, "Anna")[0];
		anna.say(me.id, "Hello Max");
		host.launchAs(me);
		// Waits until the single message is in the local table before the chat is opened.
		synced(host, anna, 1);
		ListView drawer = host.view("material_drawer_list");
		// Drawer position 1 opens the matches list read below.
		drawer.performItemClick(drawer.getChildAt(1), 1, 1);
		host.settle();
		ListView matches = host.view("matches_list");
		matches.performItemClick(matches.getChildAt(0), 0, 0);
		host.settle();
		assertTrue(host.screen(), host.screen().contains("actionbar_headline: Anna"));
		assertTrue(host.screen().contains("list_item_chat_message: Hello Max"));
		assertTrue(host.screen().contains("actionbar_subline: offline"));
		// Opening the chat marks its messages read on the server; await polls until none are
		// unread.
		host.await("read on the server", () -> me.soap.GetUnreadChatMessages(me.session, "en", AUTH).isEmpty());

		// A state push for the match's id turns the subline to online.
		push("methodKey", "sendStateResponse", "userId", "" + anna.id, "state", "1");
		assertTrue(host.screen().contains("actionbar_subline: online"));

		// The newline and tab must reach the server unchanged, as the next assertion checks.
		host.type("chat_input", "Hi Anna\nHow\tare you?");
		host.tap("chat_send");
		host.await("the text sent", () -> host.screen().contains("list_item_chat_message: Hi Anna"));
		assertEquals("Hi Anna\nHow\tare you?", last(anna, me).ChatMessage);
		assertEquals(me.id, (int) last(anna, me).UserID);
		// After sending, the input is empty and shows its hint again.
		assertTrue(host.screen().contains("chat_input: (Write a message)"));

		host.tap("chat_attachment");
		Activity activity = host.current();
		// The attachment button starts a pick for result; the result fed back below is a content
		// URI whose stream holds a 40×30 PNG.
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		Uri picture = Uri.parse("content://media/external/images/media/7");
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
		// Registering the stream lets the app read the picture bytes through the content resolver.
		shadowOf(activity.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
		host.await("the picture at Anna's", () -> last(anna, me).IsFile);
		String original = last(anna, me).OriginalImage;
		RecyclerView list = host.view("chat_recycler_list");
		// Three items: the received message, the sent text and the picture.
		host.await("the picture in the chat", () -> list.getAdapter().getItemCount() == 3);
		// Clicking the picture opens the image activity with the server's original image address.
		list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.list_item_chat_message_image).performClick();
		host.settle();
		assertTrue(host.current() instanceof TTCImageActivity);
		assertEquals(original, host.current().getIntent().getStringExtra(TTCImageActivity.EXTRA_URL));
	}

	/** Delete one message from its popup, clear the chat, block the match. */
	@Test
	public void deletesClearsAndBlocks() throws Exception {
		Person me = Person.ready("Max", "m", "f");
		Person anna = matched(me, "Anna")[0];
		anna.say(me.id, "One");
		anna.say(me.id, "Two");
		me.say(anna.id, "Three");
		host.launchAs(me);
		synced(host, anna, 3);
		// Opens the chat directly through the chat-id extra.
		host.start(new Intent(host.current(), SeltaNoActivity.class).putExtra(SeltaNoActivity.EXTRA_CHATID, anna.id));
		RecyclerView list = host.view("chat_recycler_list");
		assertEquals(3, list.getAdapter().getItemCount());
		// A long press on the first message opens its popup; the delete item is run through the
		// popup's click listener.
		list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.menu_chat_popup_delete));
		assertEquals(2, list.getAdapter().getItemCount());
		synced(host, anna, 2);
		// Delete removes the message only on this side; the other side still has all three.
		assertEquals("[Two, Three]", texts(me, anna));
		assertEquals("[One, Two, Three]", texts(anna, me));

		shadowOf(host.current()).clickMenuItem(R.id.action_clear_chat);
		assertTrue(host.dialog().contains(host.current().getString(R.string.dialog_clear_chat)));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Clearing empties this side on the server, in the list and in the local table, but not
		// the other side.
		host.await("the chat cleared", () -> texts(me, anna).equals("[]") && list.getAdapter().getItemCount() == 0);
		assertEquals("[One, Two, Three]", texts(anna, me));
		assertTrue(data().getMessageTable().getDatasByValue("originID", anna.id).isEmpty());

		shadowOf(host.current()).clickMenuItem(R.id.action_block_chat);
		assertTrue(host.dialog().contains("Block Anna?"));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Blocking returns to the matches list and removes the match on the server and locally.
		host.await("the matches list", () -> host.screen().contains(host.current().getString(R.string.navdrawer_item_matches)));
		assertTrue(anna.soap.GetMatches(anna.session, AUTH).isEmpty());
		assertFalse(data().getMatchTable().idExists("userID", anna.id));
		// The chat opened again, as from an older notification: with no match left, mute changes nothing.
		host.start(new Intent(host.current(), SeltaNoActivity.class).putExtra(SeltaNoActivity.EXTRA_CHATID, anna.id));
		shadowOf(host.current()).clickMenuItem(R.id.action_mute_chat);
		assertEquals(host.current().getString(R.string.menu_action_mute_chat),
				shadowOf(host.current()).getOptionsMenu().findItem(R.id.action_mute_chat).getTitle().toString());
	}

	/** Messages by chat in MessageSQLTable, and a chat's older messages paged in when scrolled to the top. */
	@Test
	public void keepsChatsApartAndPagesOlderMessages() throws Exception {
		Person me = Person.ready("Max", "m", "f");
		Person[] two = matched(me, "Anna", "Bea");
		for (int i = 1; i <= 55; i++) {
			me.say(two[0].id, "m" + i);
		}
		two[1].say(me.id, "Hi from Bea");
		host.launchAs(me);
		// The first sync keeps only the newest 30 of the 55: m26 to m55, oldest first.
		synced(host, two[0], 30);
		synced(host, two[1], 1);
		List<MessageEntity> anna = data().getMessageTable().getDatasByValue("originID", two[0].id);
		assertEquals(30, anna.size());
		assertEquals("m26", anna.get(0).getMessage());
		assertEquals("m55", anna.get(29).getMessage());
		List<MessageEntity> bea = data().getMessageTable().getDatasByValue("originID", two[1].id);
		assertEquals(1, bea.size());
		assertEquals("Hi from Bea", bea.get(0).getMessage());
		// The second match's message is kept under its own chat, with that person as sender.
		assertEquals(two[1].id, (int) bea.get(0).getUserID());

		host.start(new Intent(host.current(), SeltaNoActivity.class).putExtra(SeltaNoActivity.EXTRA_CHATID, two[0].id));
		RecyclerView list = host.view("chat_recycler_list");
		assertEquals(30, list.getAdapter().getItemCount());
		// Scrolling far up reaches the top and loads an older page: 30 grows to 50, then to 55
		// once the last five arrive; a third scroll adds nothing.
		list.scrollBy(0, -100000);
		host.await("the older page", () -> list.getAdapter().getItemCount() > 30);
		assertEquals("one page more", 50, list.getAdapter().getItemCount());
		list.scrollBy(0, -100000);
		host.await("the last page", () -> list.getAdapter().getItemCount() == 55);
		list.scrollBy(0, -100000);
		host.settle();
		assertEquals(55, list.getAdapter().getItemCount());
		list.scrollToPosition(0);
		host.settle();
		TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.list_item_chat_message);
		// With all pages loaded, position 0 holds the oldest message.
		assertEquals("m1", first.getText().toString());
	}

	/** Waits until the chat with that person holds count messages in MessageSQLTable. */
	static void synced(Host host, Person with, int count) {
		// Counts local rows whose originID is the person's id; await polls until the count is
		// reached.
		host.await(count + " messages with " + with.email,
				() -> data().getMessageTable().getDatasByValue("originID", with.id).size() == count);
	}

	static String texts(Person of, Person with) throws Exception {
		List<String> texts = new ArrayList<String>();
		// Lists the chat's texts as the first person sees them, so delete and clear can be checked
		// for each side.
		for (TTCMessage message : of.soap.GetChatInformation(of.session, with.id, 0, 30, "en", AUTH).Messages) {
			texts.add(message.ChatMessage);
		}
		return texts.toString();
	}

	static TTCMessage last(Person of, Person with) throws Exception {
		List<TTCMessage> messages = of.soap.GetChatInformation(of.session, with.id, 0, 30, "en", AUTH).Messages;
		// Throws IndexOutOfBoundsException when the chat is empty.
		return messages.get(messages.size() - 1);
	}

	/**
	 * People matched with me, my location fix and us all moved to a place of our own, with one more
	 * person there for the search after the login to find.
	 */
	static Person[] matched(Person me, String... names) throws Exception {
		Person[] others = new Person[names.length];
		for (int i = 0; i < names.length; i++) {
			others[i] = Person.ready(names[i], "f", "m");
		}
		Person found = Person.ready("Cleo", "f", "m");
		// Latitudes 23, 26, 29, … for successive calls, so each group searches at a place of its
		// own.
		String latitude = "" + (20 + 3 * PLACES.incrementAndGet());
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(Double.parseDouble(latitude));
		fix.setLongitude(100);
		fix.setTime(System.currentTimeMillis());
		Context app = RuntimeEnvironment.getApplication();
		// The device location is set to the same place, so the app's own search after login looks
		// there.
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		// Each person queries the nearest users at the place. The extra person gets no likes, so a
		// search has someone to find.
		found.soap.GetNearestUsers(found.session, latitude, "100", AUTH);
		me.soap.GetNearestUsers(me.session, latitude, "100", AUTH);
		for (Person other : others) {
			other.soap.GetNearestUsers(other.session, latitude, "100", AUTH);
			// Likes both ways make each pair a match.
			other.like(me.id);
			me.like(other.id);
		}
		return others;
	}

	/** A push payload, as GCM hands it to the app's listener service. */
	static void push(String... pairs) {
		Bundle data = new Bundle();
		// Arguments are key and value in turn; an odd count throws at the last key.
		for (int i = 0; i < pairs.length; i += 2) {
			data.putString(pairs[i], pairs[i + 1]);
		}
		// Starts the listener service with the bundle as intent extras, then idles the main looper
		// so posted UI updates run before the test checks the screen.
		Robolectric.buildService(TTCGcmListenerService.class, new Intent().putExtras(data)).create().startCommand(0, 1);
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	static SeltaNoSQLDataSource data() {
		return ((SeltaNoApplication) RuntimeEnvironment.getApplication()).getDatasource();
	}
}
