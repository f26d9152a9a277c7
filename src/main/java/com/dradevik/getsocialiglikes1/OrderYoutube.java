/*
 * Lets the user pick a YouTube package from a spinner and enter an account name. The user can then
 * open a prefilled payment link in the PayPal activity, send that link by email, or view the
 * account in a browser. onItemSelected keeps orderedItem and price in step with the spinner, and
 * both order branches of onClick read them. Saved account names go through DataBaseHelper tagged
 * with nettype. Each database method opens the helper just before use and closes it in a finally
 * block.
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

public class OrderYoutube extends Activity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
	
	EditText editIg;
	/**
	 * Shared by the load, save and delete handlers. Each one opens it right before a call and
	 * closes it afterwards, so it is not left open between clicks.
	 */
	DataBaseHelper db;
	Spinner spinerIg;
	Button btnOrderIg;
	Button btnCheckIg;
	Button btnOrderIgMail;
	Button btnSave;
	Button btnLoad;
	Button btnDelete;
	static final int DIJALOG_S_LISTOM = 1;
	public String myLink;
	public String myCheckLink;
	public static final int REQUEST_CODE = 1;
	public String orderedItem;
	public String price;
	public String orderedItemx;
	public String username;
	public String usernamex;
	/**
	 * Tag stored with each saved name and used as the query filter, so this screen lists only its
	 * own entries.
	 */
	public static final String nettype = "YT";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.youtube);
		
		spinerIg = (Spinner) findViewById(R.id.spinnerInstagram);
		// Labels come from ytlist1, and onItemSelected takes the price from ytlist2 at the same
		// position, so the two arrays must match in order and length.
		ArrayAdapter<CharSequence> adapterSpiner = ArrayAdapter.createFromResource(this, R.array.ytlist1, R.layout.my_spinner_textview);
		adapterSpiner.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
		spinerIg.setAdapter(adapterSpiner);
		spinerIg.setOnItemSelectedListener(this);
		
		btnOrderIg=(Button) findViewById(R.id.btnOrderIg);
		btnCheckIg=(Button) findViewById(R.id.btnCheckIg);
		btnOrderIgMail=(Button) findViewById(R.id.btnOrderIgMail);
		
		btnSave=(Button) findViewById(R.id.btnSaveIg);
		btnLoad=(Button) findViewById(R.id.btnLoadIg);
		btnDelete=(Button) findViewById(R.id.btnDeleteIg);

		btnOrderIg.setOnClickListener(this);
		btnCheckIg.setOnClickListener(this);
		btnOrderIgMail.setOnClickListener(this);
		
		btnSave.setOnClickListener(this);
		btnLoad.setOnClickListener(this);
		btnDelete.setOnClickListener(this);

		editIg=(EditText) findViewById(R.id.editIg);
		
		//database 
		db = new DataBaseHelper(this);
		// An IOException here becomes an Error, which ends the activity at startup instead of
		// letting it continue without a database.
		try {
            db.createDataBase();
     } catch (IOException ioe) {
            throw new Error("Unable to create database");
     }
		
	} // end on create

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.izbornikhelp, menu);
		return true;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnOrderIg:
			try {
			username=editIg.getText().toString();
			username=username.replace(" ", "%20");
			username=username.replace("?", "%3F");
			username=username.replace("&", "%26");
			username=username.replace("http://", "");
			username=username.replace("https://", "");
			if (username.isEmpty())
			{
				Toast.makeText(OrderYoutube.this, "Enter your username...", Toast.LENGTH_LONG).show();
			}
			else
			{
			// The item name gets the same three replacements and is joined to the name with a
			// hyphen; orderedItem and price come from the current spinner selection.
			myLink = "https://www.paypal.com/xclick/business=merchant@shop.example&item_name=" +orderedItem.replace(" ", "%20").replace("?", "%3F").replace("&", "%26") +"-"+ username + "&item_number=&amount=" + price + "&currency_code=USD";
			Intent i = new Intent(this, PayPal.class);
			i.putExtra("LinkFromMain", myLink);
			startActivityForResult(i, REQUEST_CODE);
			}
			}
			catch(Exception e) {} //end try/catch
			
			break;
			
		case R.id.btnOrderIgMail:
			try {
			username=editIg.getText().toString();
			// The raw username is kept for the readable email body, while usernamex holds the
			// encoded form for the link; unlike the order branch, scheme prefixes are not stripped
			// here.
			usernamex=username;
			usernamex=usernamex.replace(" ", "%20");
			usernamex=usernamex.replace("?", "%3F");
			usernamex=usernamex.replace("&", "%26");
		
			orderedItemx=orderedItem;
			orderedItemx=orderedItemx.replace(" ", "%20");
			orderedItemx=orderedItemx.replace("?", "%3F");
			orderedItemx=orderedItemx.replace("&", "%26");
			if (usernamex.isEmpty())
			{
				Toast.makeText(OrderYoutube.this, "Enter your username...", Toast.LENGTH_LONG).show();
			}
			else
			{
			//create order id
			Calendar c = Calendar.getInstance(); 
			// Month-day hour:minute of the current time, shown in the link text as an order ID;
			// two orders placed in the same minute get the same ID.
			SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm");
			String formattedDate = df.format(c.getTime());
			
			// Same link format as the direct order branch, built from the encoded copies.
			myLink = "https://www.paypal.com/xclick/business=merchant@shop.example&item_name=" +orderedItemx +"-"+ usernamex + "&item_number=&amount=" + price + "&currency_code=USD";
			
			String mailId = "";
			// An empty address leaves the recipient for the user to fill in within the mail app.
			Intent emailIntent=new Intent(Intent.ACTION_SENDTO,Uri.fromParts("mailto",mailId,null));
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Hey friend, can you help me?");
			
			// The HTML parts are joined and converted with Html.fromHtml, so the body carries bold
			// labels and a clickable pay link.
			String s = "<p><b>Item: </b>&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp;"+orderedItem+"</p>";
			String s1 = "<p><b>Account: </b>"+username+"</p>";
			String s2 = "<p><b>Amount: </b>"+price+" USD</p>";
			String s3 = "<p><b>PayLink: </b><a href="+myLink+">"+orderedItem+" (ID:"+formattedDate+")</a></p>";
			
			//create mail message
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(s+s1+s2+s3+"<small><p>Your payment method is:  PayPal, Credit Card or Bank Account</p></small>"));
			// The chooser lets the user pick any app that handles mailto.
			startActivity(Intent.createChooser(emailIntent, "Send email..."));
			}
			}
			catch(Exception e) {} //end try/catch
			
			break;
	
		case R.id.btnSaveIg:
			username=editIg.getText().toString();
			// Only emptiness is checked; the text is saved as typed, without the encoding the
			// order branches apply.
			if (username.isEmpty())
			{
				Toast.makeText(OrderYoutube.this, "Enter username...", Toast.LENGTH_LONG).show();
			}
			else
			{
			upisiPodatak(); 
			}
			break;
			
		case R.id.btnLoadIg:
			dohvatiKaoListu();//load
			break;
			
		case R.id.btnDeleteIg:
			izbrisiJedanSListe();
			break;
			
		case R.id.btnCheckIg:
			try {
			myCheckLink=editIg.getText().toString();
			if (myCheckLink.isEmpty())
			{
				Toast.makeText(OrderYoutube.this, "Enter your username...", Toast.LENGTH_LONG).show();
			}
			else
			{
				if (myCheckLink.contains("youtube.com")) {
					if (myCheckLink.contains("http")) {
				    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(myCheckLink));
				    startActivity(browserIntent);
					}
					else
					{	
							myCheckLink="http://"+myCheckLink;
							Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(myCheckLink));
					    	startActivity(browserIntent);
					}
				}
				else
				{
					myCheckLink="http://youtube.com/"+myCheckLink;
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(myCheckLink));
			    	startActivity(browserIntent);
				}
			}
			}
			catch(Exception e) {} //end try/catch
			break;
		
		}//switch
	}//onclick
	
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		// Runs whenever the spinner reports a selection, and is the only place orderedItem and
		// price are set.
		orderedItem = parent.getItemAtPosition(pos).toString();
		String[] values =  getResources().getStringArray(R.array.ytlist2);
		// The price is the string at the same index as the label, and the order links send it
		// unchanged as the amount.
		price = values[pos];
	} // onItemSelected
	
	public void onNothingSelected(AdapterView<?> parent) {
	} //end
	
	//load
	public void dohvatiKaoListu() {

					// Replaced by the helper's result; the null check below covers a null result.
					ArrayList<Podatak> podaci = new ArrayList<Podatak>();

					try {
						db.openDataBase();
						// Fetches only rows tagged with nettype.
						podaci = db.dohvatiPodatke(nettype);
					} catch (SQLException sqle) {
						// The SQLException is rethrown unchanged, and the finally block still
						// closes the helper.
						throw sqle;
					} finally {
						db.close();
					}

					ArrayList<String> podaciString = new ArrayList<String>();
					// Kept parallel to the dialog items: the position the user taps indexes both
					// redniUsername and redniBroj, so the click handler can find the row ID and
					// the name.
					final ArrayList<String> redniUsername = new ArrayList<String>();
					final ArrayList<Integer> redniBroj = new ArrayList<Integer>();

					if (podaci != null) {
						for (Podatak k : podaci) {
							podaciString.add(k.getUsername1());
							redniUsername.add(k.getUsername1());
							redniBroj.add(k.getID());
						}
					}

					// An empty list gives a dialog with a title and no choices.
					CharSequence[] lista = podaciString.toArray(new CharSequence[podaciString.size()]);

					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("Select");

					builder.setItems(lista, new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int item) {

							// Cleared first, so the field stays empty if the lookup throws.
							editIg.setText("");
							try {
			                    // The database is reopened here because it was closed once the
			                    // list was fetched.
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

	//save
	public void upisiPodatak() {

		boolean upisipodatak = false;
		try {
					db.openDataBase();
					// The returned flag decides which toast appears; a rethrown SQLException skips
					// both toasts.
					upisipodatak = db.dodajPodatak(editIg.getText().toString(), nettype);
				} catch (SQLException sqle) {
					throw sqle;
				} finally {
					db.close();
				}

				if (upisipodatak) {
					// prikazi poruku o uspjesnom upisu
					Toast.makeText(OrderYoutube.this, "Saved!",Toast.LENGTH_SHORT).show();
				} else {
					// prikazi poruku o ne uspjesnom upisu
					Toast.makeText(OrderYoutube.this, "Not Saved!",Toast.LENGTH_SHORT).show();
				}

	}
	
	//delete
	public void izbrisiJedanSListe() {

					// Same fetch as dohvatiKaoListu, but only names and IDs are kept, since
					// deleting needs just the row ID.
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
						for (Podatak k : podaci) {
							podaciString.add(k.getUsername1());
							redniBroj.add(k.getID());
						}
					}

					CharSequence[] lista = podaciString.toArray(new CharSequence[podaciString.size()]);

					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("Select");

					builder.setItems(lista, new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int item) {

							try {
			                    String id = redniBroj.get(item).toString();
			                    db.openDataBase();
			                    db.getWritableDatabase();
			                    // The toast appears only when the helper reports success. The list
			                    // is not refreshed here; the next load or delete dialog fetches it
			                    // again.
			                    if(db.izbrisiJedanUnos(id)){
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
	
	/**
	 * Called from the delete dialog's click handler after a successful removal.
	 */
	public void isDeleted()
	{
		Toast.makeText(OrderYoutube.this, "Deleted", Toast.LENGTH_SHORT).show();
		
	}
	
	// Help - About - menu
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			// Handle item selection
			switch (item.getItemId()) {
			// Help and About each open their own activity and report the item as handled; other
			// items fall through to the superclass.
			case R.id.izb_help:

				Intent i = new Intent(this, HelpBox1.class);
				startActivity(i);
				
				return true;
			case R.id.izb_about:
				Intent j = new Intent(this, AboutBox1.class);
				startActivity(j);

				return true;
			default:
				return super.onOptionsItemSelected(item);
			}
		} //help-about-menu

}//class
