/*
 * Robolectric tests that go through the first set-up, the profile settings and the search
 * settings, then read back from the server what the app sent, or check the error texts its dialog
 * shows. The host is made with the Choreographer paused. From then on, frames run only when
 * frame() moves the main looper on by 100 ms, so every step helper (tap, await, drawer, pickDate,
 * drag) calls frame to let layout, dialogs and posted work happen. The static helper forms take
 * the Host explicitly. Picture tests use a temporary PNG from picture and, for the camera, the
 * MediaScanner provider registered under the media store's authority. Error texts are looked up by
 * the resource name error_code_N.
 */
package com.seltano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.appyvet.rangebar.RangeBar;
import com.jalrinor.basic.utils.CryptUtils;
import com.seltano.gen.TTCUser;
import com.seltano.prefs.RuntimeProperty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.concurrent.Callable;

/** The first set-up, the profile settings and the search settings, with their validation codes. */
@RunWith(RobolectricTestRunner.class)
public class SetupTest {

	static final String AUTH = "YOUR_AUTH_TOKEN";

	/**
	 * The field initializer runs start for each test instance, so frames are paused before the
	 * Host exists.
	 */
	private final Host host = start();

	/**
	 * Robolectric runs animation frames at once, so the search screen's heartbeat, which repeats while nobody is
	 * found, would keep the looper busy for ever. Here frames run only as the clock moves on (frame()); a pending
	 * layout holds back posted work until then, so the steps and waits below move the clock too.
	 */
	static Host start() {
		ShadowChoreographer.setPaused(true);
		return new Host();
	}

	/** The first login opens the profile settings, then the search settings, then the search. */
	@Test
	public void firstSetUp() throws Exception {
		Person ann = Person.registered("Ann");
		ann.soap.ActivateUser(ann.email, AUTH);
		RuntimeProperty.LAST_VERSION_NAME.get().setString("1.3.81-release");
		host.launch();
		tap("start_btn_login");
		host.type("login_email", ann.email);
		host.type("login_password", ann.password);
		tap("login_login");
		await("the set-up", () -> host.current() instanceof ConfigActivity);
		assertEquals(string(R.string.settings_profile_continue), text("settings_profile_continue"));
		// DatePickerDialog months count from zero: 2 is March, which the server returns as
		// 1995-03-24.
		pickDate(1995, 2, 24);
		tap("settings_profile_box_female");
		tap("settings_profile_continue");
		await("the search settings", () -> has("settings_search_continue"));
		assertEquals(string(R.string.settings_search_continue), text("settings_search_continue"));
		tap("settings_search_male");
		tap("settings_search_continue");
		await("the main screen", () -> host.current() instanceof SeltaNoActivity);

		// The test logs in on its own with the SHA-1 of the password to read back what the app
		// saved.
		ann.session = ann.soap.Login(ann.email, CryptUtils.cryptWithSHA1(ann.password), null, AUTH).SessionKey;
		TTCUser user = ann.soap.GetUserInformation(ann.session, AUTH);
		assertEquals("1995-03-24", user.Birthday);
		assertEquals("f", user.Gender);
		assertEquals("m", user.PreferentialGender);
		assertTrue(user.ConfigCompleted);
		assertTrue(RuntimeProperty.CONFIG_COMPLETED.get().getBoolean());
	}

