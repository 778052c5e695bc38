/*
 * Tests the form's Process button (unAllocated) and its Cancel button on headers prepared in the
 * database. The headers are a bare DRAFT, an uploaded un-allocation of type U with no destination,
 * and a reallocation of type R to a destination. Each header is opened by refreshing the list and
 * double-clicking its number. The tests check message texts, header status and where the resources
 * end up.
 */
package id.my.berkah.rps.dpa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import id.my.berkah.rps.dpa.model.ListUnAllocatedRecord;

import org.junit.jupiter.api.Test;

/** Process ("Un-Allocated") and Cancel on the form. */
class ProcessCancelIT extends Browser {

	static final String FORM = "win_unallocated";

	void openHeader(ListUnAllocatedRecord header) {
		open("ListUnAllocated.zul");
		click("List_UnAllocated", "refresh");
		doubleClickRow("List_UnAllocated", "listbox", header.getUnallocated_number());
	}

	/**
	 * Lists the distinct location ids of `count` MSISDNs starting at `first`, with 'none' standing
	 * for a null location. A single value means the whole block ended up in the same place.
	 */
	static String located(long first, int count) throws Exception {
		return Db.value("SELECT GROUP_CONCAT(DISTINCT IFNULL(location_id, 'none')) FROM dpa_resource WHERE msisdn BETWEEN ? AND ?",
				"0" + first, "0" + (first + count - 1));
	}

	@Test
	void processesAnUploadedHeader() throws Exception {
		int item = Db.item("PI");
		int src = Db.location("PS");
		int dst = Db.location("PD");
		long first = Db.resources(6, item, src, 2);
		ListUnAllocatedRecord unallocated = UnAllocatedListIT.header("U", item, src, 0);
		ImplementTest.range(unallocated, first, first + 1, src);
		ListUnAllocatedRecord reallocated = UnAllocatedListIT.header("R", item, src, dst);
		ImplementTest.range(reallocated, first + 2, first + 3, src);
		ListUnAllocatedRecord draft = UnAllocatedListIT.header("U", item, src, 0);

		openHeader(draft);
		click(FORM, "unAllocated");
		answer("Yes");
		// A header without detail lines is refused only after the confirmation has been answered.
		assertEquals("List MSISDN belum ada", answer("OK"));

		openHeader(unallocated);
		click(FORM, "unAllocated");
		assertEquals("Apakah benar data ini akan di UnAllocated ?", answer("Yes"));
		assertEquals("Data dengan Number : " + unallocated.getUnallocated_number() + " telah berhasil di UnAllocated", answer("OK"));
		assertEquals("PROCESSED", value(FORM, "txtStatus"));
		// Un-allocating clears the location of both MSISDNs, and processing the same header again
		// is refused.
		assertEquals("none", located(first, 2));
		click(FORM, "unAllocated");
		assertEquals("Data ini telah di Processed", answer("OK"));

		openHeader(reallocated);
		click(FORM, "unAllocated");
		answer("Yes");
		assertEquals("Data dengan Number : " + reallocated.getUnallocated_number() + " telah berhasil di Reallocated", answer("OK"));
		// The reallocation moves first + 2 and first + 3 to dst. first + 4 and first + 5, which
		// are outside the range, stay at src.
		assertEquals("" + dst, located(first + 2, 2));
		assertEquals("" + src, located(first + 4, 2));
		click(FORM, "cancel");
		assertEquals("Data yang telah di UnAllocated tidak dapat di Cancel", answer("OK"));
	}

	@Test
	void cancelsDraftAndUploadedHeaders() throws Exception {
		int item = Db.item("CI");
		int src = Db.location("CS");
		long first = Db.resources(2, item, src, 2);
		ListUnAllocatedRecord draft = UnAllocatedListIT.header("U", item, src, 0);
		ListUnAllocatedRecord uploaded = UnAllocatedListIT.header("U", item, src, 0);
		ImplementTest.range(uploaded, first, first + 1, src);

		openHeader(draft);
		click(FORM, "cancel");
		// Canceling a draft disables upload and submit. Afterwards, a second cancel and a process
		// are both refused.
		assertEquals("Apakah data akan di Cancel ?", answer("Yes"));
		assertEquals("CANCELED", value(FORM, "txtStatus"));
		assertTrue(disabled(FORM, "uploadFile"));
		assertTrue(disabled(FORM, "btnSubmit"));
		click(FORM, "cancel");
		assertEquals("Data telah di Cancel sebelumnya", answer("OK"));
		click(FORM, "unAllocated");
		assertEquals("Tidak dapat melakukan Processed karena status cancel", answer("OK"));

		openHeader(uploaded);
		click(FORM, "cancel");
		answer("Yes");
		assertEquals("CANCELED", value(FORM, "txtStatus"));
		// Canceling an uploaded header leaves its resources at the source location.
		assertEquals("" + src, located(first, 2));
	}
}
