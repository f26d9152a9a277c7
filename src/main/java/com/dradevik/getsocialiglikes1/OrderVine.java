/*
 * Order screen for the Vine network, keyed by the "VI" tag and the vilist arrays. The package
 * label and price chosen in the spinner and the account name typed in the field become a PayPal
 * checkout link, an email carrying that link, or a browser view of the account. Saved names go
 * through DataBaseHelper, with each operation opening the database and closing it in a finally
 * block. orderedItem and price must be set by the spinner callback before either order button
 * reads them.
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
import android.view.MenuInflater;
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

public class OrderVine extends Activity implements View.OnClickListener,
		AdapterView.OnItemSelectedListener {
	
	/**
	 * Given to every fetch and insert here, so saved names are stored and listed under this
	 * network's tag.
	 */
	public static final String nettype = "VI"; // social network type selected

	public static final int REQUEST_CODE = 1;
	/**
	 * price and orderedItem are set only in onItemSelected; usernamex and orderedItemx hold
	 * escaped copies for the mailed link.
	 */
	public String myLink, myCheckLink, price;
	public String orderedItem, username, usernamex, orderedItemx;

	// database objects
	DataBaseHelper db;
	static final int DIJALOG_S_LISTOM = 1;

	// ORDERING AND LOGINS
	Button btnOrderIg, btnCheckIg, btnOrderIgMail, btnSave, btnLoad, btnDelete;
	EditText editIg;

	Spinner spinerIg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vine);

		// A single helper used by all database methods, each of which opens it and then closes it.
		db = new DataBaseHelper(this);

		// SPINNER LIST AND PRICES
		spinerIg = (Spinner) findViewById(R.id.spinnerInstagram);
		// Labels come from vilist1; onItemSelected takes the price at the same index of vilist2,
		// so both arrays must stay aligned.
		ArrayAdapter<CharSequence> adapterSpiner = ArrayAdapter
				.createFromResource(this, R.array.vilist1,
						R.layout.my_spinner_textview);
		adapterSpiner
				.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
		spinerIg.setAdapter(adapterSpiner);
		// The first layout of the spinner triggers onItemSelected for the default row, which fills
		// orderedItem and price.
		spinerIg.setOnItemSelectedListener(this);

		// ORDERING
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

		// FOR CREATING DATABASE
		try {
			// Called on each creation; an IOException is rethrown as an Error that nothing here
			// catches, ending the app.
			db.createDataBase();
		} catch (IOException e) {
			throw new Error("Unable to create database");
		}

	}

	// FOR CREATING MENU
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.izbornikhelp, menu);
		return true;
	}

	// FOR CLiCKING THE BUTTONS
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// ORDERING
		case R.id.btnOrderIg:
			try {
				username = editIg.getText().toString();
				// fix for special characters in address
				username = username.replace(" ", "%20");
				username = username.replace("?", "%3F");
				username = username.replace("&", "%26");
				// eliminates strings from address
				username = username.replace("http://", "");
				username = username.replace("https://", "");

				if (username.isEmpty()) {
					Toast.makeText(this, "Enter your username...",
							Toast.LENGTH_LONG).show();
					break;
				}

				// item_name is the escaped label, a hyphen, then the name: "500 Loops" with "bob"
				// gives "500%20Loops-bob". amount is the vilist2 string without changes.
				myLink = "https://www.paypal.com/xclick/business=seller@shop.example&item_name="
						+ orderedItem.replace(" ", "%20").replace("?", "%3F").replace("&", "%26")
						+ "-"
						+ username
						+ "&item_number=&amount="
						+ price + "&currency_code=USD";

				// The link travels to the PayPal activity under the extra key LinkFromMain.
				Intent i = new Intent(this, PayPal.class);
				i.putExtra("LinkFromMain", myLink);
				startActivityForResult(i, REQUEST_CODE);
			} catch (Exception e) {
			}
			break;
		case R.id.btnOrderIgMail:
			try {

				username = editIg.getText().toString();
				// The raw name goes into the visible mail text and the escaped copy into the link;
				// scheme prefixes stay in both here.
				usernamex = username;

				// fix for special characters in address
				usernamex = usernamex.replace(" ", "%20");
				usernamex = usernamex.replace("?", "%3F");
				usernamex = usernamex.replace("&", "%26");

				// fix for special characters in item selected
				orderedItemx = orderedItem;
				orderedItemx = orderedItemx.replace(" ", "%20");
				orderedItemx = orderedItemx.replace("?", "%3F");
				orderedItemx = orderedItemx.replace("&", "%26");

				if (usernamex.isEmpty()) {
					Toast.makeText(this, "Enter your username...",
							Toast.LENGTH_LONG).show();
					break;
				}

				// for date
				Calendar c = Calendar.getInstance();
				// Formats the current local time as month-day and hour-minute, e.g. "11-02 18:40",
				// which labels the link.
				SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm");
				String formattedDate = df.format(c.getTime());

				// link to paypal
				myLink = "https://www.paypal.com/xclick/business=seller@shop.example&item_name="
						+ orderedItemx
						+ "-"
						+ usernamex
						+ "&item_number=&amount="
						+ price
						+ "&currency_code=USD";

				// E-Mail INTENT
				String mailId = "";

				// A mailto SENDTO intent is handled by mail apps, and createChooser lets the user
				// pick one.
				Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri
						.fromParts("mailto", mailId, null));
				emailIntent.putExtra(Intent.EXTRA_SUBJECT,
						"Hey friend, can you help me?");

				// Html.fromHtml turns these paragraphs into styled text. The shown item and
				// account are unescaped, while the href holds the escaped link.
				String text1 = "<p><b>Item: </b>&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp;"
						+ orderedItem + "</p>";
				String text2 = "<p><b>Account: </b>" + username + "</p>";
				String text3 = "<p><b>Amount: </b>" + price + " USD</p>";
				String text4 = "<p><b>PayLink: </b><a href=" + myLink + ">"
						+ orderedItem + " (ID:" + formattedDate
						+ ")</a></p>";

				emailIntent
						.putExtra(
								Intent.EXTRA_TEXT,
								Html.fromHtml(text1
										+ text2
										+ text3
										+ text4
										+ "<small><p>Your payment method is:  PayPal, Credit "
										+ "Card or Bank Account</p></small>"));
				startActivity(Intent.createChooser(emailIntent,
						"Send email..."));

			} catch (Exception e) {
			}
			break;

		case R.id.btnSaveIg:

			// Empty input is refused before upisiPodatak, which rereads the field and saves the
			// raw text.
			username = editIg.getText().toString();

			if (username.isEmpty()) {
				Toast.makeText(this, "Enter username...", Toast.LENGTH_LONG)
						.show();
				break;
			}

			upisiPodatak();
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
					Toast.makeText(this, "Enter your username...",
							Toast.LENGTH_LONG).show();
					break;
				}

				if (myCheckLink.contains("vine.com")) {

					if (myCheckLink.contains("http")) {
						Intent browserIntent = new Intent(Intent.ACTION_VIEW,
								Uri.parse(myCheckLink));
						startActivity(browserIntent);
					}

					else {
						myCheckLink = "http://" + myCheckLink;
						Intent browserIntent = new Intent(Intent.ACTION_VIEW,
								Uri.parse(myCheckLink));
						startActivity(browserIntent);
					}

				} else {
					myCheckLink = "http://vine.com/" + myCheckLink;
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
							.parse(myCheckLink));
					startActivity(browserIntent);
				}
			}

			catch (Exception e) {
			}
			break;
		}

	}

	// FOR SPINNER CHOOSING LIST OF CHOSEN SOCIAL MEDIA NETWORK
	@Override
	public void onItemSelected(AdapterView<?> parent, View arg1, int pos,
			long arg3) {

		// pos indexes both arrays, so the third label is priced by the third entry of vilist2.
		orderedItem = parent.getItemAtPosition(pos).toString();

		String[] values = getResources().getStringArray(R.array.vilist2);

		price = values[pos];

	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

	// DATABASE OPERATIONS

	// For loading records in a List
	public void dohvatiKaoListu() {
		// Loads this network's saved names into a dialog; picking one writes it back into the edit
		// field.
		ArrayList<Podatak> podaci = new ArrayList<Podatak>();
		final ArrayList<String> podaciString = new ArrayList<String>();
		final ArrayList<String> redniUsername = new ArrayList<String>();
		final ArrayList<Integer> redniBroj = new ArrayList<Integer>();

		try {
			db.openDataBase();
			// The connection closes in finally before the dialog appears, so the dialog reads only
			// the lists filled here; a SQLException is rethrown after close.
			podaci = db.dohvatiPodatke(nettype);

		} catch (SQLException sqle) {
			throw sqle;
		} finally {
			db.close();
		}

		if (podaci != null) {
			for (Podatak p : podaci) {
				// Three lists filled in step, so dialog position item selects the matching ID and
				// name.
				podaciString.add(p.getUsername1());
				redniUsername.add(p.getUsername1());
				redniBroj.add(p.getID());
			}
		}

		final CharSequence[] lista = podaciString.toArray(new CharSequence[podaciString
				.size()]);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select");
		builder.setItems(lista, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				editIg.setText("");
				try {
					String id = redniBroj.get(item).toString();

					db.openDataBase();
					db.izaberiJedanUnos(id);
					editIg
							.setText(redniUsername.get(item)
									.toString());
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

	// Writing entry in DB
	public void upisiPodatak() {
		boolean upisipodatak;
		try {
			db.openDataBase();
			// dodajPodatak's result chooses Saved or Not Saved; a thrown SQLException skips both
			// toasts after closing.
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

	// Deleting one record in List
	public void izbrisiJedanSListe() {
		ArrayList<Podatak> podaci = new ArrayList<Podatak>();
		final ArrayList<String> podaciString = new ArrayList<String>();
		final ArrayList<Integer> redniBroj = new ArrayList<Integer>();

		try {
			db.openDataBase();
			podaci = db.dohvatiPodatke(nettype);

		} catch (SQLException sqle) {
			throw sqle;
		} finally {
			db.close();
		}
		String string = "";
		if (podaci != null) {
			for (Podatak p : podaci) {

				string = p.getUsername1();
				podaciString.add(string);
				redniBroj.add(p.getID());
			}
		}

		final CharSequence[] lista = podaciString.toArray(new CharSequence[podaciString
				.size()]);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select");
		builder.setItems(lista, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				try {
					String id = redniBroj.get(item).toString();

					db.openDataBase();
					db.getWritableDatabase();
					// Deletes by the record ID at the tapped position; only true triggers the
					// toast, and the dialog is not reopened.
					boolean izbrisi = db.izbrisiJedanUnos(id);
					if (izbrisi == true) {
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

	// END OF DATABASE OPERATIONS

	// FOR CREATING MENU CHOOSINGS
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Help and About start their activities and return true; other items defer to the base
		// class result.
		boolean onReturn = true;
		Intent i;

		switch (item.getItemId()) {
		case R.id.izb_help:
			i = new Intent(this, HelpBox1.class);
			startActivity(i);
			break;
		case R.id.izb_about:
			Intent j = new Intent(this, AboutBox1.class);
			startActivity(j);
			break;
		default:
			onReturn = super.onOptionsItemSelected(item);
			break;
		}
		return onReturn;

	}

}