	/** Names, birthday, gender and countdown saved; a picture from the gallery, then from the camera; the picture opened. */
	@Test
	public void profileSettings() throws Exception {
		Person bob = Person.ready("Bob", "m", "f");
		host.launchAs(bob);
		drawer(R.string.label_settings_profile);
		assertEquals(string(R.string.settings_profile_save), text("settings_profile_continue"));
		host.type("settings_profile_firstname", "Robert");
		host.type("settings_profile_lastname", "Brown");
		// Month 10 is November, hence 1988-11-03 below.
		pickDate(1988, 10, 3);
		tap("settings_profile_box_female");
		tap("settings_profile_countdown_container");
		frame();
		AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
		// The dialog's NumberPicker is found by a depth-first search of its view tree.
		find(picker.getWindow().getDecorView(), NumberPicker.class).setValue(20);
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		frame();
		assertEquals("20", text("settings_profile_countdown"));
		tap("settings_profile_continue");
		// The save reaches the server after the tap, so the test waits for the new first name
		// before reading the rest.
		await("the profile saved", () -> "Robert".equals(bob.soap.GetUserInformation(bob.session, AUTH).Firstname));
		TTCUser user = bob.soap.GetUserInformation(bob.session, AUTH);
		assertEquals("Brown", user.Lastname);
		assertEquals("1988-11-03", user.Birthday);
		assertEquals("f", user.Gender);
		assertEquals("20", user.Countdown);
		assertTrue("stays on the profile", has("settings_profile_continue"));
		// No picture yet, so a non-null value later shows that the upload happened.
		assertNull(user.ProfileImageSmall);

		tap("settings_profile_image_container");
		frame();
		AlertDialog source = (AlertDialog) ShadowDialog.getLatestDialog();
		// Item 0 of the source dialog is the gallery. Item 1, used further down, is the camera.
		source.getListView().performItemClick(null, 0, 0);
		frame();
		Intent pick = new Intent(Intent.ACTION_PICK).setType("image/*");
		// The result answers the started pick intent with the URI of a temporary PNG.
		shadowOf(host.current()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture()));
		await("the picture uploaded", () -> bob.soap.GetUserInformation(bob.session, AUTH).ProfileImageSmall != null);
		String image = bob.soap.GetUserInformation(bob.session, AUTH).ProfileImageMedium;
		// The medium image URL from the server must also end up in the app's stored profile image.
		await("the picture stored", () -> image.equals(RuntimeProperty.PROFILE_IMAGE.get().getString()));

		// Rotated while the countdown picker shows: the picker still sets the countdown.
		tap("settings_profile_countdown_container");
		rotate();
		frame();
		picker = (AlertDialog) ShadowDialog.getLatestDialog();
		find(picker.getWindow().getDecorView(), NumberPicker.class).setValue(25);
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		frame();
		assertEquals("25", text("settings_profile_countdown"));

		// A photo from the camera, the screen rotated while the camera app is in front.
		ResolveInfo camera = new ResolveInfo();
		camera.activityInfo = new ActivityInfo();
		camera.activityInfo.packageName = "org.example.camera";
		camera.activityInfo.name = "org.example.camera.Capture";
		shadowOf(host.current().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
		// The directory is created first. Exactly one file must appear in it once the app prepares
		// the photo.
		File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		pictures.mkdirs();
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		tap("settings_profile_image_container");
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
		frame();
		Intent capture = shadowOf(host.current()).getNextStartedActivityForResult().intent;
		File[] taken = pictures.listFiles();
		assertEquals(1, taken.length);
		// The gallery PNG is copied into the file the app made, so the camera result has a picture
		// to upload.
		Files.copy(Paths.get(picture().getPath()), taken[0].toPath(), StandardCopyOption.REPLACE_EXISTING);
		rotate();
		// A null result intent: the app must find the photo through the file it prepared itself.
		shadowOf(host.current()).receiveResult(capture, Activity.RESULT_OK, null);
		// Waits until the server's medium image differs from the gallery picture's URL.
		await("the photo uploaded", () -> !image.equals(bob.soap.GetUserInformation(bob.session, AUTH).ProfileImageMedium));
		String photo = bob.soap.GetUserInformation(bob.session, AUTH).ProfileImageMedium;
		await("the photo stored", () -> photo.equals(RuntimeProperty.PROFILE_IMAGE.get().getString()));

		tap("settings_profile_image");
		assertTrue(host.current() instanceof TTCImageActivity);
		assertEquals(photo, host.current().getIntent().getStringExtra(TTCImageActivity.EXTRA_URL));
	}

