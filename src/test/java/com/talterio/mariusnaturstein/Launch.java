/*
 * Drives the app through its own stack of activity controllers. start resolves and shows the
 * launcher activity. tap plays each word against the top activity. settle then runs pending
 * main-looper work, pushes every activity started meanwhile and destroys the finished ones. screen
 * and describe turn the top activity's view tree into text that the tests match line by line.
 * start must come before tap, swipe or screen, since all of them act on top().
 */
package com.talterio.mariusnaturstein;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's host here, in Robolectric: it launches the app as a phone's launcher would and plays
 * the tap words of -Dtaps, printing the screen on top after each (see README). Tests drive the app
 * through it too.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	/**
	 * Controllers in start order, where the last one is the screen on top. settle removes finished
	 * ones wherever they sit.
	 */
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	/**
	 * Only run sets this, so tests that build their own Launch print nothing.
	 */
	private boolean print;

	@Test
	public void run() {
		print = true;
		// An unset property gives the empty string, which tap skips, so run then only launches the
		// app.
		start().tap(System.getProperty("taps", ""));
	}

	/** Starts the activity that the manifest names for MAIN / LAUNCHER. */
	Launch start() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
		if (found.isEmpty()) {
			throw new IllegalStateException("the manifest names no launcher activity");
		}
		// The first match is taken, and setClassName pins the intent so show resolves exactly that
		// activity.
		ActivityInfo info = found.get(0).activityInfo;
		show(launcher.setClassName(info.packageName, info.name));
		report("launch");
		return this;
	}

	/** Plays the tap words in order: an R.id name, tile:N, swipe-left, swipe-right or press-back. */
	Launch tap(String words) {
		// trim keeps a leading space from producing an empty first word. The isEmpty check still
		// covers an all-blank string, for which split yields one empty word.
		for (String word : words.trim().split("\\s+")) {
			if (word.isEmpty()) {
				continue;
			}
			Activity a = top();
			if (word.equals("press-back")) {
				// Both halves of the key press are sent, so the activity sees a whole press of
				// back.
				a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			} else if (word.equals("swipe-left") || word.equals("swipe-right")) {
				swipe(word.equals("swipe-left") ? -300 : 300);
			} else if (word.startsWith("tile:")) {
				GridView grid = (GridView) a.findViewById(R.id.grid_view);
				// Tile words count from 1 and adapter positions from 0, so "tile:3" clicks
				// position 2 with a freshly built tile view.
				int n = Integer.parseInt(word.substring(5)) - 1;
				grid.performItemClick(grid.getAdapter().getView(n, null, grid), n, grid.getAdapter().getItemId(n));
			} else {
				// A word that names no id in this activity finds no view and ends in the exception
				// below.
				View view = a.findViewById(a.getResources().getIdentifier(word, "id", a.getPackageName()));
				if (view == null) {
					throw new IllegalArgumentException(word + " is not on " + a.getClass().getSimpleName());
				}
				view.performClick();
			}
			// Settling before report makes the printed screen the one the word led to.
			settle();
			report(word);
		}
		return this;
	}

	/**
	 * A horizontal fling of dx pixels on the screen's background: down, move and up go to the
	 * activity's onTouchEvent, as the platform does with a touch that no view takes.
	 */
	Launch swipe(float dx) {
		long t = SystemClock.uptimeMillis();
		// DOWN, MOVE and UP are 50 ms apart from one fixed point, so only dx sets the distance.
		// tap uses 300, and the tests also try 40.
		float x = 400, y = 300;
		top().onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		top().onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx / 2, y, 0));
		top().onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y, 0));
		return this;
	}

	/** The activity on top, or null once the app has closed. */
	Activity top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	/** The screen on top: the activity's name, then each view with an id, in layout order. */
	String screen() {
		Activity a = top();
		if (a == null) {
			return "the app has closed";
		}
		return a.getClass().getSimpleName() + describe(a.findViewById(android.R.id.content), "\n  ");
	}

	private String describe(View view, String indent) {
		StringBuilder out = new StringBuilder();
		// App resource ids carry 0x7f in their top byte, so framework views such as the content
		// frame are not printed, though their children are still walked.
		if (view.getId() != View.NO_ID && view.getId() >>> 24 == 0x7f) {
			out.append(indent).append(view.getResources().getResourceEntryName(view.getId())).append(": ");
			if (view instanceof TextView) {
				out.append(((TextView) view).getText());
			} else if (view instanceof ImageView) {
				ImageView image = (ImageView) view;
				// Robolectric's drawable shadow records the resource id the drawable came from. An
				// empty image prints "-".
				int id = image.getDrawable() == null ? 0 : shadowOf(image.getDrawable()).getCreatedFromResId();
				out.append(id == 0 ? "-" : view.getResources().getResourceEntryName(id));
			} else if (view instanceof WebView) {
				out.append(((WebView) view).getUrl());
			} else if (view instanceof GridView) {
				Adapter tiles = ((GridView) view).getAdapter();
				for (int i = 0; tiles != null && i < tiles.getCount(); i++) {
					// Each tile goes on its own line, numbered from 1, with its views on that line
					// separated by spaces. The return skips the grid's real children, so tiles are
					// listed once.
					out.append(indent).append("  ").append(i + 1).append(describe(tiles.getView(i, null, (GridView) view), " "));
				}
				return out.toString();
			}
		}
		// A WebView's children are not walked, because its URL stands for its contents.
		if (view instanceof ViewGroup && !(view instanceof WebView)) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				out.append(describe(((ViewGroup) view).getChildAt(i), indent));
			}
		}
		return out.toString();
	}

	/** Shows each activity that was started on top, then takes away those that finished. */
	private void settle() {
		shadowOf(Looper.getMainLooper()).idle();
		Application app = RuntimeEnvironment.getApplication();
		// The loop drains the queue of started intents, including any started while an earlier one
		// was being shown.
		for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null;) {
			show(next);
		}
		// Iterates over a copy so that removing from stack does not break the loop.
		for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
			if (c.get().isFinishing()) {
				// Finished activities are taken through to destroy, so tests can check
				// isDestroyed.
				c.pause().stop().destroy();
				stack.remove(c);
			}
		}
	}

	private void show(Intent intent) {
		ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		if (target == null) {
			throw new IllegalStateException("no activity in the manifest for " + intent);
		}
		try {
			// setup takes the new activity through create, start and resume, so it is ready for
			// taps.
			stack.add(Robolectric.buildActivity(Class.forName(target.activityInfo.name).asSubclass(Activity.class),
					intent).setup());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	private void report(String word) {
		if (print) {
			System.out.println("> " + word + "\n" + screen() + "\n");
		}
	}
}
