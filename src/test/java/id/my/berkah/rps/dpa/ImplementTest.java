/*
 * Runs Implement's statements against the database, using fixture rows from Db and headers created
 * by UnAllocatedListIT.header. The helpers fill parameter objects the way the form does, with ids
 * as strings and MSISDNs carrying a leading 0. Results are read from the objects' output fields or
 * from the status column of unallocated_hdr. The tests move headers through DRAFT, UPLOADED,
 * UPLOAD FAILED, PROCESSED and cancel, and check which transitions the statements allow.
 */
package id.my.berkah.rps.dpa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import id.my.berkah.rps.dpa.implement.Implement;
import id.my.berkah.rps.dpa.model.ListUnAllocatedRecord;
import id.my.berkah.rps.dpa.model.PrmGetRowsModel;
import id.my.berkah.rps.dpa.model.RangeRow;
import id.my.berkah.rps.dpa.model.UnAllocatedCancelParam;
import id.my.berkah.rps.dpa.model.UnAllocatedCheckFilename;
import id.my.berkah.rps.dpa.model.UnAllocatedProcessedParam;
import id.my.berkah.rps.dpa.model.UnAllocatedRangeSubmit;
import id.my.berkah.rps.dpa.model.UnAllocatedUploadFile;
import id.my.berkah.rps.dpa.model.UnAllocatedUploadFileSubmit;

import org.junit.jupiter.api.Test;

/** The rules inside the statements, through Implement. */
class ImplementTest {

	Implement proc = new Implement();

	/**
	 * Reads the status straight from the table, independent of Implement.
	 */
	static String status(ListUnAllocatedRecord header) throws Exception {
		return Db.value("SELECT status FROM unallocated_hdr WHERE unallocated_id = ?", header.getUnallocated_id());
	}

	/**
	 * This helper is static so ProcessCancelIT can reuse it. It returns the error that
	 * insertCreateRange sets: 0 when the range is accepted and 1 when it is rejected.
	 */
	static int range(ListUnAllocatedRecord header, long from, long to, int locId) {
		UnAllocatedRangeSubmit range = new UnAllocatedRangeSubmit();
		range.setUnAllocatedId("" + header.getUnallocated_id());
		range.setMsisdnFrom("0" + from);
		range.setMsisdnTo("0" + to);
		range.setLocId("" + locId);
		range.setItemId("" + header.getItem_id());
		new Implement().insertCreateRange(range);
		return range.getError();
	}

	/**
	 * Passing "0" as inUploadId starts a new batch, and the returned id must be passed back to add
	 * more rows to that batch. The full path is given here, but the header later stores only the
	 * base name, rows<id>.xls.
	 */
	String upload(ListUnAllocatedRecord header, String inUploadId, String msisdn) {
		UnAllocatedUploadFile row = new UnAllocatedUploadFile();
		row.setInUploadId(inUploadId);
		row.setUnAllocatedId("" + header.getUnallocated_id());
		row.setFileName("/tmp/rps_dpa/upload/rows" + header.getUnallocated_id() + ".xls");
		row.setRows("0");
		row.setMsisdn(msisdn);
		row.setLocId("" + header.getLoc_src_id());
		proc.uploadUnAllocatedFile(row);
		return row.getOutUploadId();
	}

	/**
	 * Turns an uploaded batch into detail lines. Submitting batch "0" with no rows marks the
	 * header UPLOAD FAILED.
	 */
	void submit(ListUnAllocatedRecord header, String uploadId) {
		UnAllocatedUploadFileSubmit submit = new UnAllocatedUploadFileSubmit();
		submit.setUnAllocatedId("" + header.getUnallocated_id());
		submit.setInUploadId(uploadId);
		submit.setLocId("" + header.getLoc_src_id());
		proc.uploadUnAllocatedFileSubmit(submit);
	}

	@Test
	void lookupsGiveAllRowsForAnEmptyKeyword() {
		assertTrue(proc.selectItemResource("").size() >= 3);
		assertEquals("Gudang Surabaya", proc.selectLocation("SBY").get(0).getLocationDesc());
		assertTrue(proc.selectLocation("").size() >= 3);
	}

	@Test
	void rangeTakesOnlyResourcesOfTheItemAtTheLocation() throws Exception {
		int item = Db.item("XI");
		int other = Db.item("XO");
		int src = Db.location("XS");
		int elsewhere = Db.location("XE");
		long first = Db.resources(4, item, src, 2);
		long foreign = Db.resources(2, other, src, 2);
		ListUnAllocatedRecord header = UnAllocatedListIT.header("U", item, src, 0);

		// Three ranges are rejected: a reversed range (from greater than to), the wrong location,
		// and MSISDNs of another item. The header stays DRAFT after all three.
		assertEquals(1, range(header, first + 3, first, src));
		assertEquals(1, range(header, first, first + 1, elsewhere));
		assertEquals(1, range(header, foreign, foreign + 1, src));
		assertEquals("DRAFT", status(header));
		// Two accepted two-number ranges move the header to UPLOADED, and the second detail line
		// gets LINE_NO 2.
		assertEquals(0, range(header, first, first + 1, src));
		assertEquals(0, range(header, first + 2, first + 3, src));
		assertEquals("UPLOADED", status(header));
		assertEquals(2, proc.selectDetailUnAllocated("" + header.getUnallocated_id()).get(1).getLINE_NO());

		RangeRow rangeRow = new RangeRow();
		rangeRow.setUnAllocatedId("" + header.getUnallocated_id());
		// getRangeRow counts range lines (2), while getUnAllocatedRow counts MSISDNs (2 + 2 = 4).
		// The refresh message is "-" when there is no error.
		assertEquals("2", proc.getRangeRow(rangeRow).get(0).getResultRow());
		assertEquals(4, proc.getUnAllocatedRow(header.getUnallocated_id()));
		UnAllocatedCheckFilename refresh = new UnAllocatedCheckFilename();
		refresh.setUnAllocatedId("" + header.getUnallocated_id());
		assertEquals("-", ((UnAllocatedCheckFilename) proc.UnAllocatedGetRefreshStatus(refresh)).getMessages());
	}

