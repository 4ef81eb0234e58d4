/*
 * Tests the stone grid, the picture screen a tile opens and the description screen by playing taps
 * through Launch and matching lines of its screen text. shows is shared with ReferenzenTest.
 */
package com.talterio.mariusnaturstein;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stone grid, its swiping picture and the description screen. */
@RunWith(RobolectricTestRunner.class)
public class NatursteineTest {

	static void shows(Launch app, Class<?> screen, String... lines) {
		assertEquals(screen, app.top().getClass());
		for (String line : lines) {
			// A newline is appended so the last line also matches, and the "\n  " prefix anchors
			// the expected line to the start of a line. For example, "  1 list_image: ..." matches
			// describe's "\n    1 list_image: ...".
			assertTrue(line + " in\n" + app.screen(), (app.screen() + "\n").contains("\n  " + line + "\n"));
		}
	}

	@Test
	public void gridShowsFortyStonesAndLeadsOn() {
		Launch app = new Launch().start().tap("naturstein");
		shows(app, Natursteine.class, "  1 list_image: altaquarzit tvCity: Alta Quarzit",
				"  40 list_image: volgablue tvCity: Volga Blue");
		// No tile numbered 41, so the grid holds exactly 40.
		assertFalse(app.screen().contains("  41 "));
		assertFalse("every stone has its picture", app.screen().contains("list_image: -"));
		assertEquals(Startscreen.class, app.tap("press-back").top().getClass());
		ScreensTest.buttonsLeadOn("naturstein", "home", Startscreen.class, "wir", Wir.class, "referenzen",
				Referenzen.class, "impressum", Impressum.class);
	}

	@Test
	public void tileOpensItsStoneAndSwipesStep() {
		// tile:3 opens the third entry. Each swipe then steps one entry: left forward and right
		// back.
		Launch app = new Launch().start().tap("naturstein tile:3");
		shows(app, NatursteineBild.class, "textViewName: Azul Aran", "imageButtonAlpha: azularan");
		shows(app.tap("swipe-left"), NatursteineBild.class, "textViewName: Azul Bahia", "imageButtonAlpha: azulbahia");
		shows(app.tap("swipe-right swipe-right"), NatursteineBild.class, "textViewName: Anröchter Stein",
				"imageButtonAlpha: anroechterstein");
		shows(app.tap("back"), Natursteine.class);
		// Back from a picture reached by another tile returns to the grid again.
		shows(app.tap("tile:5 press-back"), Natursteine.class);
	}

	@Test
	public void swipesWrapAtBothEndsAndShortFlingsChangeNothing() {
		// Swiping left on the last tile wraps around to the first entry.
		Launch app = new Launch().start().tap("naturstein tile:40 swipe-left");
		shows(app, NatursteineBild.class, "textViewName: Alta Quarzit", "imageButtonAlpha: altaquarzit");
		shows(app.tap("swipe-right"), NatursteineBild.class, "textViewName: Volga Blue", "imageButtonAlpha: volgablue");
		// These 40-pixel flings leave the picture unchanged, while tap's 300-pixel swipes step.
		shows(app.swipe(-40).swipe(40), NatursteineBild.class, "textViewName: Volga Blue");
	}

	@Test
	public void beschreibungShowsTheStoneOnScreen() {
		Launch app = new Launch().start().tap("naturstein tile:3 swipe-left beschreibung");
		shows(app, NatursteineBeschreibung.class, "back: Azul Bahia", "textViewName: Azul Bahia",
				"imageButtonAlpha: azulbahia",
				"beschreibung: Leuchtend blauer Sodalith mit weißen und goldenen Adern, einer der seltensten Natursteine.",
				"textViewOrt: Bahia, Brasilien");
		shows(app.tap("back"), NatursteineBild.class, "textViewName: Azul Bahia");
	}
}
