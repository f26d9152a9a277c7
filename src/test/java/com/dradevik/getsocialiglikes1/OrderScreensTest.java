/*
 * Runs every test once per order screen. Each parameter row gives a tag, the activity class, the
 * site domain, and the string arrays of package labels and prices. All eight screens share the
 * same view ids (editIg, btnOrderIg and so on), so one test body can drive all of them. After each
 * click the main looper is idled, so posted work, toasts and dialogs settle before the latest one
 * is read. Started activities are read from the shadow queue instead of being launched.
 * orderedItem and price are read by reflection from each screen.
 */
package com.dradevik.getsocialiglikes1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 3 to 12 on each of the eight order screens, through their own buttons and dialogs. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class OrderScreensTest {

	/**
	 * Each run is labelled by its first parameter, the tag.
	 */
	@Parameters(name = "{0}")
	public static List<Object[]> screens() {
		return Arrays.asList(new Object[][] {
				{ "IG", OrderInstagram.class, "instagram.com", R.array.iglist1, R.array.iglist2 },
				{ "YT", OrderYoutube.class, "youtube.com", R.array.ytlist1, R.array.ytlist2 },
				{ "FB", OrderFacebook.class, "facebook.com", R.array.fblist1, R.array.fblist2 },
				{ "TW", OrderTwitter.class, "twitter.com", R.array.twlist1, R.array.twlist2 },
				{ "SC", OrderSoundcloud.class, "soundcloud.com", R.array.sclist1, R.array.sclist2 },
				{ "PI", OrderPinterest.class, "pinterest.com", R.array.pilist1, R.array.pilist2 },
				{ "TU", OrderTumblr.class, "tumblr.com", R.array.tulist1, R.array.tulist2 },
				{ "VI", OrderVine.class, "vine.com", R.array.vilist1, R.array.vilist2 } });
	}

	private final Class<? extends Activity> screenClass;
	private final String domain;
	private final int items;
	private final int prices;

	/**
	 * The tag is not stored; it only names the run.
	 */
	public OrderScreensTest(String tag, Class<? extends Activity> screenClass, String domain,
			int items, int prices) {
		this.screenClass = screenClass;
		this.domain = domain;
		this.items = items;
		this.prices = prices;
	}

	private Activity open() {
		Activity screen = Robolectric.buildActivity(screenClass).setup().get();
		// Idling runs what setup posted to the main looper, such as the spinner's first selection,
		// before a test reads the fields.
		shadowOf(Looper.getMainLooper()).idle();
		return screen;
	}

	private static void type(Activity screen, String text) {
		((EditText) screen.findViewById(R.id.editIg)).setText(text);
	}

	private static String field(Activity screen, String name) throws Exception {
		// getField finds only public fields, so every screen must declare orderedItem and price as
		// public; the cast assumes they hold Strings.
		return (String) screen.getClass().getField(name).get(screen);
	}

	private static AlertDialog click(Activity screen, int button) {
		screen.findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// This returns the newest dialog shown anywhere, which is an older one if this click
		// showed none; listed checks the title for that reason.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static CharSequence[] listed(Activity screen) {
		AlertDialog dialog = click(screen, R.id.btnLoadIg);
		assertEquals("Select", shadowOf(dialog).getTitle().toString());
		return shadowOf(dialog).getItems();
	}

	/** With the field empty, the button only asks for the username. */
	private static void assertAsksForUsername(Activity screen, int button) {
		click(screen, button);
		assertEquals("Enter your username...", ShadowToast.getTextOfLatestToast());
		// A null result means nothing was started, so the screen must check the empty field before
		// opening anything.
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	/** Orders first with no username, then as "my name"; returns what the order started. */
	private static Intent orderAsMyName(Activity screen, int button) {
		assertAsksForUsername(screen, button);
		type(screen, "my name");
		click(screen, button);
		return shadowOf(screen).getNextStartedActivity();
	}

	@Test
	public void helpAndAboutOpenFromTheMenu() {
		Activity screen = open();
		assertEquals(HelpBox1.class, MainActivityTest.pickMenuItem(screen, R.id.izb_help).getClass());
		assertEquals(AboutBox1.class, MainActivityTest.pickMenuItem(screen, R.id.izb_about).getClass());
	}

	@Test
	public void pickingAPackageSetsItemAndPrice() throws Exception {
		Activity screen = open();
		String[] labels = screen.getResources().getStringArray(items);
		String[] amounts = screen.getResources().getStringArray(prices);
		// Labels and prices pair up by index, so both arrays need the same length, and index 2
		// needs at least three packages.
		assertEquals(labels.length, amounts.length);
		((Spinner) screen.findViewById(R.id.spinnerInstagram)).setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(labels[2], field(screen, "orderedItem"));
		assertEquals(amounts[2], field(screen, "price"));
	}

	@Test
	public void orderStartsPayPalWithTheLink() throws Exception {
		Activity screen = open();
		Intent paypal = orderAsMyName(screen, R.id.btnOrderIg);
		assertEquals(PayPal.class.getName(), paypal.getComponent().getClassName());
		String link = paypal.getStringExtra("LinkFromMain");
		assertTrue(link, link.startsWith("https://www.paypal.com/"));
		// Spaces become %20, and the username follows the item after a hyphen: for example, "100
		// Likes" and "my name" give item_name=100%20Likes-my%20name.
		assertTrue(link, link.contains("&item_name=" + field(screen, "orderedItem").replace(" ", "%20") + "-my%20name&"));
		assertTrue(link, link.contains("&amount=" + field(screen, "price") + "&currency_code=USD"));
	}

	@Test
	public void orderToEmailOpensAChooserAroundMailto() throws Exception {
		Activity screen = open();
		Intent chooser = orderAsMyName(screen, R.id.btnOrderIgMail);
		// The mail intent comes wrapped in a chooser, so it is read back from EXTRA_INTENT.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
		assertEquals("Hey friend, can you help me?", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		String item = field(screen, "orderedItem");
		String price = field(screen, "price");
		Spanned body = (Spanned) mail.getCharSequenceExtra(Intent.EXTRA_TEXT);
		String text = body.toString();
		assertTrue(text, text.contains(item));
		assertTrue(text, text.contains("Account: my name"));
		assertTrue(text, text.contains("Amount: " + price + " USD"));
		assertTrue(text, text.contains("(ID:"));
		// The body must hold exactly one link, carrying the same item_name and amount as the order
		// link, with an empty item_number.
		URLSpan[] links = body.getSpans(0, body.length(), URLSpan.class);
		assertEquals(1, links.length);
		assertTrue(links[0].getURL(), links[0].getURL().contains(
				"item_name=" + item.replace(" ", "%20") + "-my%20name&item_number=&amount=" + price));
	}

	@Test
	public void checkOpensTheProfileInTheBrowser() {
		Activity screen = open();
		assertAsksForUsername(screen, R.id.btnCheckIg);

		String[][] cases = { { "bob", "http://" + domain + "/bob" },
				{ domain + "/bob", "http://" + domain + "/bob" },
				{ "https://www." + domain + "/bob", "https://www." + domain + "/bob" } };
		for (String[] c : cases) {
			type(screen, c[0]);
			click(screen, R.id.btnCheckIg);
			Intent browser = shadowOf(screen).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, browser.getAction());
			assertEquals(c[1], browser.getDataString());
		}
	}

	@Test
	public void saveLoadAndDeleteUsernames() throws Exception {
		Activity screen = open();
		click(screen, R.id.btnSaveIg);
		assertEquals("Enter username...", ShadowToast.getTextOfLatestToast());
		// Each test starts with a fresh database and the empty save added nothing, so the list is
		// empty.
		assertEquals(0, listed(screen).length);

		for (String name : new String[] { "alice", "bob" }) {
			type(screen, name);
			click(screen, R.id.btnSaveIg);
			assertEquals("Saved!", ShadowToast.getTextOfLatestToast());
		}
		// The field is cleared so the later pick visibly fills it.
		type(screen, "");
		assertArrayEquals(new CharSequence[] { "alice", "bob" }, listed(screen));
		// Picking item 1 must give bob, which shows that the list keeps save order.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("bob", ((EditText) screen.findViewById(R.id.editIg)).getText().toString());

		// Rows are filtered by network tag, so another screen must list none of these names.
		// OrderVine is paired with OrderInstagram so that a screen is never compared with itself.
		Class<? extends Activity> other = screenClass == OrderVine.class ? OrderInstagram.class
				: OrderVine.class;
		assertEquals(0, listed(Robolectric.buildActivity(other).setup().get()).length);

		AlertDialog delete = click(screen, R.id.btnDeleteIg);
		assertEquals("Select", shadowOf(delete).getTitle().toString());
		// Item 0 is alice, the oldest row, so only bob should remain.
		shadowOf(delete).clickOnItem(0);
		assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
		assertArrayEquals(new CharSequence[] { "bob" }, listed(screen));
	}
}
