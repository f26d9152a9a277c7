/*
 * Order screen for one network: the user picks a package from a spinner, types an account name or
 * link, and can pay, mail a payment link to someone, open the page in a browser, or save, load and
 * delete account names in a local database. Selecting a spinner item sets orderedItem and price
 * from two parallel string arrays, and both order buttons read those fields, so a selection
 * callback must have fired before an order. Every database action opens the helper, runs its call
 * and closes it in a finally block. Saves and fetches are tagged with nettype.
 */
package com.dradevik.getsocialiglikes1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.SQLException;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class OrderFacebook extends Activity implements View.OnClickListener, AdapterView.OnItemSelectedListener 
{
	static final int DIJALOG_S_LISTOM = 1;
	/**
	 * Network tag passed to every save and fetch call on the database helper.
	 */
	public static final String nettype = "FB";
	public static final int REQUEST_CODE = 1;
	
	/**
	 * orderedItem and price are always set together in onItemSelected and hold the current spinner
	 * choice; usernamex and orderedItemx are the URL-escaped copies used by the mail order.
	 */
	public String orderedItem;
	public String username;
	public String price;
	public String myLink;
	public String myCheckLink;
	public String usernamex;
	public String orderedItemx;
	
	Spinner spinerIg;
	EditText editIg;
	Button btnOrderIg;
	Button btnCheckIg;
	Button btnOrderIgMail;
	Button btnSave;
	Button btnLoad;
	Button btnDelete;
	
	/**
	 * Opened and closed around each individual operation rather than kept open for the life of the
	 * activity.
	 */
	DataBaseHelper db;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.facebook);
               
        spinerIg = (Spinner) findViewById(R.id.spinnerInstagram);
        // Entries shown come from fblist1, while prices come from fblist2 at the same index in
        // onItemSelected, so the two arrays must stay equal in length and order.
        ArrayAdapter<CharSequence> adapterSpiner = ArrayAdapter.createFromResource(this, R.array.fblist1, R.layout.my_spinner_textview);
        adapterSpiner.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);        
        spinerIg.setAdapter(adapterSpiner); 
        spinerIg.setOnItemSelectedListener(this);
        
        btnOrderIg = (Button) findViewById(R.id.btnOrderIg);
        btnCheckIg = (Button) findViewById(R.id.btnCheckIg);
        btnOrderIgMail = (Button) findViewById(R.id.btnOrderIgMail);
        btnSave = (Button) findViewById(R.id.btnSaveIg);
        btnLoad = (Button) findViewById(R.id.btnLoadIg);
        btnDelete = (Button) findViewById(R.id.btnDeleteIg);
        btnOrderIg.setOnClickListener(this);
        btnCheckIg.setOnClickListener(this);
        btnOrderIgMail.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnLoad.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        editIg = (EditText) findViewById(R.id.editIg);
        
        // createDataBase runs on every start; an IOException is rethrown as an Error, so a failed
        // setup crashes the screen instead of continuing without storage.
        db = new DataBaseHelper(this);   
        try {
        	db.createDataBase();
        	} 
        	catch (IOException e) {
        	throw new Error("Unable to create database");
        }
        
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    // Inflate the menu; this adds items to the action bar if it is present.
	    getMenuInflater().inflate(R.menu.izbornikhelp, menu);
	    return true;
	}
	
	public void onClick(View v) {
		switch (v.getId())
		{
		 case R.id.btnOrderIg:
		 try{
		  	username = editIg.getText().toString();
		  	username = username.replace(" ", "%20");
			username = username.replace("?", "%3F");
			username = username.replace("&", "%26");
			username = username.replace("http://", "");
			username = username.replace("https://", "");
		  	if (username.isEmpty()) { 
    			 Toast.makeText(this, "Enter your username...", Toast.LENGTH_LONG).show(); 
    			 return;
    		}
			myLink = "https://www.paypal.com/xclick/business=merchant@store.example&item_name=";
			// The item name gets the same escaping, giving a link like
			// item_name=<item>-facebook.com/a%20b&item_number=&amount=<price>&currency_code=USD;
			// any exception in this case is swallowed and nothing opens.
			myLink = myLink + orderedItem.replace(" ", "%20").replace("?", "%3F").replace("&", "%26") + "-" + username + "&item_number=&amount=" + price + "&currency_code=USD";
		  	Intent i = new Intent(this, PayPal.class);
		  	// The link travels under the extra key LinkFromMain, which the receiving activity must
		  	// read by that exact name.
		  	i.putExtra("LinkFromMain", myLink); 
     	    startActivityForResult(i, REQUEST_CODE);
            }
            catch(Exception e)
            {
            	break;
            }
        break;
         
		 case R.id.btnOrderIgMail:
		 try{
			// Keeps the raw username for the readable mail body and builds escaped copies only for
			// the link; unlike the pay button, scheme prefixes are not stripped here.
			username = editIg.getText().toString();
			
			usernamex = username;
		  	usernamex = usernamex.replace(" ", "%20");
		  	usernamex = usernamex.replace("?", "%3F");
		  	usernamex = usernamex.replace("&", "%26");
		  	
		  	orderedItemx = orderedItem;
		  	orderedItemx = orderedItemx.replace(" ", "%20");
		  	orderedItemx = orderedItemx.replace("?", "%3F");
		  	orderedItemx = orderedItemx.replace("&", "%26");
		  	if (usernamex.isEmpty()) { 
    			 Toast.makeText(this, "Enter your username...", Toast.LENGTH_LONG).show(); 
    			 return;
    		}
		  	
		  	// A month-day and hour-minute stamp labels the link as a loose order ID, so two orders
		  	// in the same minute get the same label.
		  	Calendar c = Calendar.getInstance();
		  	SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm");
		  	String formattedDate = df.format(c.getTime());
			myLink = "https://www.paypal.com/xclick/business=merchant@store.example&item_name=";
			myLink = myLink + orderedItemx + "-" + usernamex + "&item_number=&amount=" + price + "&currency_code=USD";
		  
		  	 String mailId = "";
			 // An empty mailto address leaves the recipient for the user to fill in, and the
			 // chooser lets them pick the mail app.
			 Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", mailId, null));
			 emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Hey friend, can you help me?");
		  	 // The body is HTML converted with Html.fromHtml so item, account and amount appear
		  	 // with bold labels and the pay link is clickable; the href is unquoted, so it relies
		  	 // on the escaping above to keep spaces out of the link.
		  	 String s =  "<p><b>Item: </b>" + "&nbsp" + "&nbsp" + "&nbsp" + "&nbsp" + "&nbsp" + "&nbsp" + ";" + orderedItem + "</p>";
        	 String s1 =  "<p><b>Account: </b>" + username + "</p>";
        	 String s2 =  "<p><b>Amount: </b>" + price + " USD</p>";
        	 String s3 =  "<p><b>PayLink: </b>" + "<a href=" + myLink + ">" + orderedItem + " (ID:" + formattedDate + ")" + "</a></p>";

             String message = s + s1 + s2 + s3 + "<small><p>Your payment method is: " + " PayPal, Credit Card or Bank Account</p></small>";
             emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(message));   
             startActivity(Intent.createChooser(emailIntent, "Send email..."));

            }
            catch(Exception e)
	        {
	        	break;
	        }
        break;
		           
        case R.id.btnSaveIg:
		  			  	// Saves exactly the typed text, unescaped, and only when it is non-empty;
		  			  	// upisiPodatak reads the field again itself.
		  			  	username = editIg.getText().toString();
		  	
		  	if (username.isEmpty()) { 
    			 Toast.makeText(this, "Enter username...", Toast.LENGTH_LONG).show(); 
    			 return;
    		}
    		else
    		upisiPodatak();
		break;
		case R.id.btnLoadIg:
		   dohvatiKaoListu();
		break;
		case R.id.btnDeleteIg:
		  	izbrisiJedanSListe();
		break;
		case R.id.btnCheckIg:
			try{
				 myCheckLink = editIg.getText().toString();
				 	
				 if (myCheckLink.isEmpty()) { 
	    			 Toast.makeText(this, "Enter your username...", Toast.LENGTH_LONG).show(); 
	    			 return;
	    		 } 
				 
				 else if(myCheckLink.contains("facebook.com"))
				 {
					 if(myCheckLink.contains("http"))
					 {
						 Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(myCheckLink));
			   		  	 startActivity(browserIntent);
					 } 
					 else
					 {
						 myCheckLink = "http://" + myCheckLink; 
						 Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(myCheckLink));	
			   		  	 startActivity(browserIntent);
					 } 
					
				 } else if (myCheckLink.contains("facebook.com")==false)
					 
				 {
					 myCheckLink = "http://facebook.com/" + myCheckLink;
					 Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(myCheckLink));
		   		  	 startActivity(browserIntent);
				 }
				}
				catch(Exception e)
				{
					break;
				}
		        break;

		}
	}
	
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) 
    { 
        // pos indexes both the displayed list and fblist2, so the third entry's price is
        // values[2].
        orderedItem = parent.getItemAtPosition(pos).toString(); 
        String[] values = getResources().getStringArray(R.array.fblist2);
        price = values[pos];
    }

    public void onNothingSelected(AdapterView<?> parent) 
    { 
      // Do nothing.
    }
	
	/**
	 * Loads the saved rows for nettype, shows their usernames in a picker, and on a tap puts the
	 * chosen name into the edit field. The lists are filled in one pass, so the dialog's item
	 * index points at the same row's name and ID.
	 */
	public void dohvatiKaoListu()
	{
		
		ArrayList<Podatak> podaci = new ArrayList<Podatak>();
		
		try {
			  db.openDataBase();
			  podaci = db.dohvatiPodatke(nettype);
    		} 
			catch (SQLException sqle) {
			  throw sqle;
    		}
    		finally{
            	 db.close();
                } 
		
		ArrayList<String> podaciString = new ArrayList<String>();
		ArrayList<String> redniUsername = new ArrayList<String>();
		ArrayList<Integer> redniBroj = new ArrayList<Integer>();
		// A null result from the helper is treated as no rows, which gives an empty dialog.
		if(podaci!=null)
		{
			for(Podatak p:podaci)
			{
				podaciString.add(p.getUsername1());
				redniUsername.add(p.getUsername1());
				redniBroj.add(p.getID());
			}
		}
	   
	    CharSequence[] lista = podaciString.toArray(new CharSequence[podaciString.size()]);
	    AlertDialog.Builder builder =  new AlertDialog.Builder(this);
		builder.setTitle("Select");
	    builder.setItems(lista, new DialogInterface.OnClickListener() 
			{
	        	public void onClick(DialogInterface dialog, int item) 
	            {
	        		editIg.setText("");
	        		try
	        		{
	        		String id = redniBroj.get(item).toString();
	        		// The database is reopened for the tap because it was closed after the fetch;
	        		// izaberiJedanUnos gets the row ID before the field is filled with that row's
	        		// name.
	        		db.openDataBase();
	        		db.izaberiJedanUnos(id);
	        		editIg.setText(redniUsername.get(item).toString());
	        		}
	        		catch (SQLException sqle) {
	      			  throw sqle;
	      			  }
	      			finally{
	      	            	 db.close();
	      	                } 
	        		
	        	}
			});
		AlertDialog alert = builder.create();
        alert.show();
	   
	}
	
	/**
	 * Stores the edit field's current text under nettype and reports the helper's boolean result
	 * as Saved or Not Saved; a SQLException still propagates after finally closes the database.
	 */
	public void upisiPodatak() 
    {   
		boolean upisipodatak = false;
		try {
			  db.openDataBase();
			  upisipodatak = db.dodajPodatak(editIg.getText().toString(), nettype);
    		} 
			catch (SQLException sqle) {
			  throw sqle;
    		}
			finally{
            	 db.close();
                }         	 	
    		
		if(upisipodatak==true){
		 Toast.makeText(this, "Saved!", Toast.LENGTH_SHORT).show();
		}
		else 
		 Toast.makeText(this, "Not Saved!", Toast.LENGTH_SHORT).show();
    }
	
	/**
	 * Uses the same fetch and picker as dohvatiKaoListu, but tapping a name deletes that row by
	 * its ID and shows Deleted only when the helper reports success; the edit field is left
	 * unchanged.
	 */
	public void izbrisiJedanSListe() 
    {   
		
		ArrayList<Podatak> podaci = new ArrayList<Podatak>();
		
		try {
			  db.openDataBase();
			  podaci = db.dohvatiPodatke(nettype);
    		} 
			catch (SQLException sqle) {
			  throw sqle;
    		}
			finally{
            	 db.close();
                } 
		
			ArrayList<String> podaciString = new ArrayList<String>();	
			ArrayList<Integer> redniBroj = new ArrayList<Integer>();
		
			if(podaci!=null)
			{
				for(Podatak p:podaci)
				{
					podaciString.add(p.getUsername1());
					redniBroj.add(p.getID());
				}
			}
			
		CharSequence[] lista = podaciString.toArray(new CharSequence[podaciString.size()]);
		AlertDialog.Builder builder =  new AlertDialog.Builder(this);
		builder.setTitle("Select");
	    builder.setItems(lista, new DialogInterface.OnClickListener() 
			{
	        	public void onClick(DialogInterface dialog, int item) 
	            {
	        		try
	        		{
	        		String id = redniBroj.get(item).toString();
	        		db.openDataBase();
	        		db.getWritableDatabase();
	        		boolean pomocna = db.izbrisiJedanUnos(id);
	        		if(pomocna){
	          			isDeleted();
	          		  }
	        		}
	        		catch (SQLException sqle) {
	      			  throw sqle;
	      			  }
	      			finally{
	      	            db.close();
	      	                } 
	        		
	        	}
			});
		AlertDialog alert = builder.create();
        alert.show();
	 
    }
	
	public void isDeleted()
   	{
           Toast.makeText(this, "Deleted", Toast.LENGTH_SHORT).show();
   	}
   
	/**
	 * Help and about open their screens and report the item as handled; any other item defers to
	 * the framework's answer.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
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

}
