/*
 * Robolectric tests that drive the search screen's swipe cards against the service reached through
 * each Person's soap client, and then check on the service side what the taps did. Each test puts
 * the host device's simulated GPS fix and its persons at a latitude of their own through apart, so
 * the host's search finds only those persons. The helpers play and fling move the main looper's
 * clock and settle the host. The helpers top, countdown, visible and shown read the card stack and
 * the views. Screen conditions are waited for through host.await.
 */
package com.seltano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lorentzos.flingswipe.SwipeFlingAdapterView;
import com.seltano.adapter.TTCSwipeModel;
import com.seltano.fragments.AgreementFragment;
import com.seltano.fragments.MatchConversationFragment;
import com.seltano.fragments.SettingsSearchFragment;
import com.seltano.gen.TTCFoundUser;
import com.seltano.gen.TTCMatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	static final String AUTH = "YOUR_AUTH_TOKEN";
	/**
	 * Shared by every test in the JVM: each apart call takes the next number, so the first call
	 * gives latitude -56, the second -52, and so on.
	 */
	private static final AtomicInteger PLACES = new AtomicInteger();

	private final Host host = new Host();

	/** Cards of the people nearby; like, dislike, report, pause and play, skip; then the settings link. */
	@Test
	public void swipesThroughPeopleNearby() throws Exception {
		Person me = Person.ready("Max", "m", "f");
		Person[] women = { pictured("Ann"), pictured("Bea"), pictured("Cleo"), pictured("Dora") };
		// All five go to one place, so the host's search offers exactly these four women.
		apart(me, women[0], women[1], women[2], women[3]);
		host.launchAs(me);
		host.await("the play heart", () -> visible("search_content_paused"));
		assertEquals(4, cards().getAdapter().getCount());
		assertTrue("banner ad for the free version", visible("search_adView"));
		// The activity is re-created as on a rotation, and the same four cards must come back.
		host.recreate();
		host.await("the play heart after a rotation", () -> visible("search_content_paused"));
		assertEquals(4, cards().getAdapter().getCount());
		play();

		// Read before the tap, because the rated card leaves index 0.
		int liked = top();
		host.tap("search_like");
		fling();

		int disliked = top();
		View card = cards().getSelectedView();
		long t = SystemClock.uptimeMillis();
		card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 200, 0));
		card.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, 0, 200, 0));
		card.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 0, 200, 0));
		fling();

		host.tap("search_report");
		assertTrue(host.dialog().contains(host.current().getString(R.string.search_report)));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		fling();

		int skipped = top();
		// The countdown runs 3 seconds before the pause, which is why at most 9 seconds may be
		// left.
		idle(3000);
		host.tap("search_pause");
		assertTrue(visible("search_content_paused"));
		int left = countdown();
		assertTrue(left < 10);
		idle(3000);
		assertEquals("the countdown stands while paused", left, countdown());
		play();
		int now = countdown();
		// This allows up to 2 seconds of drift, since play itself idles one second.
		assertTrue("play goes on from second " + left + ", not " + now, now <= left && now >= left - 2);
		// Runs the countdown out with a second to spare, e.g. 6 left waits 7000 ms, so the skipped
		// card leaves unrated.
		idle((now + 1) * 1000);
		fling();

		host.await("no one left", () -> visible("search_empty_container"));
		host.tap("search_no_result_button");
		assertTrue(shown() instanceof SettingsSearchFragment);

		assertTrue("the like makes a match once returned", likes(person(women, liked), me));
		assertFalse(likes(person(women, disliked), me));
		List<Integer> unrated = new ArrayList<>();
		// Null coordinates are passed here, unlike apart. Whoever the server still offers the host
		// is whoever remains unrated.
		for (TTCFoundUser found : me.soap.GetNearestUsers(me.session, null, null, AUTH)) {
			unrated.add(found.ID);
		}
		assertEquals("only the skipped one is still to rate", List.of(skipped), unrated);
	}

	/** The last card gone, a reload brings who came meanwhile; when no one came, the search ends empty. */
	@Test
	public void reloadsWhenTheCardsRunOut() throws Exception {
		Person me = Person.ready("Max", "m", "f");
		Person ann = pictured("Ann");
		// The latitude is kept so that a person registered later can be put at the same place.
		String latitude = apart(me, ann);
		host.launchAs(me);
		host.await("the play heart", () -> visible("search_content_paused"));
		play();
		Person bea = pictured("Bea");
		// The second woman is placed after launch, so only the reload after the last card can
		// bring her.
		bea.soap.GetNearestUsers(bea.session, latitude, "-30", AUTH);
		host.tap("search_like");
		fling();
		host.await("Bea's card", () -> visible("search_content_running") && !cards().getAdapter().isEmpty() && top() == bea.id);
		me.like(bea.id); // on another device, so that the next reload finds no one
		host.tap("search_like");
		fling();
		host.await("no one left", () -> visible("search_empty_container"));
	}

	/** A like that the other person returned shows the new-match screen, which opens the chat. */
	@Test
	public void returnedLikeShowsNewMatch() throws Exception {
		Person me = Person.ready("Max", "m", "f");
		Person ann = pictured("Ann");
		apart(me, ann);
		// Her like comes first, so the host's like completes the match.
		ann.like(me.id);
		host.launchAs(me);
		host.await("the play heart", () -> visible("search_content_paused"));
		play();
		host.tap("search_like");
		fling();

		host.await("the new-match screen", () -> shown() instanceof AgreementFragment);
		assertEquals("Ann", this.<TextView>view("newmatch_user_name_right").getText().toString());
		assertTrue(this.<TextView>view("newmatch_content").getText().toString().contains("Ann"));
		SeltaNoApplication app = (SeltaNoApplication) RuntimeEnvironment.getApplication();
		// The match must be stored in the app's local database as well as on the server.
		assertTrue(app.getDatasource().getMatchTable().idExists("userID", ann.id));
		boolean matched = false;
		for (TTCMatch match : ann.soap.GetMatches(ann.session, AUTH)) {
			matched |= match.MatchUserID == me.id;
		}
		assertTrue(matched);

		host.tap("newmatch_action");
		assertTrue(shown() instanceof MatchConversationFragment);
		assertEquals(ann.id, shown().getArguments().getInt(MatchConversationFragment.EXTRA_USERID));
	}

	/** A woman looking for men, found near the host, with a profile picture (cards show only people with one). */
	static Person pictured(String name) throws Exception {
		Person person = Person.ready(name, "f", "m");
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// An 8×8 black PNG, sent base64-encoded as the profile picture.
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
		person.soap.UpdateProfilePicture(person.session, "file", Base64.getEncoder().encodeToString(png.toByteArray()),
				"me.png", AUTH);
		return person;
	}

	/** Moves the host's location fix and the persons to a place of their own, far from other tests' people; its latitude. */
	static String apart(Person... persons) throws Exception {
		// Built as a string so it can go to GetNearestUsers as-is. The fix parses it back to a
		// double.
		String latitude = "" + (-60 + 4 * PLACES.incrementAndGet());
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(Double.parseDouble(latitude));
		fix.setLongitude(-30);
		fix.setTime(System.currentTimeMillis());
		Context app = RuntimeEnvironment.getApplication();
		// The shadow LocationManager hands this fix to the app as its GPS position.
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		for (Person person : persons) {
			// Each person reports the same place, always at longitude -30.
			person.soap.GetNearestUsers(person.session, latitude, "-30", AUTH);
		}
		return latitude;
	}

	private void play() {
		host.tap("search_play");
		// One second of looper time for the start to take effect before the running view is
		// checked.
		idle(1000);
		host.settle();
		assertTrue(visible("search_content_running"));
	}

	/** A card flies out in about 300 ms. */
	private void fling() {
		// 500 ms leaves room for the card's roughly 300 ms flight.
		idle(500);
		host.settle();
	}

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private SwipeFlingAdapterView cards() {
		return host.view("swipeAdapterView");
	}

	private int top() {
		// Item 0 of the adapter is the card on top.
		return ((TTCSwipeModel) cards().getAdapter().getItem(0)).getUserID();
	}

	private int countdown() {
		return Integer.parseInt(this.<TextView>view("search_countdown").getText().toString());
	}

	private boolean visible(String id) {
		return host.view(id).isShown();
	}

	private <T extends View> T view(String id) {
		return host.view(id);
	}

	private Fragment shown() {
		return ((FragmentActivity) host.current()).getSupportFragmentManager().findFragmentById(R.id.material_container);
	}

	/** The person likes back; true when that makes a match. */
	static boolean likes(Person person, Person other) throws Exception {
		return person.soap.RateUser(person.session, other.id, true, false, AUTH);
	}

	private static Person person(Person[] persons, int id) {
		for (Person person : persons) {
			if (person.id == id) {
				return person;
			}
		}
		// Fails the test when the id belongs to none of the given persons.
		throw new AssertionError("no person " + id);
	}
}