	/** Age and distance dragged, whom and what for, the first-date idea; saved on the server. */
	@Test
	public void searchSettings() throws Exception {
		Person cleo = Person.ready("Cleo", "f", "m");
		host.launchAs(cleo);
		drawer(R.string.label_settings_search);
		assertEquals(string(R.string.settings_search_save), text("settings_search_continue"));
		// The lower age thumb moves from the left end to a quarter of the width. Below, the upper
		// distance thumb moves from the right end to the middle.
		drag("settings_search_agebar", 0f, 0.25f);
		drag("settings_search_areabar", 1f, 0.5f);
		tap("settings_search_female");
		tap("settings_search_relation");
		host.type("settings_search_condition", "A walk by the river");
		// The texts are read before saving, so they can be compared with the values the server
		// stored.
		String age = text("settings_search_age_result");
		String area = text("settings_search_distance_result");
		tap("settings_search_continue");
		await("the search saved", () -> cleo.soap.GetUserInformation(cleo.session, AUTH).RelationshipType == 3);
		TTCUser user = cleo.soap.GetUserInformation(cleo.session, AUTH);
		assertTrue(age, user.AgeFrom > 16);
		// Only the lower age moved, so the upper bound stays 99. Likewise only the upper distance
		// moved, so the lower bound stays 1.
		assertEquals(user.AgeFrom + " – 99 years", age);
		assertTrue(area, user.PerimeterTo < 200);
		assertEquals("1 – " + user.PerimeterTo + " km", area);
		assertEquals("both", user.PreferentialGender);
		assertEquals("A walk by the river", user.FirstDateText);
		assertTrue("stays on the search settings", host.current() instanceof SeltaNoActivity);
	}

	/** Profile codes 1–5 and 11–13: each refused field comes back as its text, and nothing is saved. */
	@Test
	public void profileCodesShowTheirTexts() throws Exception {
		Person dan = Person.ready("Dan", "m", "f");
		host.launchAs(dan);
		// What the app holds from an unfinished set-up: no gender, terms not accepted, a picture of elsewhere, an old countdown.
		RuntimeProperty.PROFILE_GENDER.get().setString("");
		RuntimeProperty.PROFILE_AGB.get().setBoolean(false);
		RuntimeProperty.PROFILE_IMAGE.get().setString("http://localhost:8093/files/elsewhere.png");
		RuntimeProperty.PROFILE_COUNTDOWN.get().setInt(99);
		drawer(R.string.label_settings_profile);
		host.type("settings_profile_firstname", "");
		host.type("settings_profile_lastname", "");
		host.type("settings_profile_email", "dan-at-example");
		// January 1, 2020 is the birthday this test sets, among the refused fields.
		pickDate(2020, 0, 1);
		tap("settings_profile_continue");
		await("the error dialog", () -> host.dialog() != null && host.dialog().contains(error(1)));
		// All eight codes must appear in the one dialog at the same time.
		for (int code : new int[] { 1, 2, 3, 4, 5, 11, 12, 13 }) {
			assertTrue(code + "\n" + host.dialog(), host.dialog().contains(error(code)));
		}
		assertFalse(host.dialog().contains(error(14)));
		// The first name is unchanged on the server, so nothing was saved.
		assertEquals("Dan", dan.soap.GetUserInformation(dan.session, AUTH).Firstname);
	}

	/** Search codes the screen can bring about (16 nobody wanted, 18 a too long first-date text) as their texts. */
	@Test
	public void searchCodesShowTheirTexts() throws Exception {
		Person eve = Person.ready("Eve", "f", "m");
		host.launchAs(eve);
		drawer(R.string.label_settings_search);
		// Tapping male here turns off the one wanted gender, which brings about code 16.
		tap("settings_search_male");
		StringBuilder idea = new StringBuilder();
		// Each append adds 24 characters. The loop stops after 21 of them, at 504 characters, just
		// over 500.
		while (idea.length() <= 500) {
			idea.append("Dinner and a long walk. ");
		}
		host.type("settings_search_condition", idea.toString());
		tap("settings_search_continue");
		await("the error dialog", () -> host.dialog() != null && host.dialog().contains(error(16)));
		assertTrue(host.dialog(), host.dialog().contains(error(18)));
		assertFalse(host.dialog().contains(error(17)));
		// The preferred gender is still the old one, so the refused save changed nothing.
		assertEquals("m", eve.soap.GetUserInformation(eve.session, AUTH).PreferentialGender);
	}

	// A person's steps

