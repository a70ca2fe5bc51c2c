package com.seltano;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrinor.basic.utils.CryptUtils;
import com.seltano.prefs.RuntimeProperty;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/**
 * Does the host's part for the app under Robolectric, as the system and a person would: the
 * stand-in server, a location fix, the permissions granted, each activity that the app starts
 * started in turn, taps and typing on the views of the screen in front.
 */
public class Host {

	public static final int PORT = 8093;

	private ActivityController<? extends Activity> controller;

	public Host() {
		server.StubServer.start(PORT);
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.GET_ACCOUNTS);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(48.2082);
		fix.setLongitude(16.3738);
		fix.setTime(System.currentTimeMillis());
		LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(locations).simulateLocation(fix);
	}

	/** Starts the launcher activity and follows the app to the screen that comes up. */
	public Activity launch() {
		return start(new Intent(RuntimeEnvironment.getApplication(), TTCSplashActivity.class));
	}

	/** Starts the app with the person's stored credentials (the password's hash), as after an earlier login. */
	public Activity launchAs(Person person) {
		RuntimeProperty.LOGIN_USER.get().setString(person.email);
		RuntimeProperty.LOGIN_PASSWORD.get().setString(CryptUtils.cryptWithSHA1(person.password));
		return launch();
	}

	public Activity start(Intent intent) {
		show(intent);
		settle();
		return current();
	}

	/** Re-creates the activity in front from its saved state, as a rotation does. */
	public void recreate() {
		controller.recreate();
		settle();
	}

	public Activity current() {
		return controller.get();
	}

	/** Runs the main looper and the app's background work until the screen stops changing. */
	public void settle() {
		long quietSince = System.currentTimeMillis();
		long end = quietSince + 15000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null && next.getComponent() != null
					&& next.getComponent().getPackageName().equals("com.seltano")) {
				show(next);
				quietSince = System.currentTimeMillis();
			} else if (System.currentTimeMillis() - quietSince > 600) {
				return;
			}
			sleep(25);
		}
	}

	/** Settles until the condition holds; fails after the timeout. */
	public void await(String what, Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 20000;
		try {
			while (!condition.call()) {
				if (System.currentTimeMillis() > end) {
					throw new AssertionError("timed out waiting for " + what + "\n" + screen());
				}
				shadowOf(Looper.getMainLooper()).idle();
				Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
				if (next != null && next.getComponent() != null
						&& next.getComponent().getPackageName().equals("com.seltano")) {
					show(next);
				}
				sleep(25);
			}
		} catch (AssertionError e) {
			throw e;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	@SuppressWarnings("unchecked")
	private void show(Intent intent) {
		ActivityController<? extends Activity> old = controller;
		try {
			Class<? extends Activity> type = (Class<? extends Activity>) Class
					.forName(intent.getComponent().getClassName());
			if (old != null) {
				old.pause().stop();
			}
			controller = Robolectric.buildActivity(type, intent).setup();
			if (old != null && old.get().isFinishing()) {
				old.destroy();
			}
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	public <T extends View> T view(String idName) {
		Activity activity = current();
		int id = activity.getResources().getIdentifier(idName, "id", "com.seltano");
		T view = (id == 0) ? null : (T) activity.findViewById(id);
		if (view == null) {
			throw new AssertionError("no view " + idName + " on\n" + screen());
		}
		return view;
	}

	public void tap(String idName) {
		view(idName).performClick();
		settle();
	}

	public void type(String idName, String text) {
		EditText edit = view(idName);
		edit.setText(text);
	}

	/** The latest dialog's text, or null when none shows. */
	public String dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog == null || !dialog.isShowing()) {
			return null;
		}
		StringBuilder text = new StringBuilder();
		texts(dialog.getWindow().getDecorView(), text);
		return text.toString();
	}

	/** The screen in front: its activity and the texts it shows. */
	public String screen() {
		StringBuilder text = new StringBuilder("[" + current().getClass().getSimpleName() + "]\n");
		texts(current().getWindow().getDecorView(), text);
		String dialog = dialog();
		if (dialog != null) {
			text.append("[dialog]\n").append(dialog);
		}
		return text.toString();
	}

	private static void texts(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView textView = (TextView) view;
			CharSequence text = textView.getText();
			if (text.length() == 0 && textView.getHint() != null) {
				text = "(" + textView.getHint() + ")";
			}
			if (text.length() > 0) {
				String id = view.getId() != View.NO_ID && (view.getId() >>> 24) != 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
				out.append(id.isEmpty() ? "" : id + ": ").append(text).append('\n');
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				texts(group.getChildAt(i), out);
			}
		}
	}

	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
