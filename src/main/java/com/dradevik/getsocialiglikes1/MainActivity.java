/*
 * Start screen of the app: eight buttons each open the order screen for one network, and the
 * options menu opens the help or about screen. All eight buttons share one listener, this
 * activity, and onClick picks the target activity by view id. onCreate must run first so that the
 * buttons are looked up and wired before any click can arrive.
 */
package com.dradevik.getsocialiglikes1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

public class MainActivity extends Activity implements View.OnClickListener
{	
	
	Button btnIg1;
	Button btnYt1;
	Button btnFb1;
	Button btnTw1;
	Button btnSc1;
	Button btnPi1;
	Button btnTu1;
	Button btnVi1;
	
	

    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Each lookup needs the id to exist in activity_main, because findViewById returns null
        // otherwise and the setOnClickListener call below would then throw.
        btnIg1= (Button) findViewById(R.id.btnIg1);
        btnYt1= (Button) findViewById(R.id.btnYt1);
        btnFb1= (Button) findViewById(R.id.btnFb1);
        btnTw1= (Button) findViewById(R.id.btnTw1);
        btnSc1= (Button) findViewById(R.id.btnSc1);
        btnPi1= (Button) findViewById(R.id.btnPi1);
        btnTu1= (Button) findViewById(R.id.btnTu1);
        btnVi1= (Button) findViewById(R.id.btnVi1);
        btnIg1.setOnClickListener(this);
        btnYt1.setOnClickListener(this);
        btnFb1.setOnClickListener(this);
        btnTw1.setOnClickListener(this);
        btnSc1.setOnClickListener(this);
        btnPi1.setOnClickListener(this);
        btnTu1.setOnClickListener(this);
        btnVi1.setOnClickListener(this);

    }

    
    
    /**
     * Uses the same izbornikhelp menu as the order screens, so the izb_help and izb_about ids
     * handled below must exist in it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.izbornikhelp, menu);
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts as true, meaning the item was handled; only ids other than help and about fall
        // through to the framework, whose answer is returned instead.
        boolean poziv = true;
        switch (item.getItemId()) {
        case R.id.izb_help:
        	Intent i = new Intent(this, HelpBox1.class);
            startActivity(i);
            break;
        case R.id.izb_about:
        	Intent j = new Intent(this, AboutBox1.class);
            startActivity(j);
            break;
        default:
            poziv = super.onOptionsItemSelected(item);
            break;
        }
       return poziv;
    }
    
    /**
     * Maps the tapped button's id to its order activity, for example btnFb1 starts OrderFacebook;
     * an id not listed here does nothing.
     */
    public void onClick(View v) {
    	switch (v.getId()){
    	case R.id.btnIg1:
        	Intent i = new Intent(this, OrderInstagram.class);
            startActivity(i);
            break;
    	case R.id.btnYt1:
        	Intent j = new Intent(this, OrderYoutube.class);
            startActivity(j);
            break;
        case R.id.btnFb1:
            Intent k = new Intent(this, OrderFacebook.class);
            startActivity(k);
            break;
        case R.id.btnTw1:
            Intent l = new Intent(this, OrderTwitter.class);
            startActivity(l);
            break;
        case R.id.btnSc1:
            Intent m = new Intent(this, OrderSoundcloud.class);
            startActivity(m);
            break;
        case R.id.btnPi1:
            Intent n = new Intent(this, OrderPinterest.class);
            startActivity(n);
            break;
        case R.id.btnTu1:
            Intent o = new Intent(this, OrderTumblr.class);
            startActivity(o);
            break;
        case R.id.btnVi1:
            Intent p = new Intent(this, OrderVine.class);
            startActivity(p);
            break;
    	}
    	
    }
    
}
