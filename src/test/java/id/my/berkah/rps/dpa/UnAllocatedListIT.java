/*
 * Checks the header list page: refresh, the find dialog's filters, and opening a header by Edit or
 * by double click. Headers are inserted directly through Implement, bypassing the form, so each
 * test controls their type and locations. One header is then passed to ImplementTest.range and
 * afterwards appears as UPLOADED. List rows come back as "|"-joined cells, and numbers() keeps the
 * first cell of each row, the header number. Checks use containsAll wherever the list may also
 * hold headers from other tests.
 */
package id.my.berkah.rps.dpa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import id.my.berkah.rps.dpa.implement.Implement;
import id.my.berkah.rps.dpa.model.ListUnAllocatedRecord;
import id.my.berkah.rps.dpa.model.UnAllocatedHdrOnInsertParam;

import java.util.List;

import org.junit.jupiter.api.Test;

/** The list of headers: refresh, find, and opening a header by Edit or double click. */
class UnAllocatedListIT extends Browser {

	/**
	 * Window id of the list page.
	 */
	static final String LIST = "List_UnAllocated";

	/**
	 * The id read back from param after insertUnAllocatedHdr is what selects the new record, so
	 * the insert has to fill it in. bu and user id are both 1.
	 */
	static ListUnAllocatedRecord header(String type, int item, int src, int dst) {
		UnAllocatedHdrOnInsertParam param = new UnAllocatedHdrOnInsertParam();
		param.setBuId(1);
		param.setUserId(1);
		param.setProccesType(type);
		param.setItemId(item);
		param.setLocSrcId(src);
		param.setLocDstId(dst);
		new Implement().insertUnAllocatedHdr(param);
		return new Implement().selectUnAllocatedRecord(param.getUnAllocatedId()).get(0);
	}

	List<String> numbers() {
		return rows(LIST, "listbox").stream().map(r -> r.split("\\|")[0]).collect(java.util.stream.Collectors.toList());
	}

	@Test
	void listsFindsAndOpensHeaders() throws Exception {
		int item = Db.item("LI");
		int src = Db.location("LS");
		int dst = Db.location("LD");
		long first = Db.resources(3, item, src, 2);
		// Type "U" with destination 0 gives the draft; type "R" with a destination gives the one
		// made UPLOADED below.
		ListUnAllocatedRecord draft = header("U", item, src, 0);
		ListUnAllocatedRecord uploaded = header("R", item, src, dst);
		ImplementTest.range(uploaded, first, first + 2, src);

		open("ListUnAllocated.zul");
		click(LIST, "edit");
		// Edit with no row selected shows a message and opens nothing.
		assertEquals("Silahkan pilih dulu record yang akan diedit", answer("OK"));
		click(LIST, "refresh");
		assertTrue(numbers().containsAll(List.of(draft.getUnallocated_number(), uploaded.getUnallocated_number())));
		// Expected cells: number, date, "Reallocated" for type R, item code and description,
		// source, destination, one empty cell, status.
		assertEquals(uploaded.getUnallocated_number() + "|" + uploaded.getUnallocated_date() + "|Reallocated|LI" + Db.RUN
				+ "|Item uji LI|LS" + Db.RUN + "|LD" + Db.RUN + "||UPLOADED", rows(LIST, "listbox").get(numbers().indexOf(uploaded.getUnallocated_number())));

		click(LIST, "find");
		type("find_list_unallocated", "txtUnAllocatedNumber", draft.getUnallocated_number());
		click("find_list_unallocated", "find");
		// A number filter alone narrows the list to exactly that header.
		assertEquals(List.of(draft.getUnallocated_number()), numbers());

		click(LIST, "find");
		// Every filter combined, with DateFrom set to the header's own date, still matches only
		// the uploaded header.
		choose("find_list_unallocated", "cmbType", "UPLOADED");
		choose("find_list_unallocated", "cmbProccesType", "Reallocated");
		type("find_list_unallocated", "txtItem", "LI" + Db.RUN);
		type("find_list_unallocated", "txtLoc", "LS" + Db.RUN);
		type("find_list_unallocated", "txtLocDest", "LD" + Db.RUN);
		type("find_list_unallocated", "DateFrom", uploaded.getUnallocated_date());
		click("find_list_unallocated", "find");
		assertEquals(List.of(uploaded.getUnallocated_number()), numbers());

		click(LIST, "find");
		type("find_list_unallocated", "txtItem", "LI" + Db.RUN);
		// A DateTo before any header's date leaves the list empty.
		type("find_list_unallocated", "DateTo", "01-01-2000");
		click("find_list_unallocated", "find");
		assertEquals(List.of(), numbers());

		click(LIST, "find");
		// Submitting the dialog with no filters brings both headers back.
		click("find_list_unallocated", "find");
		assertTrue(numbers().containsAll(List.of(draft.getUnallocated_number(), uploaded.getUnallocated_number())));

		clickRow(LIST, "listbox", draft.getUnallocated_number());
		// A DRAFT header opens with its item lookup locked but submit still enabled.
		click(LIST, "edit");
		String form = "win_unallocated";
		assertEquals(draft.getUnallocated_number(), value(form, "txtUnAllocatedNumber"));
		assertEquals("Unallocated", value(form, "cmbType"));
		assertEquals("DRAFT", value(form, "txtStatus"));
		assertEquals("LS" + Db.RUN, value(form, "txtLocationCode"));
		assertTrue(disabled(form, "btnItemResource"));
		assertTrue(!disabled(form, "btnSubmit"));
		click(form, "close");
		answer("Yes");

		doubleClickRow(LIST, "listbox", uploaded.getUnallocated_number());
		assertEquals("Reallocated", value(form, "cmbType"));
		assertEquals("UPLOADED", value(form, "txtStatus"));
		assertEquals("LD" + Db.RUN, value(form, "txtLocationDest"));
		assertEquals("Item uji LI", value(form, "txtItemDescription"));
		// One detail row: 1, first and first + 2 each with a leading 0, and 3; with first = 500
		// this is "1|0500|0502|3".
		assertEquals(List.of("1|0" + first + "|0" + (first + 2) + "|3"), rows(form, "listbox"));
		// An UPLOADED header opens with upload, submit and source lookup all disabled.
		assertTrue(disabled(form, "uploadFile"));
		assertTrue(disabled(form, "btnSubmit"));
		assertTrue(disabled(form, "btnLocationCode"));
	}
}
