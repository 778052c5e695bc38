/*
 * Drives the monitoring pages: the group counts in the list, filtering through the find window,
 * the MSISDN detail of one group and its export to .xls. For each of two locations, status code s
 * gets s + 1 resources. Each group's count therefore reveals which label belongs to which code;
 * for example, 3 AVAILABLE means status 2.
 */
package id.my.berkah.rps.dpa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.jupiter.api.Test;

/** Monitoring: counts, find, the MSISDNs of one group and their print to .xls. */
class MonitoringIT extends Browser {

	static final String LIST = "List_Monitoring_Dpa_Resource";
	static final String DETAIL = "win_Montitoring_dpa_Rsc";

	boolean pagingVisible(String win) {
		// A hidden pager means all groups fit on one page, which rows() relies on, since it only
		// reads rendered rows.
		return (Boolean) driver.executeScript("return zk.Widget.$(jq('$' + arguments[0])).$f('userPaging').isVisible();", win);
	}

	@Test
	void countsFindsShowsAndPrintsResources() throws Exception {
		int item = Db.item("MI");
		int[] locations = { Db.location("MA"), Db.location("MB") };
		for (int loc : locations) {
			for (int status = 0; status < 5; status++) {
				Db.resources(status + 1, item, loc, status);
			}
		}
		String itemCode = "MI" + Db.RUN;
		String locCode = "MB" + Db.RUN;

		open("ListMonitoringDpaResource.zul");
		click(LIST, "refresh");
		List<String> all = rows(LIST, "listbox");
		// This run alone adds ten groups: two locations times five statuses.
		assertTrue(all.size() >= 10);
		assertFalse(pagingVisible(LIST));
		assertTrue(all.contains(itemCode + "|PKT-A|" + locCode + "|AVAILABLE|3"));
		assertTrue(all.contains(itemCode + "|PKT-A|MA" + Db.RUN + "|USED|5"));
		// This row comes from data already in the database, not from this test.
		assertTrue(all.contains("SP-002|PKT-B|SBY-01|LAR SENT|4"));

		click(LIST, "find");
		type("find_Monitoring_DPA_Rsc", "txtItemCode", itemCode);
		type("find_Monitoring_DPA_Rsc", "txtPacketCode", "PKT-A");
		type("find_Monitoring_DPA_Rsc", "txtLocCode", locCode);
		choose("find_Monitoring_DPA_Rsc", "cmbType", "Booked");
		click("find_Monitoring_DPA_Rsc", "find");
		assertEquals(List.of(itemCode + "|PKT-A|" + locCode + "|BOOKED|4"), rows(LIST, "listbox"));

		// Submitting find without typing anything returns the unfiltered list again.
		click(LIST, "find");
		click("find_Monitoring_DPA_Rsc", "find");
		assertEquals(all, rows(LIST, "listbox"));

		click(LIST, "find");
		type("find_Monitoring_DPA_Rsc", "txtItemCode", itemCode);
		type("find_Monitoring_DPA_Rsc", "txtLocCode", locCode);
		choose("find_Monitoring_DPA_Rsc", "cmbType", "LAR SENT");
		click("find_Monitoring_DPA_Rsc", "find");
		doubleClickRow(LIST, "listbox", itemCode);
		List<String> msisdns = rows(DETAIL, "listbox");
		assertEquals(2, msisdns.size());
		// LAR SENT is status 1, so the group has two MSISDNs. Row 1 holds the lowest of them.
		String first = Db.value("SELECT MIN(msisdn) FROM dpa_resource WHERE item_id = ? AND location_id = ? AND status = 1", item, locations[1]);
		assertEquals("1|" + first + "|" + itemCode + "|Item uji MI|PKT-A|Paket Reguler|" + locCode + "|Lokasi uji MB|LAR SENT", msisdns.get(0));

		String name = "DPA_RESOURCE_" + itemCode + "_PKT-A_" + locCode + "_LAR SENT.xls";
		File download = new File(DOWNLOADS, name);
		download.delete();
		click(DETAIL, "print");
		// The print writes the file under /home/apps/temp, which is read here. It has 3 rows (the
		// header plus two MSISDNs) and 9 columns.
		Sheet sheet = Workbook.getWorkbook(new File("/home/apps/temp", name)).getSheet(0);
		assertEquals(3, sheet.getRows());
		assertEquals(9, sheet.getColumns());
		assertEquals("MSISDN", sheet.getCell(1, 0).getContents());
		assertEquals("Status", sheet.getCell(8, 0).getContents());
		assertEquals(first, sheet.getCell(1, 1).getContents());
		assertEquals("Lokasi uji MB", sheet.getCell(7, 2).getContents());
		// The browser download is polled for at most 20 × 250 ms, which is 5 s.
		for (int i = 0; i < 20 && !download.isFile(); i++) {
			Thread.sleep(250);
		}
		assertTrue(download.isFile());
	}
}