	@Test
	void uploadBatchesRowsAndSubmitsThemAsDetailLines() throws Exception {
		int item = Db.item("BI");
		int src = Db.location("BS");
		long first = Db.resources(3, item, src, 2);
		ListUnAllocatedRecord empty = UnAllocatedListIT.header("U", item, src, 0);
		// Submitting with nothing uploaded fails, and the refresh status carries the reason.
		submit(empty, "0");
		assertEquals("UPLOAD FAILED", status(empty));
		UnAllocatedCheckFilename refresh = new UnAllocatedCheckFilename();
		refresh.setUnAllocatedId("" + empty.getUnallocated_id());
		assertEquals("File tidak berisi MSISDN", ((UnAllocatedCheckFilename) proc.UnAllocatedGetRefreshStatus(refresh)).getMessages());

		ListUnAllocatedRecord header = UnAllocatedListIT.header("U", item, src, 0);
		String batch = upload(header, "0", "0" + first);
		// A new batch gets an id other than "0", and uploading again with that id keeps the same
		// batch.
		assertTrue(!"0".equals(batch));
		assertEquals(batch, upload(header, batch, "0" + (first + 1)));
		PrmGetRowsModel rows = new PrmGetRowsModel();
		rows.setUnAllocatedId("" + header.getUnallocated_id());
		rows.setFileName("rows" + header.getUnallocated_id() + ".xls");
		assertEquals("2", proc.getRow(rows).get(0).getResultRow());
		submit(header, batch);
		assertEquals("UPLOADED", status(header));
		assertEquals("rows" + header.getUnallocated_id() + ".xls", proc.selectUnAllocatedRecord("" + header.getUnallocated_id()).get(0).getFilename());
		assertEquals(2, proc.getUnAllocatedRow(header.getUnallocated_id()));

		UnAllocatedCheckFilename check = new UnAllocatedCheckFilename();
		check.setFileName("rows" + header.getUnallocated_id() + ".xls");
		check.setUnAllocatedId("" + header.getUnallocated_id());
		// The file name is free for the header that owns it (0) and taken for another header (1).
		// After the owner is canceled, the name is free again for the other header (0).
		assertEquals(0, ((UnAllocatedCheckFilename) proc.checkUnAllocatedFile(check)).getError());
		check.setUnAllocatedId("" + empty.getUnallocated_id());
		assertEquals(1, ((UnAllocatedCheckFilename) proc.checkUnAllocatedFile(check)).getError());
		UnAllocatedCancelParam cancel = new UnAllocatedCancelParam();
		cancel.setUnAllocatedId("" + header.getUnallocated_id());
		proc.cancelUnAllocated(cancel);
		assertEquals(0, ((UnAllocatedCheckFilename) proc.checkUnAllocatedFile(check)).getError());
	}

	@Test
	void onlyUploadedHeadersAreProcessedAndProcessedOnesStay() throws Exception {
		int item = Db.item("OI");
		int src = Db.location("OS");
		long first = Db.resources(2, item, src, 2);
		ListUnAllocatedRecord header = UnAllocatedListIT.header("U", item, src, 0);
		UnAllocatedProcessedParam process = new UnAllocatedProcessedParam();
		process.setUnAllocatedId("" + header.getUnallocated_id());
		// Processing a DRAFT header changes nothing. Once a range makes it UPLOADED, processing
		// sets PROCESSED, and a later cancel leaves it PROCESSED.
		proc.processUnAllocated(process);
		assertEquals("DRAFT", status(header));

		range(header, first, first + 1, src);
		proc.processUnAllocated(process);
		assertEquals("PROCESSED", status(header));
		UnAllocatedCancelParam cancel = new UnAllocatedCancelParam();
		cancel.setUnAllocatedId("" + header.getUnallocated_id());
		proc.cancelUnAllocated(cancel);
		assertEquals("PROCESSED", status(header));
	}

	@Test
	void logKeepsEachLine() throws Exception {
		// RUN makes the log text unique, so exactly one matching row is expected.
		proc.logInsert("uji log " + Db.RUN);
		assertEquals("1", Db.value("SELECT COUNT(*) FROM dpa_log WHERE log_text = ?", "uji log " + Db.RUN));
	}
}
