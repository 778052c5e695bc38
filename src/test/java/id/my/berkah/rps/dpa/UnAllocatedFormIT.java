/*
 * Drives the unallocation form in a browser through the Browser helpers inherited by this class.
 * Each test opens a new form from the list page and fills the item and location through lookup
 * dialogs. It then checks field values and the text of each dialog. answer() dismisses dialogs in
 * the order the form raises them, so a save is answered "Yes" and then "OK". Search keywords are a
 * prefix joined to Db.RUN, and the same prefix is passed to Db.item or Db.location first, which
 * the expected descriptions such as "Item uji FI" depend on.
 */
package id.my.berkah.rps.dpa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The unallocation form: lookups, save of both types, new record, refresh and close. */
class UnAllocatedFormIT extends Browser {

	/**
	 * Window id shared by every form control these tests touch.
	 */
	static final String FORM = "win_unallocated";

	/**
	 * Every test reaches the form through the list's new button, so closing the form later returns
	 * to List_UnAllocated.
	 */
	void openNewForm() {
		open("ListUnAllocated.zul");
		click("List_UnAllocated", "new");
	}

	/**
	 * The keyword serves both as the search text and as the row text to select, and submit then
	 * confirms the choice.
	 */
	void pickItem(String keyword) {
		click(FORM, "btnItemResource");
		type("win_list_item", "keywordBox", keyword);
		click("win_list_item", "searchButton");
		clickRow("win_list_item", "listbox", keyword);
		click("win_list_item", "submit");
	}

	/**
	 * Unlike pickItem, this dialog closes on a double click with no submit; button decides whether
	 * the source or destination field is filled.
	 */
	void pickLocation(String button, String code) {
		click(FORM, button);
		type("win_list_location", "keywordBox", code);
		click("win_list_location", "searchButton");
		doubleClickRow("win_list_location", "listbox", code);
	}

	@Test
	void savesAnUnallocatedHeader() throws Exception {
		int item = Db.item("FI");
		int loc = Db.location("FL");
		openNewForm();
		assertEquals("Unallocated", value(FORM, "cmbType"));
		assertTrue(disabled(FORM, "btnLocationDest"));

		// Before any data is picked, refresh and save each end in a message instead of loading or
		// saving.
		click(FORM, "refresh");
		assertEquals("Belum Ada Data", answer("OK"));
		click(FORM, "save");
		answer("Yes");
		assertEquals("Data belum lengkap.", answer("OK"));

		pickItem("FI" + Db.RUN);
		assertEquals("" + item, value(FORM, "txtItemId"));
		assertEquals("Item uji FI", value(FORM, "txtItemDescription"));
		pickLocation("btnLocationCode", "FL" + Db.RUN);
		assertEquals("" + loc, value(FORM, "txtLocationId1"));
		assertEquals("Lokasi uji FL", value(FORM, "txtLocationDesc"));

		// A valid save assigns a UA- number, DRAFT status and today's date as dd-MM-yyyy, and
		// locks both lookup buttons.
		click(FORM, "save");
		answer("Yes");
		assertEquals("Data telah berhasil di Save", answer("OK"));
		assertTrue(value(FORM, "txtUnAllocatedNumber").startsWith("UA-"));
		assertEquals("DRAFT", value(FORM, "txtStatus"));
		assertEquals(new java.text.SimpleDateFormat("dd-MM-yyyy").format(new java.util.Date()), value(FORM, "txtUnAllocatedDate"));
		assertTrue(disabled(FORM, "btnItemResource"));
		assertTrue(disabled(FORM, "btnLocationCode"));

		// A repeated save skips the Yes confirmation and goes straight to an OK message.
		click(FORM, "save");
		assertEquals("Data telah di Save sebelumnya", answer("OK"));
	}

	@Test
	void savesAReallocatedHeaderOnlyWithAnotherDestination() throws Exception {
		Db.item("RI");
		int src = Db.location("RS");
		int dst = Db.location("RD");
		openNewForm();
		choose(FORM, "cmbType", "Reallocated");
		// Choosing Reallocated enables the destination lookup, which is disabled for the default
		// Unallocated type.
		assertTrue(!disabled(FORM, "btnLocationDest"));
		pickItem("RI" + Db.RUN);
		pickLocation("btnLocationCode", "RS" + Db.RUN);

		click(FORM, "save");
		answer("Yes");
		assertEquals("Silahkan lengkapi data terlebih dahulu..!", answer("OK"));

		// Picking the source code as destination is refused once in the lookup and again on save,
		// and no number is assigned.
		pickLocation("btnLocationDest", "RS" + Db.RUN);
		assertEquals("Lokasi yang dipilih tidak boleh sama", answer("OK"));
		click(FORM, "save");
		answer("Yes");
		assertEquals("Lokasi tujuan tidak boleh sama dengan lokasi asal", answer("OK"));
		assertEquals("", value(FORM, "txtUnAllocatedNumber"));

		// Only a distinct destination lets the save through, with an RA- prefix, while
		// txtLocationId1 keeps the source id.
		pickLocation("btnLocationDest", "RD" + Db.RUN);
		assertEquals("" + dst, value(FORM, "txtLocationId2"));
		click(FORM, "save");
		answer("Yes");
		assertEquals("Data telah berhasil di Save", answer("OK"));
		assertTrue(value(FORM, "txtUnAllocatedNumber").startsWith("RA-"));
		assertEquals("RD" + Db.RUN, value(FORM, "txtLocationDest"));
		assertEquals("Lokasi uji RD", value(FORM, "txtlocationDestDesc"));
		assertEquals("" + src, value(FORM, "txtLocationId1"));
	}

	@Test
	void refreshesClearsAndClosesTheForm() throws Exception {
		Db.item("NI");
		Db.location("NL");
		openNewForm();
		pickItem("NI" + Db.RUN);
		pickLocation("btnLocationCode", "NL" + Db.RUN);
		click(FORM, "save");
		answer("Yes");
		answer("OK");
		String number = value(FORM, "txtUnAllocatedNumber");

		// Refresh on a saved header reloads the same number, status and item code.
		click(FORM, "refresh");
		assertEquals(number, value(FORM, "txtUnAllocatedNumber"));
		assertEquals("DRAFT", value(FORM, "txtStatus"));
		assertEquals("NI" + Db.RUN, value(FORM, "txtItemCode"));

		// After the Yes confirmation, newrecord clears the fields, resets the type and re-enables
		// the item lookup, so the following refresh behaves as on an unsaved form.
		click(FORM, "newrecord");
		answer("Yes");
		assertEquals("", value(FORM, "txtUnAllocatedNumber"));
		assertEquals("", value(FORM, "txtItemCode"));
		assertEquals("", value(FORM, "txtLocationCode"));
		assertEquals("Unallocated", value(FORM, "cmbType"));
		assertTrue(!disabled(FORM, "btnItemResource"));
		click(FORM, "refresh");
		assertEquals("Belum Ada Data", answer("OK"));

		// List rows are cells joined by "|" with the number first, so the saved header is found by
		// the prefix number + "|".
		click(FORM, "close");
		answer("Yes");
		assertTrue(!opened(FORM));
		assertTrue(rows("List_UnAllocated", "listbox").stream().anyMatch(r -> r.startsWith(number + "|")));
	}
}
