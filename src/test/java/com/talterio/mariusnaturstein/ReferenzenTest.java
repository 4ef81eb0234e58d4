/*
 * Tests the reference grid and the picture screen its tiles open. Swipes step through the entries
 * and wrap at both ends, and screen lines are matched with NatursteineTest.shows.
 */
package com.talterio.mariusnaturstein;

import static com.talterio.mariusnaturstein.NatursteineTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reference grid and its swiping picture. */
@RunWith(RobolectricTestRunner.class)
public class ReferenzenTest {

	@Test
	public void gridShowsSeventeenReferencesAndLeadsOn() {
		Launch app = new Launch().start().tap("referenzen");
		// The grid names its drawables by the "iconkleinrahmen" key, so these names differ from
		// the ones the picture screen shows.
		shows(app, Referenzen.class, "  1 item_image: a item_text: Küchenarbeitsplatte aus Granit",
				"  17 item_image: r item_text: Foyer mit Marmorboden");
		// No tile numbered 18, so the grid holds exactly 17.
		assertFalse(app.screen().contains("  18 "));
		assertFalse("every reference has its picture", app.screen().contains("item_image: -"));
		assertEquals(Startscreen.class, app.tap("press-back").top().getClass());
		ScreensTest.buttonsLeadOn("referenzen", "home", Startscreen.class, "wir", Wir.class, "naturstein",
				Natursteine.class, "impressum", Impressum.class);
	}

	@Test
	public void tileOpensItsReferenceAndSwipesStep() {
		// tile:4 opens the fourth entry, and swiping left moves on to the fifth.
		Launch app = new Launch().start().tap("referenzen tile:4");
		shows(app, ReferenzenBild.class, "textViewName: Fensterbänke aus Granit", "imageButtonAlpha: eg");
		shows(app.tap("swipe-left"), ReferenzenBild.class, "textViewName: Terrasse aus Quarzit", "imageButtonAlpha: fg");
		shows(app.tap("back"), Referenzen.class);
		shows(app.tap("tile:2 press-back"), Referenzen.class);
	}

	@Test
	public void swipesWrapAtBothEndsAndStepBackOne() {
		// Swiping right from the fourth entry steps back to the third.
		Launch app = new Launch().start().tap("referenzen tile:4 swipe-right");
		shows(app, ReferenzenBild.class, "textViewName: Waschtisch aus Carrara Marmor", "imageButtonAlpha: dg");
		// Swiping right from the first tile wraps around to the 17th entry.
		shows(app.tap("back tile:1 swipe-right"), ReferenzenBild.class, "textViewName: Foyer mit Marmorboden",
				"imageButtonAlpha: rg");
		shows(app.tap("swipe-left"), ReferenzenBild.class, "textViewName: Küchenarbeitsplatte aus Granit");
		// A 40-pixel fling leaves the picture unchanged.
		shows(app.swipe(40), ReferenzenBild.class, "textViewName: Küchenarbeitsplatte aus Granit");
	}
}