	private void tap(String id) {
		tap(host, id);
	}

	static void tap(Host host, String id) {
		host.view(id).performClick();
		settle(host);
	}

	static void settle(Host host) {
		// The first frame lets a pending layout run so posted work can be settled. The second
		// frame handles what settling posted.
		frame();
		host.settle();
		frame();
	}

	private void await(String what, Callable<Boolean> condition) {
		await(host, what, condition);
	}

	static void await(Host host, String what, Callable<Boolean> condition) {
		// frame() always returns true, so each check of the condition first moves the clock 100
		// ms, and the condition is still evaluated.
		host.await(what, () -> frame() && condition.call());
	}

	/** Lets a few frames pass (layout, dialogs, the menu); true so that it fits in conditions. */
	static boolean frame() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return true;
	}

	/** Opens the drawer item with that title, as a tap in the drawer. */
	static void drawer(Host host, int title) {
		frame();
		// Finds the first drawer item equal to the title string. If none matches, the test fails
		// with the title it wanted.
		ListView list = host.view("material_drawer_list");
		String wanted = host.current().getString(title);
		for (int i = 0; i < list.getCount(); i++) {
			if (wanted.equals(list.getItemAtPosition(i))) {
				list.performItemClick(list.getChildAt(i), i, i);
				settle(host);
				return;
			}
		}
		throw new AssertionError("no drawer item " + wanted);
	}

	private void drawer(int title) {
		drawer(host, title);
	}

	/** Re-creates the screen, as a rotation does; frames run at once meanwhile. */
	private void rotate() {
		// Frames run at once while the activity is re-created, so it lays out. They are paused
		// again afterwards.
		ShadowChoreographer.setPaused(false);
		frame();
		host.recreate();
		ShadowChoreographer.setPaused(true);
	}

	private void pickDate(int year, int month, int day) {
		tap("settings_profile_date");
		frame();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateDate(year, month, day);
		dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		frame();
	}

	/** Drags a range bar's thumb from one place to another (fractions of its width). */
	private void drag(String id, float from, float to) {
		RangeBar bar = host.view(id);
		// The bar's 12 dp inset is converted to pixels. For example, density 1 and 300 px width
		// give a 276 px track, and fraction 0.25 lies at x = 12 + 69 = 81.
		float inset = 12 * bar.getResources().getDisplayMetrics().density;
		float width = bar.getWidth() - 2 * inset;
		// A bar not yet laid out has no width, so a drag on it would go nowhere.
		assertTrue("laid out", width > 0);
		float y = bar.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, inset + from * width, y, 0));
		// The move goes through the midpoint between the start and end fractions.
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, inset + (from + to) / 2 * width, y, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, inset + to * width, y, 0));
		frame();
	}

	/** The media store's one part in a camera start: a content address for the photo's file. */
	public static class MediaScanner extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle scanned = new Bundle();
			// The answer to any call is a fixed content URI under the EXTRA_STREAM key. The
			// provider's other methods return null or 0.
			scanned.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
			return scanned;
		}

		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			return null;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}
	}

	/** A small picture in the gallery. */
	private static Uri picture() throws Exception {
		// A 64×48 red PNG in a temporary file that is removed when the JVM exits.
		Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.RED);
		File file = File.createTempFile("gallery", ".png");
		file.deleteOnExit();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return Uri.fromFile(file);
	}

	private String error(int code) {
		// When no error_code_N string exists, getIdentifier gives 0 and getString throws.
		return string(host.current().getResources().getIdentifier("error_code_" + code, "string", "com.seltano"));
	}

	private String string(int id) {
		return host.current().getString(id);
	}

	private String text(String id) {
		return ((TextView) host.view(id)).getText().toString();
	}

	private boolean has(String id) {
		// Unlike host.view, this returns false instead of failing when the view is missing or
		// hidden.
		int res = host.current().getResources().getIdentifier(id, "id", "com.seltano");
		View view = host.current().findViewById(res);
		return view != null && view.isShown();
	}

	/**
	 * The search is depth-first and includes the view itself. It returns the first match in child
	 * order, or null when there is none.
	 */
	static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
