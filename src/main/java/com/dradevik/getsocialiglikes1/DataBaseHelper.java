/*
 * Keeps saved usernames in one SQLite table, each row tagged with a network string. Callers create
 * the file once with createDataBase, then add rows with dodajPodatak, list them per tag with
 * dohvatiPodatke, and fetch or delete single rows by their id string. Every read goes through
 * procitaj, which relies on the COLUMNS order. Every query binds its values as ? arguments instead
 * of splicing them into the SQL text, so names come back exactly as typed.
 */
package com.dradevik.getsocialiglikes1;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Local store of saved usernames. One row per name, tagged with the network of the order screen
 * that saved it ("IG", "YT", ...), so each screen lists only its own rows.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "podaci.db";
	private static final String TABLE = "podaci";
	/**
	 * Order matters: procitaj reads index 0 as the id, 1 as the username and 2 as the network.
	 */
	private static final String[] COLUMNS = { "_id", "username1", "network1" };

	public DataBaseHelper(Context context) {
		// Schema version 1; SQLiteOpenHelper calls onCreate only when the database file does not
		// exist yet.
		super(context, DB_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// INTEGER PRIMARY KEY makes _id the rowid, so SQLite assigns it on insert when
		// dodajPodatak leaves it out.
		db.execSQL("CREATE TABLE " + TABLE
				+ " (_id INTEGER PRIMARY KEY, username1 TEXT, network1 TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	// Makes sure the database file and its table exist.
	public void createDataBase() throws IOException {
		// The first getWritableDatabase runs onCreate; closing right after means later calls
		// reopen the file.
		getWritableDatabase();
		close();
	}

	public void openDataBase() throws SQLException {
		getWritableDatabase();
	}

	// Rows saved under this network tag, oldest first.
	public ArrayList<Podatak> dohvatiPodatke(String network) {
		ArrayList<Podatak> podaci = new ArrayList<Podatak>();
		// Rows are sorted by _id, so the lists follow the order in which SQLite assigned the ids.
		Cursor c = getReadableDatabase().query(TABLE, COLUMNS, "network1 = ?",
				new String[] { network }, null, null, "_id");
		try {
			while (c.moveToNext()) {
				podaci.add(procitaj(c));
			}
		} finally {
			// The finally block closes the cursor even when reading a row throws.
			c.close();
		}
		return podaci;
	}

	// The row with this id, or null when there is none.
	public Podatak izaberiJedanUnos(String id) {
		Cursor c = getReadableDatabase().query(TABLE, COLUMNS, "_id = ?",
				new String[] { id }, null, null, null);
		try {
			// moveToFirst is false when no row has this id, for example one that was never stored
			// or was already deleted.
			return c.moveToFirst() ? procitaj(c) : null;
		} finally {
			c.close();
		}
	}

	// The row under the cursor, read in COLUMNS order.
	private static Podatak procitaj(Cursor c) {
		return new Podatak(c.getString(1), c.getString(2), c.getInt(0));
	}

	public boolean dodajPodatak(String username, String network) {
		ContentValues values = new ContentValues();
		values.put("username1", username);
		values.put("network1", network);
		// insert returns -1 on failure, so false means nothing was saved.
		return getWritableDatabase().insert(TABLE, null, values) != -1;
	}

	public boolean izbrisiJedanUnos(String id) {
		// delete returns the number of rows removed; _id is the key, so at most one row matches
		// and true means that row is gone.
		return getWritableDatabase().delete(TABLE, "_id = ?", new String[] { id }) > 0;
	}
}
