/*
 * Fetches the MSISDN rows of one item, packet, location and type group through Implement and
 * writes them to a sheet named "DPA RESOURCE". Row 0 holds the labels of the listbox's first
 * `columns` headers, and each result record fills one row below it. Any jxl or I/O failure is
 * rethrown as IllegalStateException carrying the file name.
 */
package id.my.berkah.rps.dpa.controller;

import id.my.berkah.rps.dpa.implement.Implement;
import id.my.berkah.rps.dpa.model.FindMonitoringDpaRscMsisdnParam;
import id.my.berkah.rps.dpa.model.ListMonitoringDpaRscMsisdnParam;

import java.io.File;
import java.io.IOException;
import java.util.List;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import org.zkoss.zul.Listbox;
import org.zkoss.zul.Listheader;

/**
 * Writes the MSISDNs of one monitoring group to an xls file: the listbox's column labels in the
 * first row, then one row per MSISDN.
 */
public class ExcelExportDpaMtr {

	/**
	 * `columns` sets how many headers and values go into each row. The values array has nine
	 * entries, so `columns` must not exceed nine or the listbox's header count.
	 */
	public void fillDataZkos(Listbox listbox, File file, int columns, String itemId, String packetId, String locId, String typeId) {
		FindMonitoringDpaRscMsisdnParam param = new FindMonitoringDpaRscMsisdnParam();
		param.setItemId(itemId);
		param.setPacketId(packetId);
		param.setLocationId(locId);
		param.setTypeId(typeId);
		List<ListMonitoringDpaRscMsisdnParam> result = new Implement().selectMonitoringDpaRscMsisdn(param);

		// The file must have a parent path. Missing directories are created so that createWorkbook
		// can open the file.
		file.getParentFile().mkdirs();
		try {
			WritableWorkbook workbook = Workbook.createWorkbook(file);
			WritableSheet sheet = workbook.createSheet("DPA RESOURCE", 0);
			for (int col = 0; col < columns; col++) {
				Listheader header = (Listheader) listbox.getListhead().getChildren().get(col);
				sheet.addCell(new Label(col, 0, header.getLabel()));
			}
			int row = 1;
			for (ListMonitoringDpaRscMsisdnParam rsc : result) {
				// These nine values are in the listbox's column order. The expression "" + no
				// turns the int into text because Label only holds strings.
				String[] values = { "" + rsc.getNo(), rsc.getMsisdn(), rsc.getItemCode(), rsc.getItemDesc(),
						rsc.getPacketCode(), rsc.getPacketDesc(), rsc.getLocationCode(), rsc.getLocationDesc(),
						rsc.getStatus() };
				for (int col = 0; col < columns; col++) {
					sheet.addCell(new Label(col, row, values[col]));
				}
				row++;
			}
			// Nothing reaches the disk until write(), and it must come before close().
			workbook.write();
			workbook.close();
		} catch (IOException | WriteException e) {
			throw new IllegalStateException("File " + file.getName() + " gagal dibuat", e);
		}
	}

}
