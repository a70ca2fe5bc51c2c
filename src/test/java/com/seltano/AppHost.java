package com.seltano;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the app in its host from the launcher activity and prints each screen that comes up
 * (README: Start). The system property "steps" acts on the screen in front: "tap ID", "type ID
 * TEXT" and "back", separated by ';'.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

	@Test
	public void run() {
		Host host = new Host();
		host.launch();
		System.out.println(host.screen());
		String steps = System.getProperty("steps", "");
		for (String step : steps.split(";")) {
			String[] words = step.trim().split(" ", 3);
			if (words[0].equals("tap")) {
				host.tap(words[1]);
			} else if (words[0].equals("type")) {
				host.type(words[1], words.length > 2 ? words[2] : "");
			} else if (words[0].equals("back")) {
				host.current().onBackPressed();
				host.settle();
			} else {
				continue;
			}
			System.out.println("> " + step.trim() + "\n" + host.screen());
		}
	}
}
