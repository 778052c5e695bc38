/*
 * List page for DPA resource monitoring. Refresh loads all rows returned by
 * Implement.selectListMonitoringDpaRsc into the listbox, and Find opens the search dialog as a
 * modal window. A double-click on a row opens the detail page with that row's fields passed as
 * creation arguments. FindMonitoringDpaRscCtrl writes its results to a listbox found by path under
 * /List_Monitoring_Dpa_Resource rather than through this class.
 */
package id.my.berkah.rps.dpa.controller;

import id.my.berkah.rps.dpa.implement.Implement;
import id.my.berkah.rps.dpa.model.ListMonitoringDpaRscParam;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.ListModelList;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Paging;
import org.zkoss.zul.Window;
import org.zkoss.zul.ext.Selectable;

public class ListMonitoringDpaResource extends SelectorComposer<Component> {

    @Wire
    Listbox listbox;
    @Wire
    Paging userPaging;

    UnAllocatedController unAllocatedController;

    @Listen("onClick=#refresh")
    public void refresh() {
        Implement list = new Implement();
        List<ListMonitoringDpaRscParam> result = list.selectListMonitoringDpaRsc();
        listbox.setModel(new ListModelList<>(result));
        // With 10 or more rows the list gets a fixed 437px height and the pager is hidden, e.g. 25
        // rows stay in one scrolling list; under 10 rows neither setting is touched, so earlier
        // values remain.
        if (listbox.getModel().getSize() >= 10) {
            listbox.setHeight("437px");
            userPaging.setVisible(false);
        }
    }

    @Listen("onClick=#find")
    public void find() {

        // No parent and no arguments are given, so the dialog is created at top level and receives
        // nothing from this page.
        Window window = (Window) Executions.createComponents("/rps_dpa/FindMonitoringDpaRsc.zul", null, null);
        window.doModal();
    }

    @Listen("onDoubleClick=#listbox")
    public void choose() {
        @SuppressWarnings("unchecked")
        Set<ListMonitoringDpaRscParam> selection = ((Selectable<ListMonitoringDpaRscParam>) listbox.getModel()).getSelection();

        // The cast relies on the model implementing Selectable, which ListModelList does; only the
        // first element of the selection set is used.
        if (selection != null && !selection.isEmpty()){
            ListMonitoringDpaRscParam selected = selection.iterator().next();

            Integer itemId = selected.getItemId();
            String itemCode = selected.getItemCode();
            Integer packetId = selected.getPacketId();
            String packetCode = selected.getPacketCode();
            Integer locationId = selected.getLocationId();
            String locationCode = selected.getLocationCode();

            String status = selected.getStatus();

            Integer qty = selected.getQty();

            //Call Data Resource
            Map<String, Object> map = new HashMap<>();

            // These keys are the argument names the opened page receives; the location id goes
            // under locId while its code keeps locationCode.
            map.put("itemId", itemId);
            map.put("itemCode", itemCode);
            map.put("packetId", packetId);
            map.put("packetCode", packetCode);
            map.put("locId", locationId);
            map.put("locationCode", locationCode);
            map.put("status", status);
            map.put("qty", qty);

            // doModal makes the detail window modal over this page.
            Window window = (Window) Executions.createComponents("/rps_dpa/MonitoringDpaRsc.zul", null, map);
            window.doModal();

        }
    }

}
