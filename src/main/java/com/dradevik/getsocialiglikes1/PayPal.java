/*
 * Shows a payment page in an embedded WebView. onCreate sets up the view and calls GoToPayPal,
 * which reads the link passed under "LinkFromMain". When isNetworkAvailable reports a connection,
 * the link loads with JavaScript enabled; otherwise the service's home page loads and a notice is
 * shown.
 */
package com.dradevik.getsocialiglikes1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Menu;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class PayPal extends Activity {
	WebView webView1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paypalweb);
		webView1=(WebView) findViewById(R.id.webView1);
		
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// a browser.
		webView1.setWebViewClient(new WebViewClient());
		
		//main
		try{
			GoToPayPal();
			}
			catch(Exception e) {} //end try cath
	} //end override 

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating anything, so no menu items are shown.
		return true;
	}
	
	//start paypal page
	private void GoToPayPal() {
		Intent i = getIntent();
		// Without the extra, nothing is loaded and the page stays blank.
		if (i.hasExtra("LinkFromMain")) {

			String poruka = i.getExtras().getString("LinkFromMain");
			
			//start page

						if ( isNetworkAvailable() ) {
							Toast.makeText(PayPal.this, "Wait please...", Toast.LENGTH_LONG).show();
							webView1.getSettings().setJavaScriptEnabled(true);
							webView1.setWebViewClient(new WebViewClient());
							webView1.loadUrl(poruka);
						} else {
							// Do something if there is no internet
							webView1.loadUrl("https://paypal.com");
							Toast.makeText(PayPal.this, "No internet connection...", Toast.LENGTH_LONG).show();
						} 

		}
	} //end paypal page
	
	//--------check internet start-------
	private boolean isNetworkAvailable() 
	{
	    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    // True only when an active network exists and reports that it is connected; a null result
	    // counts as offline.
	    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
	//--------check internet end-------------
}
