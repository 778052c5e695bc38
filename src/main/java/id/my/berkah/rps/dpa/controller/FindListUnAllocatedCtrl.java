/*
 * Search dialog for unallocated records. Clicking Find reads each filter control and fills a
 * FindUnAllocaated parameter object. It runs Implement.selectFindUnAllocated with that object,
 * puts the returned rows into the listbox of the List_UnAllocated page, and closes the dialog.
 * Every filter field is set on both branches of its check, so the query gets a value for each
 * filter. Blank dates end up as empty strings instead of formatted text.
 */
package id.my.berkah.rps.dpa.controller;

import id.my.berkah.rps.dpa.implement.Implement;
import id.my.berkah.rps.dpa.model.FindUnAllocaated;

import java.text.SimpleDateFormat;
import java.util.List;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Path;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Combobox;
import org.zkoss.zul.Datebox;
import org.zkoss.zul.ListModelList;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;

public class FindListUnAllocatedCtrl extends SelectorComposer<Component> {

    @Wire
    Window find_list_unallocated;

    @Wire
    Textbox txtUnAllocatedNumber;
    @Wire
    Textbox txtItem;
    @Wire
    Textbox txtLoc;
    @Wire
    Textbox txtLocDest;

    @Wire
    Datebox DateFrom;
    @Wire
    Datebox DateTo;

    @Wire
    Combobox cmbType;
    @Wire
    Combobox cmbProccesType;

    /**
     * Detaching removes only the dialog; the result listbox on the other page keeps whatever model
     * it already had.
     */
    @Listen("onClick=#close")
    public void close() {
        find_list_unallocated.detach();
    }

    @Listen("onClick=#find")
    public void find() {

        String dateFromX = "";
        String dateToX= "";
        // Both formatters write a two-digit day, a two-digit month and a four-digit year joined by
        // hyphens, so date filters reach the query as text in that order rather than as Date
        // objects.
        SimpleDateFormat rdf	= new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat rdt	= new SimpleDateFormat("dd-MM-yyyy");

        Implement proc = new Implement();
        FindUnAllocaated param = new FindUnAllocaated();
        // The path is absolute, so it finds the component with ID listbox inside the ID space of
        // the root component List_UnAllocated on the current desktop, not inside this dialog.
        Path parent = new Path("/List_UnAllocated");

        Listbox lfind = (Listbox)new Path(parent,"listbox").getComponent();

        if (txtUnAllocatedNumber.getText() == ""){

            param.setAllocatedNumber("");

        }

        else{

            String unAllocatedNumber = txtUnAllocatedNumber.getText();

            param.setAllocatedNumber(unAllocatedNumber);
        }

        // A cleared Datebox returns null, which becomes an empty string instead of being passed to
        // the formatter.
        if(DateFrom.getValue() == null) {

            param.setAllocatedDateFrom("");

        }else{

            dateFromX = rdf.format(DateFrom.getValue());
            param.setAllocatedDateFrom(dateFromX);
        }

        if(DateTo.getValue() == null) {

            param.setAllocatedDateTo("");


        }
        else{

            dateToX = rdt.format(DateTo.getValue());
            param.setAllocatedDateTo(dateToX);
        }

        // The combobox text is passed as the status exactly as shown, with no mapping to a code.
        if (cmbType.getValue() == null){

            param.setStatus("");

        }

        else{

            String type = cmbType.getValue();
            param.setStatus(type);

        }

        if (cmbProccesType.getValue() == null){

            param.setProcessType("");

        }

        else{

            String proccesType = cmbProccesType.getValue();
            param.setProcessType(proccesType);

        }

        if (txtItem.getText() == ""){

            param.setItemResource("");

        }else{

            String item = txtItem.getText();
            param.setItemResource(item);

        }

        if (txtLoc.getText() == ""){

            param.setLocationCode("");

        }else{

            String loc = txtLoc.getText();
            param.setLocationCode(loc);

        }

        if (txtLocDest.getText() == ""){

            param.setLocationDest("");

        }
        else{

            String locDest = txtLocDest.getText();
            param.setLocationDest(locDest);

        }

        // The model is replaced before the dialog detaches, because the target listbox lives on
        // the other page and must receive the rows while this handler still runs.
        List<FindUnAllocaated> result = proc.selectFindUnAllocated(param);
        lfind.setModel(new ListModelList<>(result));
        find_list_unallocated.detach();

    }

}
