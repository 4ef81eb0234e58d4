/*
 * Tests the start screen, Wir and Impressum through Launch. It also holds buttonsLeadOn, which
 * NatursteineTest and ReferenzenTest use to check each screen's buttons.
 */
package com.talterio.mariusnaturstein;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Startscreen, Wir and Impressum, driven through the manifest as the app is launched. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/** From the screen that the taps reach, each button opens its screen and closes this one. */
	static void buttonsLeadOn(String taps, Object... buttonAndScreen) {
		// The arguments come in pairs of button id and expected activity class, so an odd count
		// throws when reading the missing class.
		for (int i = 0; i < buttonAndScreen.length; i += 2) {
			// Each pair starts a fresh Launch, so every button is tapped on a newly reached screen
			// rather than on one left by the previous tap.
			Launch app = new Launch().start().tap(taps);
			Activity from = app.top();
			app.tap((String) buttonAndScreen[i]);
			assertEquals(buttonAndScreen[i + 1], app.top().getClass());
			// The screen left behind must be destroyed, which settle does only after it has
			// finished.
			assertTrue(buttonAndScreen[i] + " closes " + from, from.isDestroyed());
		}
	}

	@Test
	public void startButtonsOpenTheirScreens() {
		// Empty taps stay on the start screen, and its "wir2" button also opens Impressum.
		buttonsLeadOn("", "wir", Wir.class, "naturstein", Natursteine.class, "referenzen", Referenzen.class,
				"impressum", Impressum.class, "wir2", Impressum.class);
		Launch app = new Launch().start().tap("home");
		assertEquals(Startscreen.class, app.top().getClass());
		// Back finishes the start screen, settle empties the stack, and top then returns null.
		assertNull("back closes the app", app.tap("press-back").top());
	}

	@Test
	public void wirLoadsItsPageAndLeadsOn() throws Exception {
		Launch app = new Launch().start().tap("wir");
		assertTrue(app.screen().contains("webView1: file:///android_asset/wir.html"));
		// read returns -1 at the end of the stream, so an empty asset fails here.
		assertTrue(app.top().getAssets().open("wir.html").read() > 0);
		assertEquals(Startscreen.class, app.tap("press-back").top().getClass());
		buttonsLeadOn("wir", "home", Startscreen.class, "naturstein", Natursteine.class, "referenzen",
				Referenzen.class, "impressum", Impressum.class);
	}

	@Test
	public void impressumShowsItsTextAndLeadsOn() {
		Launch app = new Launch().start().tap("impressum");
		assertTrue(app.screen().contains("textViewInfo: Marius Naturstein\nMusterstraße 1"));
		assertEquals(Startscreen.class, app.tap("press-back").top().getClass());
		buttonsLeadOn("impressum", "home", Startscreen.class, "wir", Wir.class, "naturstein", Natursteine.class,
				"referenzen", Referenzen.class);
	}
}
