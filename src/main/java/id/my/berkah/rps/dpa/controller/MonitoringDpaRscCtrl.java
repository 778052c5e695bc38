/*
 * Shows the resources of one item, packet and location filtered by a status, and exports them to
 * Excel. When the window is created, the status text is mapped to a numeric type id. The item,
 * packet, location and type ids are then sent to Implement.selectMonitoringDpaRscMsisdn, and the
 * rows fill the listbox. Print writes the listbox rows to an .xls file in the temp folder, named
 * from the codes and the status, and then sends that file to the browser.
 */
package id.my.berkah.rps.dpa.controller;

import id.my.berkah.rps.dpa.implement.Implement;
import id.my.berkah.rps.dpa.model.FindMonitoringDpaRscMsisdnParam;
import id.my.berkah.rps.dpa.model.ListMonitoringDpaRscMsisdnParam;
import id.my.berkah.util.ParameterGlobal;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import org.zkoss.util.media.Media;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Filedownload;
import org.zkoss.zul.ListModelList;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Paging;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;

public class MonitoringDpaRscCtrl extends SelectorComposer<Component> {

    /**
     * Values come from ParameterGlobal when the composer is built; userId is its first entry.
     */
    private String[] global = ParameterGlobal.getParameterGlobal();
    String userId = global[0];
    @Wire
    Window win_Montitoring_dpa_Rsc;
    @Wire
    Listbox listbox;
    @Wire
    Textbox txtItemId;
    @Wire
    Textbox txtLocationId;
    @Wire
    Textbox txtPacketId;
    @Wire
    Textbox txtTypeId;
    @Wire
    Textbox txtStatus;
    @Wire
    Textbox txtItemCode;
    @Wire
    Textbox txtPacketCode;
    @Wire
    Textbox txtLocationCode;
    @Wire
    Paging userPaging;
    Media media;

    @Listen("onCreate=#win_Montitoring_dpa_Rsc")
    public void create() {
        // Maps status text to a type id: DRAFT 0, LAR SENT 1, AVAILABLE 2, BOOKED 3, USED 4. Any
        // other status leaves txtTypeId as it was, and that value is what gets queried.
        if (txtStatus.getText().equals("DRAFT")) {
            txtTypeId.setText("0");
        } else if (txtStatus.getText().equals("LAR SENT")) {
            txtTypeId.setText("1");
        } else if (txtStatus.getText().equals("AVAILABLE")) {
            txtTypeId.setText("2");
        } else if (txtStatus.getText().equals("BOOKED")) {
            txtTypeId.setText("3");
        } else if (txtStatus.getText().equals("USED")) {
            txtTypeId.setText("4");
        }

        Implement proc = new Implement();
        FindMonitoringDpaRscMsisdnParam param = new FindMonitoringDpaRscMsisdnParam();
        String itemId = txtItemId.getText();
        param.setItemId(itemId);
        System.out.println(itemId);
        String packetId = txtPacketId.getText();
        param.setPacketId(packetId);
        System.out.println(packetId);
        String loc = txtLocationId.getText();
        param.setLocationId(loc);
        System.out.println(loc);
        String type = txtTypeId.getText();
        param.setTypeId(type);
        System.out.println(type);

        List<ListMonitoringDpaRscMsisdnParam> result = proc.selectMonitoringDpaRscMsisdn(param);
        listbox.setModel(new ListModelList(result));

        // From 10 rows up, the listbox gets a fixed 250px height and the paging bar is hidden;
        // with fewer rows both keep their page settings.
        if (listbox.getModel().getSize() >= 10) {
            listbox.setHeight("250px");
            userPaging.setVisible(false);
        }

    }

    @Listen("onClick=#close")
    public void close() {
        win_Montitoring_dpa_Rsc.detach();
    }

    @Listen("onClick=#print")
    public void print() throws FileNotFoundException {
        String itemId = txtItemId.getText();
        String packetId = txtPacketId.getText();
        String locId = txtLocationId.getText();
        String typeId = txtTypeId.getText();
        String itemCode = txtItemCode.getText();
        String packetCode = txtPacketCode.getText();
        String locCode = txtLocationCode.getText();
        String status = txtStatus.getText();

        // The name joins the codes and status, e.g. item A1, packet P2, location L3, status USED
        // gives DPA_RESOURCE_A1_P2_L3_USED.xls.
        File xlFile = new File("//home//apps//temp//DPA_RESOURCE_" + itemCode + "_" + packetCode + "_" + locCode + "_" + status + ".xls");
        // If a code or status holds path parts such as ".." or a separator, the file would land
        // outside the temp folder, so print returns without writing or downloading anything.
        if (!isInFolder(xlFile, "//home//apps//temp")) {
            return;
        }
        ExcelExportDpaMtr excelExport = new ExcelExportDpaMtr();

        excelExport.fillDataZkos(listbox, xlFile, 9, itemId, packetId, locId, typeId);
        // The path is built again from the same fields, so it names the file just written; a null
        // content type lets ZK choose one for the download.
        Filedownload.save(new File("//home//apps//temp//DPA_RESOURCE_" + itemCode + "_" + packetCode + "_" + locCode + "_" + status + ".xls"), null);
    }

    /**
     * Compares canonical paths, so "." and ".." parts and links are resolved first. Only a file
     * directly inside the folder matches, not one in a subfolder. Any IOException counts as
     * outside.
     */
    private static boolean isInFolder(File file, String folder) {
        try {
            File base = new File(folder).getCanonicalFile();
            File parent = file.getCanonicalFile().getParentFile();
            return base.equals(parent);
        } catch (IOException e) {
            return false;
        }
    }

}
