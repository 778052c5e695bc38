/*
 * Search dialog for DPA resource monitoring. Picking a status in the combobox writes a numeric
 * code into txtTypeId. Find then builds a FindMonitoringDpaRscParam from the item, packet and
 * location codes plus that code, and runs Implement.selectFindMonitoringDpaRsc. It loads the rows
 * into the listbox of the List_Monitoring_Dpa_Resource page and closes the dialog. The status
 * filter is read from txtTypeId, not from the combobox text, so the select handler must have run
 * for a status to reach the query.
 */
package id.my.berkah.rps.dpa.controller;

import id.my.berkah.rps.dpa.implement.Implement;
import id.my.berkah.rps.dpa.model.FindMonitoringDpaRscParam;

import java.util.List;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Path;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Combobox;
import org.zkoss.zul.ListModelList;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;

public class FindMonitoringDpaRscCtrl extends SelectorComposer<Component> {

    @Wire
    Window find_Monitoring_DPA_Rsc;

    @Wire
    Textbox txtItemCode;
    @Wire
    Textbox txtLocCode;
    @Wire
    Textbox txtPacketCode;
    @Wire
    Textbox txtTypeId;

    @Wire
    Combobox cmbType;

    @Listen("onClick=#close")
    public void close() {
        find_Monitoring_DPA_Rsc.detach();
    }

    /**
     * Maps the label to a code: Draft 0, LAR SENT 1, Available 2, Booked 3, Used 4. Labels must
     * match exactly, case included; any other value leaves txtTypeId unchanged, so an earlier code
     * stays in place.
     */
    @Listen("onSelect = #cmbType")
    public void select() {

        if (cmbType.getValue().equals("Draft")){
            txtTypeId.setText("0");
        }
        else if (cmbType.getValue().equals("LAR SENT")){
            txtTypeId.setText("1");
        }
        else if (cmbType.getValue().equals("Available")){
            txtTypeId.setText("2");
        }
        else if (cmbType.getValue().equals("Booked")){
            txtTypeId.setText("3");
        }

        else if (cmbType.getValue().equals("Used")){
            txtTypeId.setText("4");
        }

    }

    @Listen("onClick=#find")
    public void find() {

        Implement proc = new Implement();
        FindMonitoringDpaRscParam param = new FindMonitoringDpaRscParam();
        // Resolves the component with ID listbox in the ID space of root component
        // List_Monitoring_Dpa_Resource on the current desktop; its model is replaced with the
        // search results.
        Path parent = new Path("/List_Monitoring_Dpa_Resource");

        Listbox lfind = (Listbox)new Path(parent,"listbox").getComponent();

        if (txtItemCode.getText() == ""){

            param.setItemCode("");

        }

        else{

            String itemCode = txtItemCode.getText();

            param.setItemCode(itemCode);
        }

        if(txtPacketCode.getText() == "") {

            param.setPacketCode("");

        }else{

            String packetCode = txtPacketCode.getText();
            param.setPacketCode(packetCode);
        }

        if(txtLocCode.getText() == "") {

            param.setLocationCode("");

        }
        else{

            String loc = txtLocCode.getText();
            param.setLocationCode(loc);
        }

        // The status sent is the numeric code, e.g. choosing Booked earlier puts "3" here.
        if(txtTypeId.getText() == "") {

            param.setStatus("");

        }
        else{

            String type = txtTypeId.getText();
            param.setStatus(type);
        }

        List<FindMonitoringDpaRscParam> result = proc.selectFindMonitoringDpaRsc(param);
        lfind.setModel(new ListModelList<>(result));
        find_Monitoring_DPA_Rsc.detach();

    }

}
