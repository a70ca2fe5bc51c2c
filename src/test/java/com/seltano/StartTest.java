/*
 * Launches the app through Host and waits with reaches() until the expected activity is current.
 * The first test shows that the first launch opens onboarding and later launches open the start
 * screen until a ready account signs in; from then on the kept session alone opens the main
 * screen. The second test pages through the onboarding pager and checks the action button's
 * visibility, the indicator dots' alphas and both ways out to the start screen.
 */
package com.seltano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.seltano.gen.TTCTTCSoap;
import com.seltano.prefs.RuntimeProperty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Where the launcher leads, and the onboarding pages. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * JUnit creates a new test instance for each test method, so every test gets its own Host.
	 */
	private final Host host = new Host();

	@Test
	public void startGoesByFirstStartCredentialsAndSession() throws Exception {
		host.launch();
		reaches(OnboardingActivity.class);
		// By now the first start is used up, so this launch skips onboarding.
		host.launch();
		reaches(StartActivityTTC.class);
		RuntimeProperty.LOGIN_USER.get().setString("nobody@example.org");
		RuntimeProperty.LOGIN_PASSWORD.get().setString("Secret123");
		// Credentials with no ready account behind them still end on the start screen.
		host.launch();
		reaches(StartActivityTTC.class);

		Person person = Person.ready("Stan", "m", "f");
		host.launchAs(person);
		reaches(SeltaNoActivity.class);
		String session = RuntimeProperty.CONFIG_SESSION.get().getString();
		// Confirms that the kept session belongs to this person by asking the server for its user
		// ID through the generated client directly.
		assertEquals(person.id, (int) new TTCTTCSoap(Person.URL).GetUserInformation(session, "YOUR_AUTH_TOKEN").UserID);

		// Without stored credentials the kept session alone opens the main screen.
		RuntimeProperty.LOGIN_USER.get().setString("");
		RuntimeProperty.LOGIN_PASSWORD.get().setString("");
		host.launch();
		reaches(SeltaNoActivity.class);
	}

	@Test
	public void onboardingPagesLeadToTheWelcome() {
		host.launch();
		reaches(OnboardingActivity.class);
		ViewPager pager = host.view("onboarding_pager");
		View action = host.view("onboarding_action");
		assertEquals(View.INVISIBLE, action.getVisibility());
		// One alpha per dot, four dots for four pages: 255 marks the current page and 80 the
		// others.
		assertEquals(Arrays.asList(255, 80, 80, 80), dots());
		// Steps to pages 1, 2 and 3 one at a time, idling the main looper after each so the
		// page-change callbacks run before the next step.
		for (int page = 1; page < 4; page++) {
			pager.setCurrentItem(page);
			shadowOf(Looper.getMainLooper()).idle();
		}
		String screen = host.screen();
		assertTrue(screen.contains(host.current().getString(R.string.onboarding4_title)));
		assertFalse(screen.contains(host.current().getString(R.string.onboarding1_title)));
		assertEquals(View.VISIBLE, action.getVisibility());
		assertEquals(Arrays.asList(80, 80, 80, 255), dots());
		host.tap("onboarding_action");
		reaches(StartActivityTTC.class);

		// Opening onboarding directly checks that its close button also leads to the start screen.
		host.start(new Intent(RuntimeEnvironment.getApplication(), OnboardingActivity.class));
		host.tap("onboarding_close");
		reaches(StartActivityTTC.class);
	}

	/** The indicator's dots as drawn: the current page's opaque, the others faint. */
	private List<Integer> dots() {
		final List<Integer> alphas = new ArrayList<Integer>();
		// Only drawCircle calls are recorded, in draw order, so the list holds one alpha per dot
		// drawn by the indicator.
		host.view("onboarding_indicator").draw(new Canvas() {
			@Override
			public void drawCircle(float cx, float cy, float radius, Paint paint) {
				alphas.add(paint.getAlpha());
			}
		});
		return alphas;
	}

	private void reaches(final Class<?> screen) {
		// Waits under the class's simple name until the current activity is an instance of screen,
		// so subclasses match too.
		host.await(screen.getSimpleName(), () -> screen.isInstance(host.current()));
	}
}
