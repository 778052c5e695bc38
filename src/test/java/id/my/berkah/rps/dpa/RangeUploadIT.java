/*
 * Covers filling a saved header's MSISDNs from the form. One path enters Block From and qty, which
 * compute Block To and submit a range. The other uploads an .xls that is read in the background
 * and picked up with refresh. Because that read runs outside the ZK request, the upload test waits
 * on the database status before refreshing.
 */
package id.my.berkah.rps.dpa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.junit.jupiter.api.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.Keys;

/** A saved header gets its MSISDNs as a range or from an uploaded .xls. */
class RangeUploadIT extends Browser {

	static final String FORM = "win_unallocated";

	/** Opens a header saved by the list's own path: new, lookups, save. */
	void openSavedHeader(int item, int src) throws Exception {
		// The list is refreshed and the highest number for this item is opened, which is the
		// header just created.
		UnAllocatedListIT.header("U", item, src, 0);
		open("ListUnAllocated.zul");
		click("List_UnAllocated", "refresh");
		doubleClickRow("List_UnAllocated", "listbox", Db.value(
				"SELECT MAX(unallocated_number) FROM unallocated_hdr WHERE item_id = ?", item));
	}

	/**
	 * Block From is sent with TAB and qty with ENTER. The ENTER is what makes the form compute
	 * Block To.
	 */
	void blockTo(String from, String qty) {
		type(FORM, "blockFrom", from);
		widget(FORM, "qty").clear();
		widget(FORM, "qty").sendKeys(qty, Keys.ENTER);
		idle();
	}

	@Test
	void givesBlockToAndSubmitsARange() throws Exception {
		int item = Db.item("GI");
		int src = Db.location("GS");
		long first = Db.resources(5, item, src, 2);
		openSavedHeader(item, src);

		// With an empty Block From, no message appears and Block To stays empty.
		blockTo("", "3");
		assertTrue(driver.findElements(By.cssSelector(".z-messagebox-window")).isEmpty());
		assertEquals("", value(FORM, "blockTo"));
		// Block From must contain only digits and be at least 10 characters long.
		type(FORM, "blockFrom", "08123A");
		assertEquals("Input Block From berupa Karakter Angka [0-9]", answer("OK"));
		type(FORM, "blockFrom", "08123");
		assertEquals("Panjang karakter Block From yang di input minimal 10", answer("OK"));
		type(FORM, "blockFrom", "");
		click(FORM, "btnSubmit");
		assertEquals("Silahkan masukan Block From", answer("OK"));

		// Block To is from + qty − 1, so qty 6 gives first + 5. Only five resources exist, so the
		// range is rejected and no lines are added.
		blockTo("0" + first, "6");
		assertEquals("0" + (first + 5), value(FORM, "blockTo"));
		click(FORM, "btnSubmit");
		assertEquals("MSISDN 0" + first + " s/d 0" + (first + 5) + " tidak seluruhnya terdaftar pada item dan lokasi ini", answer("OK"));
		assertEquals("DRAFT", value(FORM, "txtStatus"));
		assertEquals(List.of(), rows(FORM, "listbox"));

		// qty 5 gives first + 4 and one detail line covering five MSISDNs. Once the header is
		// UPLOADED, submit and upload are disabled.
		blockTo("0" + first, "5");
		assertEquals("0" + (first + 4), value(FORM, "blockTo"));
		click(FORM, "btnSubmit");
		assertEquals("UPLOADED", value(FORM, "txtStatus"));
		assertEquals(List.of("1|0" + first + "|0" + (first + 4) + "|5"), rows(FORM, "listbox"));
		assertTrue(disabled(FORM, "btnSubmit"));
		assertTrue(disabled(FORM, "uploadFile"));
	}

	/**
	 * Writes one MSISDN per row in column 0 of a sheet named "MSISDN", in a file under target.
	 */
	static File xls(String name, String... msisdns) throws Exception {
		File file = new File("target", name);
		WritableWorkbook workbook = Workbook.createWorkbook(file);
		WritableSheet sheet = workbook.createSheet("MSISDN", 0);
		for (int i = 0; i < msisdns.length; i++) {
			sheet.addCell(new Label(0, i, msisdns[i]));
		}
		workbook.write();
		workbook.close();
		return file;
	}

	void upload(File file) {
		// Sending the path to the file input starts ZK's upload.
		driver.findElement(By.cssSelector("input[type=file]")).sendKeys(file.getAbsolutePath());
		idle();
	}

	/** Waits until the background read has moved the header off status from, then refreshes the form. */
	String refreshWhenRead(String from) throws Exception {
		String number = value(FORM, "txtUnAllocatedNumber");
		// Polls for at most 40 × 250 ms (10 s) while the status still equals `from`.
		for (int i = 0; i < 40 && from.equals(Db.value("SELECT status FROM unallocated_hdr WHERE unallocated_number = ?", number)); i++) {
			Thread.sleep(250);
		}
		click(FORM, "refresh");
		return value(FORM, "txtStatus");
	}

	@Test
	void uploadsAnXlsInTheBackground() throws Exception {
		int item = Db.item("UI");
		int src = Db.location("US");
		long first = Db.resources(3, item, src, 2);
		String good = "good" + Db.RUN + ".xls";

		open("ListUnAllocated.zul");
		click("List_UnAllocated", "new");
		// An unsaved new header refuses the upload.
		upload(xls(good, "0" + first));
		assertEquals("Header UnAllocate belum di Save", answer("OK"));
		click(FORM, "close");
		answer("Yes");

		openSavedHeader(item, src);
		// Only three resources exist, so first + 7 is unregistered. The header becomes UPLOAD
		// FAILED, the message names that MSISDN, and no lines are added.
		upload(xls("bad" + Db.RUN + ".xls", "0" + first, "0" + (first + 7)));
		assertEquals("Proses upload sedang di jalankan di background, klik refresh untuk mengetahui status proses berjalan.", answer("OK"));
		assertEquals("UPLOAD FAILED", refreshWhenRead("DRAFT"));
		assertEquals("MSISDN 0" + (first + 7) + " tidak terdaftar pada item dan lokasi ini", answer("OK"));
		assertEquals(List.of(), rows(FORM, "listbox"));

		// Uploading to the same header again succeeds. first and first + 2 are not adjacent, so
		// they become two lines of one MSISDN each, and the file is kept under
		// /tmp/rps_dpa/upload.
		upload(xls(good, "0" + first, "0" + (first + 2)));
		answer("OK");
		assertEquals("UPLOADED", refreshWhenRead("UPLOAD FAILED"));
		assertEquals(List.of("1|0" + first + "|0" + first + "|1", "2|0" + (first + 2) + "|0" + (first + 2) + "|1"), rows(FORM, "listbox"));
		assertEquals(good, Db.value("SELECT filename FROM unallocated_hdr WHERE item_id = ?", item));
		assertTrue(new File("/tmp/rps_dpa/upload/" + good).isFile());

		// A second header uploading a file with the same name is refused, and the message names
		// the first header's number.
		openSavedHeader(item, src);
		upload(xls(good, "0" + (first + 1)));
		assertEquals("File " + good + " sudah digunakan pada nomor " + Db.value(
				"SELECT MIN(unallocated_number) FROM unallocated_hdr WHERE item_id = ?", item), answer("OK"));
	}
}
