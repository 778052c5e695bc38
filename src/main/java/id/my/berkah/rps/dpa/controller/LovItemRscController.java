/*
 * Item lookup dialog for the unallocated editor. The listbox is filled when it is created, when
 * the search button is clicked and when Enter is pressed in the keyword box. Each time the keyword
 * text goes to Implement.selectItemResource. Submit or a double-click copies the chosen item's id,
 * code and description into txtItemId, txtItemCode and txtItemDescription of the win_unallocated
 * window, then closes the dialog. That window is found by absolute path, not held by reference, so
 * those IDs must exist there when a row is chosen.
 */
package id.my.berkah.rps.dpa.controller;

import id.my.berkah.rps.dpa.implement.Implement;
import id.my.berkah.rps.dpa.model.LovItemResourceModel;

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

public class LovItemRscController extends SelectorComposer<Component>{

    UnAllocatedController unAllocatedController;

    @Wire
    Window win_list_item;

    @Wire
    Listbox listbox;

    @Wire
    Textbox keywordBox;

    /**
     * Runs when the listbox is created, using whatever text keywordBox holds at that moment, so
     * rows appear before any search.
     */
    @Listen("onCreate=#listbox")
    public void showItem() {

        Implement list = new Implement();
        String param = keywordBox.getText();
        List<LovItemResourceModel> result = list.selectItemResource(param);
        listbox.setModel(new ListModelList<>(result));

    }

    /**
     * Each search replaces the whole model, so any earlier selection is dropped.
     */
    @Listen("onClick=#searchButton")
    public void search() {

        Implement list = new Implement();

        String param = keywordBox.getText();
        List<LovItemResourceModel> result = list.selectItemResource(param);

        listbox.setModel(new ListModelList<>(result));
    }

    @Listen("onClick=#submit")
    public void submit() {


        @SuppressWarnings("unchecked")
        Set<LovItemResourceModel> selection = ((Selectable<LovItemResourceModel>) listbox.getModel()).getSelection();

        // Without a selection nothing happens and the dialog stays open.
        if (selection != null && !selection.isEmpty()) {

            LovItemResourceModel selected = selection.iterator().next();
            Integer itemId = selected.getItemId();
            String itemCode = selected.getItemCode();
            String itemDesc = selected.getItemDesc();

            // Absolute path: the three textboxes are looked up by ID in the ID space of root
            // component win_unallocated on the current desktop.
            Path parent = new Path("/win_unallocated");

            Textbox txtItemId = (Textbox) new Path(parent, "txtItemId").getComponent();
            Textbox txtItemCode = (Textbox) new Path(parent, "txtItemCode").getComponent();
            Textbox txtItemDescription = (Textbox) new Path(parent, "txtItemDescription").getComponent();

            // String concatenation turns the Integer into text; a null id becomes the text null.
            txtItemId.setText("" + itemId);
            txtItemCode.setText(itemCode);
            txtItemDescription.setText(itemDesc);

            // Detached only after all three boxes are written, so closing never loses the chosen
            // values.
            win_list_item.detach();

        }

    }

    /**
     * Same copy-and-close steps as submit, triggered by a double-click on a row.
     */
    @Listen("onDoubleClick=#listbox")
    public void choose() {

        @SuppressWarnings("unchecked")
        Set<LovItemResourceModel> selection = ((Selectable<LovItemResourceModel>) listbox.getModel()).getSelection();

        if (selection != null && !selection.isEmpty()) {

            LovItemResourceModel selected = selection.iterator().next();
            Integer itemId = selected.getItemId();
            String itemCode = selected.getItemCode();
            String itemDesc = selected.getItemDesc();

            Path parent = new Path("/win_unallocated");

            Textbox txtItemId = (Textbox) new Path(parent, "txtItemId").getComponent();
            Textbox txtItemCode = (Textbox) new Path(parent, "txtItemCode").getComponent();
            Textbox txtItemDescription = (Textbox) new Path(parent, "txtItemDescription").getComponent();

            txtItemId.setText("" + itemId);
            txtItemCode.setText(itemCode);
            txtItemDescription.setText(itemDesc);

            win_list_item.detach();

        }

    }

    @Listen("onClick=#close")
    public void close() {
        win_list_item.detach();
    }

    /**
     * onOK fires when Enter is pressed in the keyword box, running the same query as the search
     * button.
     */
    @Listen("onOK=#keywordBox")
    public void searchEnter() {
        Implement list = new Implement();
        String param = keywordBox.getText();
        List<LovItemResourceModel> result = list.selectItemResource(param);
        listbox.setModel(new ListModelList<>(result));
    }

    /**
     * Plain getter and setter for unAllocatedController.
     */
    public UnAllocatedController getUnAllocatedController() {
        return unAllocatedController;
    }

    public void setUnAllocatedController(UnAllocatedController unAllocatedController) {
        this.unAllocatedController = unAllocatedController;
    }

}
