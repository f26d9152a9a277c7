/*
 * Builds the PayPal activity with a fixed link under the "LinkFromMain" extra, the key the order
 * screens use, and checks what its WebView loads. With Robolectric's default connectivity it must
 * load the link unchanged, with JavaScript on and a waiting toast. With no active network it must
 * load the plain site and show an offline toast.
 */
package com.dradevik.getsocialiglikes1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 7: the PayPal screen loads the link it is given, or paypal.com when offline. */
@RunWith(RobolectricTestRunner.class)
public class PayPalTest {

	static final String LINK = "https://www.paypal.com/xclick/business=merchant@orders.example"
			+ "&item_name=100%20Likes-bob&item_number=&amount=3&currency_code=USD";

	private static WebView open() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayPal.class)
				.putExtra("LinkFromMain", LINK);
		PayPal screen = Robolectric.buildActivity(PayPal.class, intent).setup().get();
		return (WebView) screen.findViewById(R.id.webView1);
	}

	@Test
	public void onlineLoadsTheGivenLink() {
		WebView web = open();
		// getLastLoadedUrl records the last loadUrl call, so an exact match shows the link was not
		// rewritten.
		assertEquals(LINK, shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
		assertEquals("Wait please...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void offlineLoadsPayPalAndSaysSo() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The screen reads a missing active network as offline, and this has to be set before open
		// because the check runs during setup.
		shadowOf(cm).setActiveNetworkInfo(null);
		WebView web = open();
		assertEquals("https://paypal.com", shadowOf(web).getLastLoadedUrl());
		assertEquals("No internet connection...", ShadowToast.getTextOfLatestToast());
	}
}
