/*
 * Drives the launcher screen under Robolectric the way a user would. launch resolves the
 * manifest's launcher intent, and a click or a menu pick records a started intent. follow then
 * builds the activity that this intent names, so the next screen can be checked. start is the
 * shared step that turns any intent into a set-up activity. BUTTONS and SCREENS are parallel
 * arrays, and the same index pairs a button with the screen it must open. OrderScreensTest reuses
 * pickMenuItem and follow.
 */
package com.dradevik.getsocialiglikes1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

/**
 * Start (job 1), the eight order screens (job 2), and Help and About (jobs 3 and 4) from the
 * main screen. Running this class starts the app: see the README.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * The order must match SCREENS and the words array in the first test; reordering one of them
	 * alone breaks both tests.
	 */
	static final int[] BUTTONS = { R.id.btnIg1, R.id.btnYt1, R.id.btnFb1, R.id.btnTw1,
			R.id.btnSc1, R.id.btnPi1, R.id.btnTu1, R.id.btnVi1 };
	static final Class<?>[] SCREENS = { OrderInstagram.class, OrderYoutube.class,
			OrderFacebook.class, OrderTwitter.class, OrderSoundcloud.class, OrderPinterest.class,
			OrderTumblr.class, OrderVine.class };

	/** Starts the activity that the manifest names MAIN/LAUNCHER. */
	static Activity launch() {
		Context context = RuntimeEnvironment.getApplication();
		// This returns null when no activity declares MAIN/LAUNCHER, hence the assert.
		Intent launcher = context.getPackageManager()
				.getLaunchIntentForPackage(context.getPackageName());
		assertNotNull("no MAIN/LAUNCHER activity in the manifest", launcher);
		return start(launcher);
	}

	/** Picks an options menu item as the user does, and returns the screen it started. */
	static Activity pickMenuItem(Activity activity, int itemId) {
		// A fresh RoboMenu is filled by the activity's own onCreateOptionsMenu, so findItem sees
		// the ids that the activity really inflates. Both calls must return true for the pick to
		// count.
		Menu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertTrue(activity.onOptionsItemSelected(menu.findItem(itemId)));
		return follow(activity);
	}

	/** Builds the activity that the given one started last. */
	static Activity follow(Activity activity) {
		// getNextStartedActivity takes the intent off Robolectric's queue of started activities,
		// so each call sees only what was started since the last one.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertNotNull("nothing was started", next);
		return start(next);
	}

	/** Creates, starts and shows the activity that the intent names. */
	private static Activity start(Intent intent) {
		try {
			// The intent must be explicit, because its component is what names the class to build.
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			// setup drives the activity through create, start, resume and visible, so views are
			// attached and isShown gives real answers.
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void launcherShowsTextAndEightNetworkButtons() throws Exception {
		Activity main = launch();
		assertEquals(MainActivity.class, main.getClass());
		assertEquals(main.getString(R.string.selectsite),
				((TextView) main.findViewById(R.id.textView1)).getText().toString());
		String[] words = { "Instagram", "YouTube", "Facebook", "Twitter", "SoundCloud",
				"Pinterest", "Tumblr", "Vine" };
		for (int i = 0; i < BUTTONS.length; i++) {
			Button button = (Button) main.findViewById(BUTTONS[i]);
			assertEquals(words[i], button.getText().toString());
			// isShown is true only if the button and all its ancestors are visible and attached to
			// a window.
			assertTrue(button.isShown());
		}
	}

	@Test
	public void eachNetworkButtonOpensItsOrderScreen() throws Exception {
		Activity main = launch();
		for (int i = 0; i < BUTTONS.length; i++) {
			main.findViewById(BUTTONS[i]).performClick();
			// follow consumes this click's intent, so the next iteration reads only the intent
			// started by the next button.
			assertEquals(SCREENS[i], follow(main).getClass());
		}
	}

	/** Whether a shown TextView under the view has the given text. */
	static boolean showsText(View view, String text) {
		// The search is depth-first and matches whole text only, so "Help" does not match "Help
		// me".
		if (view instanceof TextView && view.isShown()
				&& text.equals(((TextView) view).getText().toString())) {
			return true;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				if (showsText(group.getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void helpAndAboutShowTheirTextsAndClose() throws Exception {
		Activity main = launch();
		View bar = main.getWindow().getDecorView();
		// Searching from the decor view covers the action bar as well as the content, so the menu
		// items must show as words in the bar, not only in an overflow list.
		assertTrue("no Help word in the action bar", showsText(bar, "Help"));
		assertTrue("no About word in the action bar", showsText(bar, "About"));
		Activity help = pickMenuItem(main, R.id.izb_help);
		assertEquals(HelpBox1.class, help.getClass());
		assertEquals(help.getString(R.string.help1),
				((TextView) help.findViewById(R.id.textViewh1)).getText().toString());
		help.findViewById(R.id.btnHelpClose).performClick();
		// isFinishing reports that finish was called, which is what the close button must do.
		assertTrue(help.isFinishing());

		// main is reused: follow already consumed the Help intent, so the next intent in the queue
		// is About's.
		Activity about = pickMenuItem(main, R.id.izb_about);
		assertEquals(AboutBox1.class, about.getClass());
		assertEquals(about.getString(R.string.about1),
				((TextView) about.findViewById(R.id.textViewa1)).getText().toString());
		about.findViewById(R.id.btnAboutClose).performClick();
		assertTrue(about.isFinishing());
	}
}
