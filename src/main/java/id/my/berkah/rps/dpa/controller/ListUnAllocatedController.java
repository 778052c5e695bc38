/*
 * List page for unallocated records. Refresh loads rows through Implement.selectListUnAllocated
 * with an empty parameter, and Find opens the search dialog. New opens the unallocated editor with
 * only a type. Edit or a double-click opens the same editor with the selected row's fields as
 * arguments. Both of those handlers build the identical argument map. Edit also reports a missing
 * selection or a thrown exception in a message box, while a double-click without a selection does
 * nothing. Map keys must stay in step between the two handlers and with what unAllocated_dpa.zul
 * reads.
 */
package id.my.berkah.rps.dpa.controller;

import id.my.berkah.rps.dpa.implement.Implement;
import id.my.berkah.rps.dpa.model.ListUnAllocatedDetail;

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
import org.zkoss.zul.Messagebox;
import org.zkoss.zul.Window;
import org.zkoss.zul.ext.Selectable;

public class ListUnAllocatedController extends SelectorComposer<Component> {

	@Wire
	Listbox listbox;
	
	UnAllocatedController unAllocatedController;

	@Listen("onClick=#refresh")
	public void refresh() {
		Implement list = new Implement();
		// An empty string is passed as the only parameter; which rows it yields is decided inside
		// selectListUnAllocated.
		String param = "";
		List<ListUnAllocatedDetail> result = list.selectListUnAllocated(param);
		listbox.setModel(new ListModelList<>(result));
	}

	@Listen("onClick=#find")
	public void find() {

		// Created at top level with no arguments; FindListUnAllocatedCtrl puts its results into a
		// listbox it looks up by path under /List_UnAllocated, not through this class.
		Window window = (Window) Executions.createComponents("/rps_dpa/FindListUnAllocated.zul", null, null);
        window.doModal();

	}

	@Listen("onClick=#edit")
	public void edit() {
		try {

			// The cast relies on the model implementing Selectable, as ListModelList does; only
			// the first element of the selection set is read.
			@SuppressWarnings("unchecked")
			Set<ListUnAllocatedDetail> selection = ((Selectable<ListUnAllocatedDetail>) listbox.getModel()).getSelection();
			if (selection != null && !selection.isEmpty()){
				ListUnAllocatedDetail selected = selection.iterator().next();


				Integer unAllocatedId = selected.getUnallocated_id();
				String unAllocatedNumber = selected.getUnallocated_number();
				String unallocatedDate = selected.getUnallocated_date();

				String status = selected.getStatus();

				Integer itemId = selected.getItem_id();
				String itemCode = selected.getItem_code();
				String itemDesc = selected.getItem_description();

				Integer locDstId = selected.getLoc_dst_id();
				String locDstCode = selected.getLoc_dst_code();
				String locDstDesc = selected.getLoc_dst_desc();
				Integer locSrcId = selected.getLoc_src_id();
				String locSrcCode = selected.getLoc_src_code();
				String locSrcDesc = selected.getLoc_src_desc();

				String filename = selected.getFilename();
				String type = selected.getProcess_type();

                Map<String, Object> map = new HashMap<>();

                // Keys are camelCase while the model getters use underscores; the process type
                // travels under type, the same key New sets to Unallocated.
                map.put("unAllocatedId", unAllocatedId);
                map.put("unAllocatedNumber", unAllocatedNumber);
                map.put("unAllocatedDate", unallocatedDate);


                map.put("status", status);
                map.put("type", type);

				map.put("itemId", itemId);
				map.put("itemCode", itemCode);
				map.put("itemDescription", itemDesc);

				// The source location goes under the plain loc keys and the destination under
				// locDst/locDest keys, so swapping them would exchange the two locations in the
				// editor.
				map.put("locId", locSrcId);
				map.put("locCode", locSrcCode);
				map.put("locDesc", locSrcDesc);

				map.put("locDstId", locDstId);
                map.put("locDest", locDstCode);
                map.put("locDestDesc", locDstDesc);

				map.put("fileName", filename);

                Window window = (Window) Executions.createComponents("/rps_dpa/unAllocated_dpa.zul", null, map);
                window.doModal();

            }else{
				// With no selection a warning box asks the user to pick a record first, and no
				// window opens.
				Messagebox.show("Silahkan pilih dulu record yang akan diedit", "DPA : Message", Messagebox.OK, Messagebox.EXCLAMATION);
			}
		}catch (Exception e){
			// Any exception while building or opening the editor lands here; a null message falls
			// back to the same select-first warning, so a failure without message text still shows
			// that prompt.
			if (e.getMessage() != null){
				Messagebox.show(e.getMessage(),"DPA : Message",
						Messagebox.OK, Messagebox.EXCLAMATION);
			}
			else{
				Messagebox.show("Silahkan pilih dulu record yang akan diedit", "DPA : Message", Messagebox.OK, Messagebox.EXCLAMATION);
			}
		}
	}

	@Listen("onClick=#new")
	public void newUnAllocatd() {
        Map<String, Object> map = new HashMap<>();
        // Only type is set, so none of the record keys that Edit sends reach the editor.
        map.put("type", "Unallocated");
        Window window = (Window) Executions.createComponents("/rps_dpa/unAllocated_dpa.zul", null, map);
        window.doModal();
    }

	/**
	 * Builds the same map as edit, but without the try/catch or the no-selection message.
	 */
	@Listen("onDoubleClick=#listbox")
	public void choose() {
		@SuppressWarnings("unchecked")
		Set<ListUnAllocatedDetail> selection = ((Selectable<ListUnAllocatedDetail>) listbox.getModel()).getSelection();
				
		if (selection != null && !selection.isEmpty()){
			ListUnAllocatedDetail selected = selection.iterator().next();


			Integer unAllocatedId = selected.getUnallocated_id();
			String unAllocatedNumber = selected.getUnallocated_number();
			String unallocatedDate = selected.getUnallocated_date();

			String status = selected.getStatus();

			Integer itemId = selected.getItem_id();
			String itemCode = selected.getItem_code();
			String itemDesc = selected.getItem_description();

			Integer locDstId = selected.getLoc_dst_id();
			String locDstCode = selected.getLoc_dst_code();
			String locDstDesc = selected.getLoc_dst_desc();
			Integer locSrcId = selected.getLoc_src_id();
			String locSrcCode = selected.getLoc_src_code();
			String locSrcDesc = selected.getLoc_src_desc();

			String filename = selected.getFilename();
			String type = selected.getProcess_type();


            Map<String, Object> map = new HashMap<>();

            map.put("unAllocatedId", unAllocatedId);
            map.put("unAllocatedNumber", unAllocatedNumber);
            map.put("unAllocatedDate", unallocatedDate);


            map.put("status", status);
            map.put("type", type);

            map.put("itemId", itemId);
            map.put("itemCode", itemCode);
            map.put("itemDescription", itemDesc);

            map.put("locId", locSrcId);
            map.put("locCode", locSrcCode);
            map.put("locDesc", locSrcDesc);

            map.put("locDstId", locDstId);
            map.put("locDest", locDstCode);
            map.put("locDestDesc", locDstDesc);

            map.put("fileName", filename);

            // Opens the same page that Edit and New use, as a modal window.
            Window window = (Window) Executions.createComponents("/rps_dpa/unAllocated_dpa.zul", null, map);
            window.doModal();


		}		
	}

}
