/*
 * Lets the user pick an Instagram package from a spinner and enter an account name. With that name
 * the user can open a PayPal payment screen, email a payment link to someone else, open the
 * profile in a browser, or save, load and delete names kept in a local database. The spinner
 * listener keeps orderedItem and price in step with the selected row, and both order paths read
 * those fields. Each database action opens the shared db helper, makes its calls and closes it in
 * a finally block. Stored names are read and written with the nettype tag.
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
 * The activity is its own click and spinner listener, so onClick dispatches on the pressed view's
 * id and onItemSelected fills the order fields.
 */
public class OrderInstagram extends Activity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

	static final int DIJALOG_S_LISTOM = 1;

	Button btnOrderIg, btnCheckIg, btnOrderIgMail, btnSave, btnLoad, btnDelete;
	EditText editIg;
	public String username,usernamex;
	Spinner spinerIg;
	/**
	 * orderedItem holds the visible text of the chosen spinner row, and orderedItemx holds a
	 * percent-encoded copy used only by the email path.
	 */
	public String orderedItem,orderedItemx;
	/**
	 * The price string comes from iglist2 at the selected index and is put into the URL unchanged.
	 */
	public String price;

	public String myLink;

	public String myCheckLink;

	/**
	 * This tag is passed to every database read and write, so entries saved here are kept apart
	 * from entries stored under another tag.
	 */
	public static final String nettype = "IG"; /*
												 * nettype can take this
												 * variables:
												 * 
												 * IG = Instagram PI = Pinterest
												 */

	DataBaseHelper db;

	/*
	 * Request code for the PayPal payment request
	 */
	final static public int REQUEST_CODE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.instagram);

		/** item spiner **/
		spinerIg = (Spinner) findViewById(R.id.spinnerInstagram);
		// Row labels come from iglist1, while onItemSelected reads prices from iglist2 at the same
		// position, so both arrays must list packages in the same order.
		ArrayAdapter<CharSequence> adapterSpiner = ArrayAdapter
				.createFromResource(this, R.array.iglist1,
						R.layout.my_spinner_textview);
		adapterSpiner
				.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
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

		// createDataBase runs on every start, and an IOException aborts the activity with an Error
		// instead of letting it run without storage.
		db = new DataBaseHelper(this);
		try {
			db.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}

	}

	/*
	 * Inflate the menu; this adds items to the action bar if it is present.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.izbornikhelp, menu);
		return true;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.btnOrderIg:
			try {
				username = editIg.getText().toString();
				username = username.replace(" ", "%20");
				username = username.replace("?", "%3F");
				username = username.replace("&", "%26");
				username = username.replace("http://","");
				username = username.replace("https://","");
				if (username.isEmpty()) {
					Toast t = Toast.makeText(OrderInstagram.this,
							"Enter your username...", Toast.LENGTH_LONG);
					t.show();
				} else { 
					// The package label and the username are joined by a hyphen to form item_name.
					// For example, "100 Likes" and "bob" give "100%20Likes-bob".
					myLink = "https://www.paypal.com/xclick/business=merchant@orders.example&item_name="
							+ orderedItem.replace(" ", "%20").replace("?", "%3F").replace("&", "%26")
							+ "-"
							+ username
							+ "&item_number=&amount="
							+ price
							+ "&currency_code=USD";

					// The finished link reaches the PayPal activity only through the
					// "LinkFromMain" extra.
					Intent i = new Intent(OrderInstagram.this, PayPal.class);
					i.putExtra("LinkFromMain", myLink);
					startActivityForResult(i, REQUEST_CODE);
				}
			} catch (Exception e) {

			}
			break;

		case R.id.btnOrderIgMail:
			try {
				username = editIg.getText().toString();
				// usernamex is the encoded copy used in the link. username stays raw for the
				// visible Account line. Unlike the direct order path, this path does not remove an
				// http or https prefix.
				usernamex = username;
				usernamex = usernamex.replace(" ", "%20");
				usernamex = usernamex.replace("?", "%3F");
				usernamex = usernamex.replace("&", "%26");
				orderedItemx =  orderedItem;
				orderedItemx = orderedItemx.replace(" ", "%20");
				orderedItemx = orderedItemx.replace("?", "%3F");
				orderedItemx = orderedItemx.replace("&", "%26");
				if (usernamex.isEmpty()) {
					Toast t = Toast.makeText(OrderInstagram.this,
							"Enter your username...", Toast.LENGTH_LONG);
					t.show();
				} else {
					/*
					 * Get current time and date to add to email for easier ID
					 * for customer order
					 */
					Calendar c = Calendar.getInstance();
					// A month-day hour:minute stamp is added to the link text so several emailed
					// requests can be told apart.
					SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm");
					String formattedDate = df.format(c.getTime());
					myLink = "https://www.paypal.com/xclick/business=merchant@orders.example&item_name="
							+ orderedItemx
							+ "-"
							+ usernamex
							+ "&item_number=&amount="
							+ price + "&currency_code=USD";

					String mailId = "";

					// A mailto URI with an empty recipient leaves the address to the sender.
					// ACTION_SENDTO limits the chooser to apps that handle mailto.
					Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
							Uri.fromParts("mailto", mailId, null));

					emailIntent.putExtra(
							android.content.Intent.EXTRA_SUBJECT,
							"Hey friend, can you help me?");
					String i1 = "<p><b>Item: </b>&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp;"
							+ orderedItem + "</p>";
					String i2 = "<p><b>Account: </b>" + username + "</p>";
					String i3 = "<p><b>Amount: </b>" + price + " USD" + "</p>";
					String i4 = "<p><b>PayLink: </b><a href=" + myLink + ">"
							+orderedItem +" (ID:"+ formattedDate
							+ ")</a></p>";
					// Html.fromHtml turns the joined HTML into styled text, so the mail body shows
					// bold labels and a clickable PayLink.
					emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
							Html.fromHtml(i1 + i2 + i3 + i4+
									"<small><p>Your payment method is:  PayPal, Credit Card or Bank Account</p></small>"));
					startActivity(Intent.createChooser(emailIntent,
							"Send email..."));
				}
			} catch (Exception e) {

			}
			break;

		case R.id.btnSaveIg:
			// This checks only that the field is not empty. upisiPodatak reads the field again
			// itself.
			username = editIg.getText().toString();
			if (username.isEmpty()) {
				Toast t = Toast.makeText(OrderInstagram.this,
						"Enter username...", Toast.LENGTH_LONG);
				t.show();
			} else {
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
				if (myCheckLink.isEmpty()) {
					Toast t = Toast.makeText(OrderInstagram.this,
							"Enter your username...", Toast.LENGTH_LONG);
					t.show();
				} else if (myCheckLink.contains("instagram.com")) {
					if (myCheckLink.contains("http")){
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, 
							Uri.parse(myCheckLink));
					startActivity(browserIntent);
					}
					else 
					{						
						myCheckLink = "http://" + myCheckLink;
						Intent browserIntent = new Intent(Intent.ACTION_VIEW,
								Uri.parse(myCheckLink));
						startActivity(browserIntent);
					}
				}
				else {
					myCheckLink = "http://instagram.com/" + myCheckLink;
					Intent browserIntent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(myCheckLink));
					startActivity(browserIntent);
				}
				
			} catch (Exception e) {

			}
			break;
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		// The label and the price are taken at the same position. For example, pos 2 reads the
		// third entry of iglist2.
		orderedItem = parent.getItemAtPosition(pos).toString();

		String[] values = getResources().getStringArray(R.array.iglist2);
		price = values[pos];
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

	/**
	 * dohvatiKaoListu reads all entries tagged with nettype, lists their names in a dialog, and
	 * copies a tapped name into the edit field. The database is closed before the dialog appears,
	 * so the tap handler opens it again for its own call.
	 */
	public void dohvatiKaoListu() {
		ArrayList<Podatak> podaci = new ArrayList<Podatak>();
		try {
			db.openDataBase();
			podaci = db.dohvatiPodatke(nettype);
		} catch (SQLException sqle) {
			throw sqle;
		} finally {

			db.close();
		}
		ArrayList<String> podaciString = new ArrayList<String>();
		// These lists run in parallel with podaciString. The dialog's item index selects the same
		// position in redniUsername and redniBroj, so all three are filled in one loop.
		final ArrayList<String> redniUsername = new ArrayList<String>();
		final ArrayList<Integer> redniBroj = new ArrayList<Integer>();
		// A null result leaves all lists empty, and the dialog then shows only its title.
		if (podaci != null) {
			for (Podatak p : podaci) {
				podaciString.add(p.getUsername1());
				redniUsername.add(p.getUsername1());
				redniBroj.add(p.getID());
			}
		}

		CharSequence[] lista = podaciString
				.toArray(new CharSequence[podaciString.size()]);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select");
		builder.setItems(lista, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				// The field is cleared before the lookup, so it stays empty if the lookup throws.
				editIg.setText("");
				try {
					String id = redniBroj.get(item).toString();
					db.openDataBase();
					db.izaberiJedanUnos(id);
					/*
					 * Get username string from array
					 */
					String username2 = redniUsername.get(item).toString();
					editIg.setText(username2);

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
	 * upisiPodatak stores the current field text under nettype. The boolean returned by
	 * dodajPodatak chooses between the "Saved!" and "Not Saved!" toasts.
	 */
	public void upisiPodatak() {
		boolean upisipodatak = true;
		try {
			db.openDataBase();
			upisipodatak = db.dodajPodatak(editIg.getText().toString(),
					nettype);

		} catch (SQLException sqle) {
			throw sqle;
		} finally {

			db.close();
		}

		if (upisipodatak) {
			Toast.makeText(this, "Saved!", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "Not Saved!", Toast.LENGTH_SHORT).show();
		}

	}
	
	/**
	 * izbrisiJedanSListe builds the same list as the load dialog. Tapping a row deletes the entry
	 * with that row's ID, and "Deleted" appears only when the helper returns true. The dialog is
	 * not rebuilt, so the change shows the next time the list is opened.
	 */
	public void izbrisiJedanSListe() {
		ArrayList<Podatak> podaci = new ArrayList<Podatak>();
		try {
			db.openDataBase();
			podaci = db.dohvatiPodatke(nettype);
		} catch (SQLException sqle) {
			throw sqle;
		} finally {
			db.close();
		}
		ArrayList<String> podaciString = new ArrayList<String>();
		final ArrayList<Integer> redniBroj = new ArrayList<Integer>();
		if (podaci != null) {
			for (Podatak p : podaci) {
				podaciString.add(p.getUsername1());
				redniBroj.add(p.getID());
			}
		}

		CharSequence[] lista = podaciString
				.toArray(new CharSequence[podaciString.size()]);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select");
		builder.setItems(lista, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				try {
					String id = redniBroj.get(item).toString();
					db.openDataBase();
					db.getWritableDatabase();
					if (db.izbrisiJedanUnos(id)) {
						isDeleted();
					} 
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

	public void isDeleted() {
		Toast.makeText(this, "Deleted", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Help and About each start their own activity and return true. Any other id is passed to the
	 * superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		/*
		 * Handle item selection
		 */
		switch (item.getItemId()) {
		case R.id.izb_help:
			Intent i = new Intent(this, HelpBox1.class);
			startActivity(i);

			return true;
		case R.id.izb_about:
			/*
			 * Starting activity
			 */
			Intent j = new Intent(this, AboutBox1.class);
			startActivity(j);

			return true;

		default:
			return super.onOptionsItemSelected(item);
		}

	}

}
