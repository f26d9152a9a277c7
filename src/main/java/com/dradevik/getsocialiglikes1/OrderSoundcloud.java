/*
 * Order screen for SoundCloud items. A spinner picks an item and its price, and an edit field
 * holds the account. The buttons either open the PayPal activity with a payment link, compose an
 * HTML email carrying that link, open the account page in a browser, or save, load and delete
 * usernames. orderedItem and price are set only by the spinner callback, and both order buttons
 * read them together with the field text. Saved usernames go through DataBaseHelper under the tag
 * nettype, and each database access opens the helper and closes it again in a finally block.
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

/**
 * Acts as the click listener for all six buttons and as the spinner's selection listener, so one
 * onClick switch dispatches on the view id.
 */
public class OrderSoundcloud extends Activity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

	Button btnOrderIg,btnOrderIgMail, btnCheckIg, btnSave, btnLoad, btnDelete;
	EditText editIg;
	Spinner spinerIg;

	/**
	 * State shared between callbacks: orderedItem and price come from onItemSelected, username and
	 * myLink are rebuilt on each order click, and the x-suffixed copies hold the escaped forms
	 * used in the emailed link.
	 */
	public String myLink, username, myCheckLink, orderedItem, price, orderedItemx, usernamex;
	/**
	 * Request code passed to startActivityForResult when the PayPal activity is launched.
	 */
	public static final int REQUEST_CODE = 1;

	DataBaseHelper db;
	/**
	 * Tag passed to db.dohvatiPodatke and db.dodajPodatak on this screen; the Tumblr screen passes
	 * a different one.
	 */
	public static final String nettype = "SC"; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.soundcloud);

		spinerIg = (Spinner) findViewById(R.id.spinnerInstagram);
		// Labels come from sclist1, and onItemSelected looks up the price in sclist2 at the same
		// position, so the two arrays must keep the same length and order.
		ArrayAdapter<CharSequence> adapterSpiner = ArrayAdapter.createFromResource(this, R.array.sclist1, R.layout.my_spinner_textview);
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

		editIg = (EditText)findViewById(R.id.editIg);

		// createDataBase runs on every start; an IOException is rethrown as an unchecked Error,
		// which stops the activity from starting.
		db = new DataBaseHelper(this);
		try {
			db.createDataBase();
		} catch (IOException e) {
			throw new Error("Unable to create database");
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.izbornikhelp, menu);
		return true;
	}


	// Ostali dijelovi koda
	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.btnOrderIg:
			try {
				username = editIg.getText().toString();
				username = username.replace(" ", "%20");
				username = username.replace("?", "%3F");
				username = username.replace("&", "%26");
				username = username.replace("http://", "");
				username = username.replace("https://", "");
				
				if (username.isEmpty()){
					Toast.makeText(OrderSoundcloud.this, "Enter your username...",   
							Toast.LENGTH_LONG).show();
				}
				else{
					// The item name is the selected item, escaped the same way and joined to the
					// username with a hyphen; the amount is the raw price string from sclist2.
					myLink = "https://www.paypal.com/xclick/business=orders@shop.example&item_name=" +
							orderedItem.replace(" ", "%20").replace("?", "%3F").replace("&", "%26") +"-"+username+ "&item_number=&amount="+price+"&currency_code=USD";
					// The link is handed to the PayPal activity under the extra key LinkFromMain.
					Intent i = new Intent(this, PayPal.class);
					i.putExtra("LinkFromMain", myLink);
					startActivityForResult(i, REQUEST_CODE);
				}	
			} catch (Exception e) { 
			}
			break;
		case R.id.btnOrderIgMail:
			try {
				// username keeps the raw text for display in the email body, while usernamex holds
				// the escaped form for the link; unlike the direct order, the scheme is not
				// stripped here.
				username = editIg.getText().toString();
				usernamex = username;
				usernamex = usernamex.replace(" ", "%20");
				usernamex = usernamex.replace("?", "%3F");
				usernamex = usernamex.replace("&", "%26");

				orderedItemx = orderedItem;
				orderedItemx = orderedItemx.replace(" ", "%20");
				orderedItemx = orderedItemx.replace("?", "%3F");
				orderedItemx = orderedItemx.replace("&", "%26");
				if (usernamex.isEmpty()){
					Toast.makeText(OrderSoundcloud.this, "Enter your username...",   
							Toast.LENGTH_LONG).show();
				}
				else{
					// Month-day hour:minute in the default time zone, shown as the order ID beside
					// the link.
					Calendar calendar = Calendar.getInstance();
					SimpleDateFormat  df = new SimpleDateFormat ("MM-dd HH:mm");
					String formattedDate = df.format(calendar.getTime());

					myLink = "https://www.paypal.com/xclick/business=orders@shop.example&item_name=" +
							orderedItemx +"-"+usernamex+ "&item_number=&amount="+price+"&currency_code=USD";
					// An empty mailto recipient leaves the address for the user to fill in, and
					// the chooser lets them pick a mail app.
					String mailId="";
					Intent i = new Intent(Intent.ACTION_SENDTO,
							Uri.fromParts("mailto",mailId, null));
					i.putExtra(Intent.EXTRA_SUBJECT, "Hey friend, can you help me?");
					String s1 = "<p><b>Item: </b>&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp;"+orderedItem+"</p>";
					String s2 = "<p><b>Account: </b>"+username+"</p>";
					String s3 = "<p><b>Amount: </b>"+price+" USD</p>";
					String s4 = "<p><b>PayLink: </b><a href="+myLink+">"+orderedItem+" (ID:"+formattedDate+")</a></p>";
					String s5 = s1+s2+s3+s4;
					// Html.fromHtml turns the markup into styled text, so mail apps receive bold
					// labels and a clickable link.
					i.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(s5+"<small><p>Your payment method is:  PayPal, Credit Card or Bank Account</p></small>"));
					startActivity(Intent.createChooser(i, "Send email..."));
				}
			} catch (Exception e) { 
			}
			break;
		case R.id.btnSaveIg:
			// Saving checks only for empty text; the raw, unescaped text is what gets stored.
			username = editIg.getText().toString();
			if (username.isEmpty()){
				Toast.makeText(OrderSoundcloud.this, "Enter username...",   
						Toast.LENGTH_LONG).show();
			}
			else{
				upisiPodatak();
			}
			break;
		case R.id.btnLoadIg:		
			dohvatiKaoListu();
			break;
		case R.id.btnDeleteIg:
			izbrisiJedanSListe();
			break;
		case R.id.btnCheckIg:
			try {
				myCheckLink = editIg.getText().toString();
				if (myCheckLink.isEmpty()){
					Toast.makeText(OrderSoundcloud.this, "Enter your username...",   
							Toast.LENGTH_LONG).show();
				}
				else{
					if (myCheckLink.contains("soundcloud.com")){
						if (myCheckLink.contains("http")){
							Intent browserIntent = new Intent (Intent.ACTION_VIEW, Uri.parse(myCheckLink));
							startActivity(browserIntent);
						}
						else{
							myCheckLink = "http://"+myCheckLink;
							Intent browserIntent = new Intent (Intent.ACTION_VIEW, Uri.parse(myCheckLink));
							startActivity(browserIntent);	
						}
					}
					else{
						myCheckLink = "http://soundcloud.com/"+myCheckLink;
						Intent browserIntent = new Intent (Intent.ACTION_VIEW, Uri.parse(myCheckLink));
						startActivity(browserIntent);
					}
				}
			} catch (Exception e) {
			}
			break;
		}	
	}
	//Spiner koda
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		// pos indexes both the adapter labels and sclist2, which keeps the price paired with the
		// label at that position.
		orderedItem = parent.getItemAtPosition(pos).toString();
		String[] values = getResources().getStringArray(R.array.sclist2);
		price = values[pos];	
	}
	public void onNothingSelected(AdapterView<?> parent) {
		// Do nothing.
	}

	//Baza podataka - listview sa save, load, delete (usernamesom)
	static final int DIJALOG_S_LISTOM = 1;

	/**
	 * Loads the usernames tagged nettype, shows them in a pick-list dialog, and on a pick puts the
	 * chosen name into the edit field.
	 */
	public void dohvatiKaoListu(){
		ArrayList<Podatak> podaci = new ArrayList<Podatak>();
		try {
			db.openDataBase();
			podaci = db.dohvatiPodatke(nettype);
		} catch(SQLException sqle){
			throw sqle;
		} finally{
			db.close();    
		}
		// Parallel lists indexed by dialog position hold the labels, the usernames to restore and
		// the row IDs; a null result leaves them empty, so the dialog shows no items.
		final ArrayList<String> podaciString = new ArrayList<String>();
		final ArrayList <String> redniUsername = new ArrayList <String>();
		final ArrayList<Integer> redniBroj = new ArrayList<Integer>();
		if(podaci!=null){
			for (Podatak p: podaci){                 
				podaciString.add(p.getUsername1());
				redniUsername.add(p.getUsername1());
				redniBroj.add(p.getID());
			}
		}
		final CharSequence[] lista =
				podaciString.toArray(new CharSequence[podaciString.size()]);

		AlertDialog.Builder builder = new AlertDialog.Builder(this); 
		builder.setTitle("Select");
		builder.setItems(lista, new DialogInterface.OnClickListener() {
			@Override    
			public void onClick(DialogInterface dialog, int item) {

				// The field is cleared first, so if the lookup throws it stays empty rather than
				// keeping the old name.
				editIg.setText("");

				try {
					// The row ID at the tapped position is passed as a string to
					// db.izaberiJedanUnos before the username is written back.
					String id = redniBroj.get(item).toString();
					db.openDataBase();
					db.izaberiJedanUnos(id);

					editIg.setText(redniUsername.get(item).toString());
				} catch (SQLException sqle) {
					throw sqle;
				} finally {
					db.close();
				}
			}
		});                       
		AlertDialog alert = builder.create();
		alert.show();
	}
	/**
	 * Saves the current field text under nettype and reports the boolean from db.dodajPodatak as a
	 * toast.
	 */
	public void upisiPodatak(){
		boolean upisipodatak;
		try {
			db.openDataBase();
			upisipodatak = db.dodajPodatak(editIg.getText().toString(), nettype);
		} catch(SQLException sqle){
			// The finally block still closes the helper before the SQLException propagates.
			throw sqle;
		} finally{
			db.close();     
		}

		if (upisipodatak){
			Toast.makeText(OrderSoundcloud.this, "Saved!", Toast.LENGTH_SHORT).show();
		}
		else{
			Toast.makeText(OrderSoundcloud.this, "Not Saved!", Toast.LENGTH_SHORT).show();
		}	 
	}
	/**
	 * Uses the same list dialog as dohvatiKaoListu, but tapping an entry deletes that row by its
	 * ID and leaves the edit field unchanged.
	 */
	public void izbrisiJedanSListe(){
		ArrayList<Podatak> podaci = new ArrayList<Podatak>();
		try {
			db.openDataBase();
			podaci = db.dohvatiPodatke(nettype);
		} catch(SQLException sqle){
			throw sqle;
		} finally{
			db.close();    
		}
		final ArrayList<String> podaciString = new ArrayList<String>();
		final ArrayList<Integer> redniBroj = new ArrayList<Integer>();
		if(podaci!=null){
			for (Podatak p: podaci){                 
				podaciString.add(p.getUsername1());
				redniBroj.add(p.getID());
			}
		}

		final CharSequence[] lista =
				podaciString.toArray(new CharSequence[podaciString.size()]);

		AlertDialog.Builder builder = new AlertDialog.Builder(this); 
		builder.setTitle("Select");
		builder.setItems(lista, new DialogInterface.OnClickListener() {

			@Override    
			public void onClick(DialogInterface dialog, int item) {
				try {
					String id = redniBroj.get(item).toString();
					db.openDataBase();
					db.getWritableDatabase();
					boolean izbrisan = db.izbrisiJedanUnos(id);

					// The toast appears only when db.izbrisiJedanUnos returns true; a false result
					// shows nothing.
					if(izbrisan) 
						isDeleted();
				} catch (SQLException sqle) {
					throw sqle;
				} finally {
					db.close();
				}
			}
		});                       
		AlertDialog alert = builder.create();
		alert.show();
	}
	public void isDeleted(){
		Toast.makeText(OrderSoundcloud.this, "Deleted", Toast.LENGTH_SHORT).show();
	}    
	
	// Izbornik - Help i About
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Help and About each open their own activity and report the item as handled; other items
		// go to the superclass.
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
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
	
}
