/*
 * Checks, against Robolectric's SQLite, that a name full of quotes, a semicolon and comment dashes
 * comes back unchanged. It also checks that fetch and delete by id touch only the matching row and
 * report a missing id as null or false.
 */
package com.dradevik.getsocialiglikes1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules that Load and Delete rest on: one row by its id, and names stored as typed. */
@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {

	@Test
	public void readsAndDeletesOnlyTheRowWithThatId() throws Exception {
		DataBaseHelper db = new DataBaseHelper(RuntimeEnvironment.getApplication());
		db.createDataBase();
		db.openDataBase();
		assertTrue(db.dodajPodatak("o'brien \"x\"; --", "IG"));
		String id = String.valueOf(db.dohvatiPodatke("IG").get(0).getID());
		// Appending a digit gives an id that no row has while this is the only row; for example, 1
		// becomes 10.
		String missing = id + "0";

		Podatak row = db.izaberiJedanUnos(id);
		assertEquals("o'brien \"x\"; --", row.getUsername1());
		assertEquals("IG", row.getNetwork1());
		assertNull(db.izaberiJedanUnos(missing));

		assertFalse(db.izbrisiJedanUnos(missing));
		assertTrue(db.izbrisiJedanUnos(id));
		// A second delete of the same id finds nothing, so it must return false.
		assertFalse(db.izbrisiJedanUnos(id));
		assertEquals(0, db.dohvatiPodatke("IG").size());
		db.close();
	}
}
