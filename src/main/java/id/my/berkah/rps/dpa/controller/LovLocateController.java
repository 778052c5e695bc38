/*
 * Shows a pick list of locations and copies the chosen one into the window with id
 * win_unallocated. The list is loaded by Implement.selectLocation using the keyword box text. This
 * happens when the listbox is created, when the search button is clicked, and when Enter is
 * pressed in the keyword box. Submit and double-click both take the first selected row and write
 * its id, code and description into text boxes of that window, then detach this popup. The text of
 * the flag box decides whether the origin boxes or the destination boxes are filled.
 */
package id.my.berkah.rps.dpa.controller;

import id.my.berkah.rps.dpa.implement.Implement;
import id.my.berkah.rps.dpa.model.LovLocationModel;

import java.util.List;
import java.util.Set;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Path;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.ListModelList;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;
import org.zkoss.zul.ext.Selectable;

public class LovLocateController extends SelectorComposer<Component> {

    /**
     * Held only through the getter and setter below; the selection is passed on by writing into
     * the other window's text boxes instead.
     */
    UnAllocatedController unAllocatedController;
    @Wire
    Window win_list_location;
    @Wire
    Listbox listbox;
    @Wire
    Textbox keywordBox;
    /**
     * Text exactly "Location" (case-sensitive) fills the origin boxes; any other text, including
     * empty, fills the destination boxes.
     */
    @Wire
    Textbox flag;

    /**
     * Runs once when the listbox is created, so the first load uses whatever text the keyword box
     * starts with.
     */
    @Listen("onCreate=#listbox")
    public void showItem() {
        Implement list = new Implement();
        String param = keywordBox.getText();
        List<LovLocationModel> result = list.selectLocation(param);
        // A fresh ListModelList replaces the old model, so any earlier selection is dropped with
        // each search.
        listbox.setModel(new ListModelList(result));
    }

    @Listen("onClick=#searchButton")
    public void search() {
        Implement list = new Implement();
        String param = keywordBox.getText();
        List<LovLocationModel> result = list.selectLocation(param);
        listbox.setModel(new ListModelList(result));
    }

    @Listen("onClick=#submit")
    public void submit() {
        // The selection lives in the model, not the listbox; the cast holds because every model
        // set here is a ListModelList. With nothing selected, nothing is written and the popup
        // stays open.
        Set<LovLocationModel> selection = ((Selectable) listbox.getModel()).getSelection();
        if (selection != null && !selection.isEmpty()) {
            LovLocationModel selected = selection.iterator().next();
            Integer locationId = selected.getLocationId();
            String locationCode = selected.getLocationCode();
            String locationDesc = selected.getLocationDesc();
            if (flag.getText().equals("Location")) {
                // An absolute path looks up win_unallocated on the current page, so that window
                // must still be open; if a box is not found, getComponent returns null and the
                // setText below fails.
                final Path parent = new Path("/win_unallocated");
                final Textbox txtLocationId1 = (Textbox) new Path(parent, "txtLocationId1").getComponent();
                final Textbox txtLocationCode = (Textbox) new Path(parent, "txtLocationCode").getComponent();
                final Textbox txtLocationDesc = (Textbox) new Path(parent, "txtLocationDesc").getComponent();
                // String concatenation turns the Integer into text, e.g. 15 becomes "15", while a
                // null id becomes the text "null".
                txtLocationId1.setText("" + locationId);
                txtLocationCode.setText(locationCode);
                txtLocationDesc.setText(locationDesc);
                // Detaching only after all three boxes are written keeps the popup open if any
                // lookup fails.
                win_list_location.detach();
            } else {
                final Path parent = new Path("/win_unallocated");
                final Textbox txtLocationId2 = (Textbox) new Path(parent, "txtLocationId2").getComponent();
                final Textbox txtLocationDest = (Textbox) new Path(parent, "txtLocationDest").getComponent();
                final Textbox txtlocationDestDesc = (Textbox) new Path(parent, "txtlocationDestDesc").getComponent();
                txtLocationId2.setText("" + locationId);
                txtLocationDest.setText(locationCode);
                txtlocationDestDesc.setText(locationDesc);
                win_list_location.detach();
            }
        }
    }

    /**
     * Double-clicking a row repeats the submit steps, so both paths must be changed together.
     */
    @Listen("onDoubleClick=#listbox")
    public void choose() {
        Set<LovLocationModel> selection = ((Selectable) listbox.getModel()).getSelection();
        if (selection != null && !selection.isEmpty()) {
            LovLocationModel selected = selection.iterator().next();
            Integer locationId = selected.getLocationId();
            String locationCode = selected.getLocationCode();
            String locationDesc = selected.getLocationDesc();
            if (flag.getText().equals("Location")) {
                final Path parent = new Path("/win_unallocated");
                final Textbox txtLocationId1 = (Textbox) new Path(parent, "txtLocationId1").getComponent();
                final Textbox txtLocationCode = (Textbox) new Path(parent, "txtLocationCode").getComponent();
                final Textbox txtLocationDesc = (Textbox) new Path(parent, "txtLocationDesc").getComponent();
                txtLocationId1.setText("" + locationId);
                txtLocationCode.setText(locationCode);
                txtLocationDesc.setText(locationDesc);
                win_list_location.detach();
            } else {
                final Path parent = new Path("/win_unallocated");
                final Textbox txtLocationId2 = (Textbox) new Path(parent, "txtLocationId2").getComponent();
                final Textbox txtLocationDest = (Textbox) new Path(parent, "txtLocationDest").getComponent();
                final Textbox txtlocationDestDesc = (Textbox) new Path(parent, "txtlocationDestDesc").getComponent();
                txtLocationId2.setText("" + locationId);
                txtLocationDest.setText(locationCode);
                txtlocationDestDesc.setText(locationDesc);
                win_list_location.detach();
            }
        }
    }

    @Listen("onClick=#close")
    public void close() {
        win_list_location.detach();
    }

    /**
     * onOK fires when Enter is pressed in the keyword box, giving the same search as the button.
     */
    @Listen("onOK=#keywordBox")
    public void searchEnter() {
        Implement list = new Implement();
        String param = keywordBox.getText();
        List<LovLocationModel> result = list.selectLocation(param);
        listbox.setModel(new ListModelList(result));

    }

    public UnAllocatedController getUnAllocatedController() {
        return unAllocatedController;
    }

    public void setUnAllocatedController(UnAllocatedController unAllocatedController) {
        this.unAllocatedController = unAllocatedController;
    }
}
