/*
 * Drives a ZK form for one unallocation or reallocation header, chosen by cmbType, whose id sits
 * in txtUnAllocatedId and whose status text in txtStatus decides which actions run. Save creates
 * the header through Implement.insertUnAllocatedHdr. Numbers are then added either by uploading a
 * file, which is written to disk, checked and read on a background thread, or by submitting a
 * Block From range with a quantity through insertCreateRange. Process and Cancel then act on the
 * saved header. After each backend call the form and detail listbox are refilled from the first
 * row of selectUnAllocatedRecord and selectDetailUnAllocated. An empty txtUnAllocatedNumber marks
 * a header that has not been saved yet. The item and location lookup dialogs receive this
 * controller so they can fill its fields.
 */
package id.my.berkah.rps.dpa.controller;

import id.my.berkah.rps.dpa.implement.Implement;
import id.my.berkah.rps.dpa.model.ListUnAllocatedDetail;
import id.my.berkah.rps.dpa.model.ListUnAllocatedRecord;
import id.my.berkah.rps.dpa.model.RequestListOfDetailUnAllocated;
import id.my.berkah.rps.dpa.model.UnAllocatedCancelParam;
import id.my.berkah.rps.dpa.model.UnAllocatedCheckFilename;
import id.my.berkah.rps.dpa.model.UnAllocatedHdrOnInsertParam;
import id.my.berkah.rps.dpa.model.UnAllocatedProcessedParam;
import id.my.berkah.rps.dpa.model.UnAllocatedRangeSubmit;
import id.my.berkah.util.ParameterGlobal;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.zkoss.util.media.Media;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.Path;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.UploadEvent;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Button;
import org.zkoss.zul.Combobox;
import org.zkoss.zul.Intbox;
import org.zkoss.zul.ListModelList;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Messagebox;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;

/**
 * Apart from the wired widgets, holds only the uploaded media, the save directory and the last
 * file error; every handler builds its own Implement for backend calls.
 */
public class UnAllocatedController extends SelectorComposer<Component> {

    /**
     * Read once when the composer instance is built; userId and buId come from indices 0 and 5 and
     * are parsed with new Integer at save time, so non-numeric entries throw NumberFormatException
     * there.
     */
    private String[] global = ParameterGlobal.getParameterGlobal();

	String userId = global[0];
	String buId = global[5];

    /**
     * Last uploaded file, set by upload just before saveFile runs.
     */
    private Media media = null;
    /**
     * Set by saveFile from the upload_directory property and reused by upload to build the path
     * given to the reader, so saveFile must run first; the file name is appended with no
     * separator, so the property value needs a trailing separator for the file to land inside that
     * directory.
     */
    private String SAVE_PATH;
    /**
     * Error text from the last failed saveFile, shown by upload when the save returns 1.
     */
    private String message;

	/* TextBox */
    @Wire
    Textbox txtItemId;
    @Wire
    Textbox txtItemCode;
    @Wire
    Textbox txtItemDescription;
    @Wire
    Textbox txtBuId;
    @Wire
    Textbox txtProccesType;
    @Wire
    Textbox txtUserId;
    /**
     * Header id: set from the insert result after save, reset to "0" by newUnAllocated, and used
     * as the key for every backend reload.
     */
    @Wire
    Textbox txtUnAllocatedId;
    @Wire
    Textbox txtError;
    @Wire
    Textbox txtMessages;
    /**
     * Numeric source location id filled by the location lookup; sent as LocSrcId on save and as
     * the location for range submit and file reading.
     */
    @Wire
    Textbox txtLocationId1;
    /**
     * Numeric destination location id, used only by the Reallocated save.
     */
    @Wire
    Textbox txtLocationId2;
    @Wire
    Textbox txtLocationDest;
    @Wire
    Textbox txtlocationDestDesc;
    /**
     * Empty means the header has not been saved; create, Save, upload and refresh all branch on
     * this.
     */
    @Wire
    Textbox txtUnAllocatedNumber;
    @Wire
    Textbox txtUnAllocatedDate;
    /**
     * Status text (DRAFT, UPLOAD FAILED, UPLOADED, PROCESSED, CANCELED or empty) that decides
     * which of submit, process and cancel are allowed.
     */
    @Wire
    Textbox txtStatus;
    @Wire
    Textbox txtLocationCode;
    @Wire
    Textbox txtLocationDesc;
    /**
     * Name of the uploaded file; when non-empty on create, the range submit button is disabled.
     */
    @Wire
    Textbox fileName;
    /**
     * Start of the number range; must be all digits and at least 10 characters long before a range
     * is computed or submitted.
     */
    @Wire
    Textbox blockFrom;
    /**
     * End of the range, filled by amountTotal from Block From and qty.
     */
    @Wire
    Textbox blockTo;

    /* Intbox */
    @Wire
    Intbox qty;

    @Wire
    Window win_unallocated;

    /**
     * Its selected label, "Unallocated" or "Reallocated", picks the save type and whether the
     * destination lookup is enabled.
     */
    @Wire
    Combobox cmbType;

	/* Button */

	@Wire
	Button btnLocationDest;

	@Wire
    Button btnItemResource;

	@Wire
    Button btnLocationCode;

	@Wire
    Button uploadFile;

	@Wire
	Button btnSubmit;

	/**
	 * Shows the detail rows of the current header.
	 */
	@Wire
    Listbox listbox;

	/**
	 * Runs when the window is built; fields already holding a number are treated as an existing
	 * header, so its detail rows are loaded and the type and lookups are locked.
	 */
	@Listen("onCreate=#win_unallocated")
	public void create() {
		if (!txtUnAllocatedNumber.getText().equals("")) {
			btnItemResource.setDisabled(true);
			btnLocationCode.setDisabled(true);
			btnLocationDest.setDisabled(true);
			cmbType.setDisabled(true);

			Implement list = new Implement();
			String unAllocatedId = txtUnAllocatedId.getText();
			List<RequestListOfDetailUnAllocated> result = list.selectDetailUnAllocated(unAllocatedId);

			listbox.setModel(new ListModelList(result));

			// For these three statuses the header is reloaded from the backend and upload and
			// submit are locked; the reload reads get(0), so it needs at least one row back.
			if (txtStatus.getText().equals("UPLOADED") || txtStatus.getText().equals("PROCESSED")
					|| txtStatus.getText().equals("CANCELED")) {

				List<ListUnAllocatedRecord> resultUnAlocated = list
						.selectUnAllocatedRecord(txtUnAllocatedId.getValue());

				txtUnAllocatedNumber.setText(resultUnAlocated.get(0).getUnallocated_number());
				txtUnAllocatedDate.setText(resultUnAlocated.get(0).getUnallocated_date());
				txtStatus.setText(resultUnAlocated.get(0).getStatus());
				fileName.setText(resultUnAlocated.get(0).getFilename());

				txtItemId.setText("" + resultUnAlocated.get(0).getItem_id());
				txtItemCode.setText(resultUnAlocated.get(0).getItem_code());
				txtItemDescription.setText(resultUnAlocated.get(0).getItem_description());
				txtLocationId1.setText("" + resultUnAlocated.get(0).getLoc_src_id());
				txtLocationCode.setText(resultUnAlocated.get(0).getLoc_src_code());
				txtLocationDesc.setText(resultUnAlocated.get(0).getLoc_src_desc());
				txtStatus.setText(resultUnAlocated.get(0).getStatus());

				cmbType.setReadonly(true);
				btnItemResource.setDisabled(true);
				btnLocationCode.setDisabled(true);
				uploadFile.setDisabled(true);
				btnSubmit.setDisabled(true);
			}

			// A recorded file name means numbers came from a file, so the range submit is blocked
			// as well.
			if (!fileName.getValue().isEmpty()) {
				btnSubmit.setDisabled(true);
			}
		}
		// Runs for new and existing headers alike; it needs an item to be selected, since
		// getSelectedItem returns null when none is.
		if (cmbType.getSelectedItem().getLabel().equals("Unallocated")) {
			btnLocationDest.setDisabled(true);
		} else {
			btnLocationDest.setDisabled(false);
		}
    }

	/* Combobox Section */

	@Listen("onChange=#cmbType")
	public void onClickCombobox() {
    	// Fired on changed text; only the exact value "Reallocated" enables the destination
    	// lookup, and any other text disables it.
    	String comboAlocation = cmbType.getValue();
    	if( comboAlocation.equals("Reallocated")) {
    		btnLocationDest.setDisabled(false);
      	}
      	else{
			btnLocationDest.setDisabled(true);
      	}
    }
    
    @Listen("onSelect = #cmbType")
    public void onSelect() {
    	// Choosing Unallocated also clears the three destination boxes so the form shows no
    	// destination; the Unallocated save sends destination id 0 either way.
    	if( cmbType.getValue().equals("Unallocated")) {
    		btnLocationDest.setDisabled(true);
    		txtLocationId2.setText("");
    		txtLocationDest.setText("");
    		txtlocationDestDesc.setText("");
      	}
      	else{
			btnLocationDest.setDisabled(false);
      	}
    }

    @Listen("onClick = #btnItemResource")
	public void showItemResource() {

		// The lookup dialog gets this controller through setUnAllocatedController and receives it
		// as the "controller" argument, which lets it write the chosen item back into this form.
		Map<String,Object> map = new HashMap<>();
        LovItemRscController lovItemRscController = new LovItemRscController();
        lovItemRscController.setUnAllocatedController(this);
        map.put("controller", lovItemRscController);
		Window window = (Window) Executions.createComponents("/rps_dpa/lov/lovItemResource.zul", null, map);
		window.doModal();
	}

    @Listen("onClick = #btnLocationCode")
	public void showLocationCode() {

		Map<String,Object> map = new HashMap<>();
        LovLocateController lovLocateController = new LovLocateController();
        lovLocateController.setUnAllocatedController(this);
        map.put("controller",lovLocateController);
        // The "Location" flag tells the shared location lookup to fill the source boxes;
        // showLocationDesc passes "LocationDest" for the destination boxes.
        map.put("flag", "Location");
		Window window = (Window) Executions.createComponents("/rps_dpa/lov/lovLocation.zul", null, map);
		window.doModal();
		// Compares the code boxes once the modal call returns and warns when source and
		// destination are the same; neither field is cleared.
		if(txtLocationDest.getValue().equals(txtLocationCode.getValue())) {
            Messagebox.show("Lokasi yang dipilih tidak boleh sama",
                    "PESAN PERINGATAN ",
                    Messagebox.OK,
                    Messagebox.EXCLAMATION);
        }
	}

    @Listen("onClick = #btnLocationDest")
	public void showLocationDesc() {

		Map<String,Object> map = new HashMap<>();
        LovLocateController lovLocateController = new LovLocateController();
        lovLocateController.setUnAllocatedController(this);
        map.put("controller",lovLocateController);
        // Same lookup page as the source lookup, with the flag set to fill the destination boxes
        // instead.
        map.put("flag", "LocationDest");
		Window window = (Window) Executions.createComponents("/rps_dpa/lov/lovLocation.zul", null, map);
		window.doModal();
		if(txtLocationDest.getValue().equals(txtLocationCode.getValue())) {
            Messagebox.show("Lokasi yang dipilih tidak boleh sama",
                    "PESAN PERINGATAN ",
                    Messagebox.OK,
                    Messagebox.EXCLAMATION);
        }
	}

	/*************************     SAVE DATA    *************************/

	@Listen("onClick=#save")
	public void Save(){
		// Save is only offered while no number exists; the work runs in the listener after YES in
		// the confirmation box, so nothing is written on NO.
		if(txtUnAllocatedNumber.getText().equals("")){
			EventListener<Messagebox.ClickEvent> clickListener = new EventListener<Messagebox.ClickEvent>() {

			    public void onEvent(Messagebox.ClickEvent event) throws Exception {
			        if (Messagebox.Button.YES.equals(event.getButton())) {

			        	//1. Jika Proses Un Alocated
			        	if(cmbType.getValue().equals("Unallocated")) {
				        	// Validasi pesan kesalahan apabila data belum lengkap
				        	if (!isCompleteUnAllocated()) {
				        		Messagebox.show("Data belum lengkap.",
		        						"PESAN INFORMASI ",
		        						Messagebox.OK,
		        						Messagebox.INFORMATION);
				        	}else {
								// Process type "U" marks an Unallocated header; the Reallocated
								// branch sends "R".
								String type = "U";
								String itemId = txtItemId.getText();
					        	String locSrcId = txtLocationId1.getText();

								UnAllocatedHdrOnInsertParam param = new UnAllocatedHdrOnInsertParam();
								// new Integer parses the text of each box, so an empty or
								// non-numeric value throws NumberFormatException here.
								param.setBuId(new Integer(buId));
								param.setUserId(new Integer(userId));
								param.setProccesType(type);
								param.setItemId(new Integer(itemId));
								// Unallocated headers carry no destination, so destination id 0 is
								// sent.
								param.setLocDstId(0);
								param.setLocSrcId(new Integer(locSrcId));

								Implement proc = new Implement();
								// Success is read from the object returned by the insert.
								UnAllocatedHdrOnInsertParam out = (UnAllocatedHdrOnInsertParam) proc.insertUnAllocatedHdr(param);

								if (out.getError() == 0) {

									Messagebox.show("Data telah berhasil di Save",
											"PESAN INFORMASI ",
											Messagebox.OK,
											Messagebox.INFORMATION);

									// The new id is read from param after the insert and keys the
									// reload that refills the form.
									String parUnId = param.getUnAllocatedId();

									txtUnAllocatedId.setText(parUnId);
									// Refills the form from the first stored row so number, date
									// and status shown are the saved values.
									List<ListUnAllocatedRecord> result = proc.selectUnAllocatedRecord(parUnId);
									txtUnAllocatedNumber.setText(result.get(0).getUnallocated_number());
									txtUnAllocatedDate.setText(result.get(0).getUnallocated_date());
									txtStatus.setText(result.get(0).getStatus());

									txtItemId.setText("" + result.get(0).getItem_id());
									txtItemCode.setText(result.get(0).getItem_code());
									txtItemDescription.setText(result.get(0).getItem_description());
									txtLocationId1.setText("" + result.get(0).getLoc_src_id());
									txtLocationCode.setText(result.get(0).getLoc_src_code());
									txtLocationDesc.setText(result.get(0).getLoc_src_desc());
									txtStatus.setText(result.get(0).getStatus());

									//disabled 

									cmbType.setReadonly(true);
									// Locks the item and source lookups so a saved header's item
									// and location cannot be changed in the form.
									btnItemResource.setDisabled(true);
									btnLocationCode.setDisabled(true);

								} else if (param.getError() == 1) {

									Messagebox.show(param.getMessage(), "PESAN KESALAHAN ",
											Messagebox.OK, Messagebox.EXCLAMATION);

								}
				        	}
			        	}
			        	//2. Jika Reillocated
			        	else {
			        		// Validasi pesan kesalahan apabila data belum lengkap
				        	if (!isCompleteReAllocated()) {
				        		Messagebox.show("Silahkan lengkapi data terlebih dahulu..!",
		        						"PESAN INFORMASI ",
		        						Messagebox.OK,
		        						Messagebox.INFORMATION);
				        	} else {
								// Reallocated path: the same insert with type "R" and a real
								// destination id.
								String type = "R";
								String itemId = txtItemId.getText();
					        	String locSrcId = txtLocationId1.getText();
					        	String locDestId = txtLocationId2.getText();

								UnAllocatedHdrOnInsertParam param = new UnAllocatedHdrOnInsertParam();
								param.setBuId(new Integer(buId));
								param.setUserId(new Integer(userId));
								param.setProccesType(type);
								param.setItemId(new Integer(itemId));
								param.setLocDstId(new Integer(locDestId));
								param.setLocSrcId(new Integer(locSrcId));

								Implement proc = new Implement();
								// In this branch success and the new id are both read from param
								// after the call.
								proc.insertUnAllocatedHdr(param);

								if (param.getError() == 0) {

									Messagebox.show("Data telah berhasil di Save",
											"PESAN INFORMASI ",
											Messagebox.OK,
											Messagebox.INFORMATION);

									String parUnId = param.getUnAllocatedId();

									txtUnAllocatedId.setText(parUnId);
									List<ListUnAllocatedRecord> result = proc.selectUnAllocatedRecord(parUnId);
									txtUnAllocatedNumber.setText(result.get(0).getUnallocated_number());
									txtUnAllocatedDate.setText(result.get(0).getUnallocated_date());
									txtStatus.setText(result.get(0).getStatus());

									txtItemId.setText("" + result.get(0).getItem_id());
									txtItemCode.setText(result.get(0).getItem_code());
									txtItemDescription.setText(result.get(0).getItem_description());
									txtLocationId1.setText("" + result.get(0).getLoc_src_id());
									txtLocationCode.setText(result.get(0).getLoc_src_code());
									txtLocationDesc.setText(result.get(0).getLoc_src_desc());
									// Unlike the Unallocated branch, this reload also fills the
									// three destination boxes.
									txtLocationId2.setText("" + result.get(0).getLoc_dst_id());
									txtLocationDest.setText(result.get(0).getLoc_dst_code());
									txtlocationDestDesc.setText(result.get(0).getLoc_dst_desc());
									txtStatus.setText(result.get(0).getStatus());

								} else if (param.getError() == 1) {

									Messagebox.show(param.getMessage(), "PESAN KESALAHAN  ",
											Messagebox.OK, Messagebox.EXCLAMATION);
								}
							}
			        	}
			        }
			    }
			};
			// Shows YES/NO; clickListener above runs the save only on YES.
			Messagebox.show("Apakah benar data ini akan di Save ?", "PESAN INFORMASI ",
								new Messagebox.Button[]{ Messagebox.Button.YES, Messagebox.Button.NO }, 
								"z-msgbox z-msgbox-question", clickListener);
		}else{
			// A number already present means the header was saved, so no second insert is made.
			Messagebox.show("Data telah di Save sebelumnya",
	                "PESAN INFORMASI ",
	                Messagebox.OK,
	                Messagebox.INFORMATION);
		}
	}

	/**
	 * Copies the uploaded media to the upload directory and returns 0 after a full copy, or 1 with
	 * message set; the property load sits outside the catches, so an IOException there propagates
	 * to the caller as declared.
	 */
	private int saveFile(Media media)throws IOException {
        int result = 1;
        Properties properties = new Properties();
        try (InputStream inputStream = getClass().getClassLoader().getResourceAsStream("paradise.properties")) {
            properties.load(inputStream);
        }
        // Re-read on each call, so a changed property value takes effect on the next upload.
        SAVE_PATH = properties.getProperty("upload_directory");
        BufferedInputStream in = null;
        BufferedOutputStream out = null;

        try {

            InputStream fin = media.getStreamData();
            in = new BufferedInputStream(fin);

            File baseDir = new File(SAVE_PATH);
            if (!baseDir.exists()) {
                baseDir.mkdirs();
            }
            // The name check runs before any path is built; a rejected name is thrown as
            // IOException, caught below, and leaves result at 1.
            if (!isPlainFileName(media.getName())) {
                throw new IOException("Invalid file name: " + media.getName());
            }
            // FileOutputStream replaces any file of the same name already in the directory.
            File file = new File(SAVE_PATH + media.getName());
            OutputStream fout = new FileOutputStream(file);
            out = new BufferedOutputStream(fout);
            // Copies in 1024-byte chunks until read returns -1.
            byte buffer[] = new byte[1024];
            int ch = in.read(buffer);

            while (ch != -1) {
                out.write(buffer, 0, ch);
                ch = in.read(buffer);
            }
            // Set only after the whole stream is written, so every exception path returns 1.
            result = 0;
        } catch (IOException e) {
            message = e.getMessage();
        } catch (Exception e) {
            message = e.getMessage();

        } finally {

            // Closing the output stream flushes its buffer; a close failure overwrites message but
            // does not change an already returned 0.
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                message = e.getMessage();
            }
        }

        return result;

    }

	/**
	 * Accepts only a bare file name: it rejects null, empty, "." and "..", any forward or back
	 * slash, and any name whose last path component under File differs from itself; for example
	 * "range.xlsx" passes while "../range.xlsx" and "dir\range.xlsx" fail.
	 */
	private static boolean isPlainFileName(String name) {
		return name != null && !name.isEmpty() && !".".equals(name) && !"..".equals(name)
				&& name.indexOf('/') < 0 && name.indexOf('\\') < 0
				&& name.equals(new File(name).getName());
	}


	/* UPLOAD FILE */

	@Listen("onUpload=#uploadFile")
    public void upload(UploadEvent evt) throws IOException {
		// Uploading needs a saved header, because the file is checked and read against
		// txtUnAllocatedId.
		if(!txtUnAllocatedNumber.getText().equals("")) {
	        media = evt.getMedia();
	        // The name is shown before the file is saved and cleared again if saving fails.
	        fileName.setText(media.getName());
	        // The disk copy must succeed before the backend file check runs.
	        int i = saveFile(media);
	        if (i == 0) {
	        	Implement proc = new Implement();

                UnAllocatedCheckFilename param = new UnAllocatedCheckFilename();
                param.setFileName(media.getName());
                param.setUnAllocatedId(txtUnAllocatedId.getText());

                // The backend checks the file name against this header; a non-zero error shows its
                // messages and nothing is read.
                UnAllocatedCheckFilename out = (UnAllocatedCheckFilename) proc.checkUnAllocatedFile(param);
                if (out.getError()==0) {

                	proc.logInsert("Trace Start >>");

		            // The reader gets the header id, the full saved path and the source location
		            // id; it runs on a new thread so this handler returns at once, and its outcome
		            // is seen only after refresh.
		            UnallocReadExcelFile excel = new UnallocReadExcelFile(txtUnAllocatedId.getText(),SAVE_PATH + media.getName(),txtLocationId1.getText());
		            Thread t = new Thread(excel);
		            t.start();

		            Messagebox.show("Proses upload sedang di jalankan di background, klik refresh untuk mengetahui status proses berjalan.",
		                    "DPA : Message",
		                    Messagebox.OK,
		                    Messagebox.INFORMATION);
                }else{
                	Messagebox.show(out.getMessages(),
		                    "DPA : Message",
		                    Messagebox.OK,
		                    Messagebox.EXCLAMATION);
                }

		    } else {
		        // Clears the name shown earlier, since no file was stored.
		        fileName.setText("");
		        Messagebox.show("File gagal disimpan : " + message,
		                "DPA : Message",
		                Messagebox.OK,
		                Messagebox.EXCLAMATION);
		    }
        }else {
        	Messagebox.show("Header UnAllocate belum di Save",
	                "PESAN PERINGATAN ",
	                Messagebox.OK,
	                Messagebox.EXCLAMATION);
        }
    }

	/**
	 * On YES the form is reset for a new header; nothing is deleted in the backend.
	 */
	@Listen("onClick=#newrecord")
	public void newUnAllocated() {

		// Buat pesan box
		EventListener<Messagebox.ClickEvent> clickListener = new EventListener<Messagebox.ClickEvent>() {

			public void onEvent(Messagebox.ClickEvent event) throws Exception {
				if (Messagebox.Button.YES.equals(event.getButton())) {
					// Lakukan tindakan yang diinginkan
					txtUnAllocatedId.setText("0");
					txtUnAllocatedNumber.setText("");
					txtUnAllocatedDate.setText("");
					txtProccesType.setText("");
					txtStatus.setText("");

					txtItemId.setText("");
					txtItemCode.setText("");
					txtItemDescription.setText("");
					txtLocationId1.setText("");
					txtLocationCode.setText("");
					txtLocationDesc.setText("");
					txtLocationId2.setText("");
					txtLocationDest.setText("");
					txtlocationDestDesc.setText("");
					fileName.setText("");
					blockFrom.setText("");
					blockTo.setText("");
					qty.setText("");

					// Set disable to false
					cmbType.setDisabled(false);
					// Re-enables the controls that saving, uploading or a closed status had
					// disabled.
					btnItemResource.setDisabled(false);
					btnLocationCode.setDisabled(false);
					uploadFile.setDisabled(false);
					btnSubmit.setDisabled(false);

					//List Box Grid

					Implement list = new Implement();
					// Reloads the listbox with the reset id so rows of the previous header
					// disappear.
					String unAllocatedId = txtUnAllocatedId.getText();
					List<RequestListOfDetailUnAllocated> result = list.selectDetailUnAllocated(unAllocatedId);
					listbox.setModel(new ListModelList(result));

				}
			}
		};
		Messagebox.show("Apakah benar akan membuat data baru ?", "PESAN PERINGATAN ",
				new Messagebox.Button[] { Messagebox.Button.YES, Messagebox.Button.NO }, "z-msgbox z-msgbox-question",
				clickListener);
	}

	@Listen("onClick=#refresh")
	public void refreshUnAllocated() {

		// Refresh needs a saved header; it reloads details and header, then asks the backend for a
		// status message.
		if (!txtUnAllocatedNumber.getText().equals("")) {
			// Lakukan proses
			Implement list = new Implement();
			String unAllocatedId = txtUnAllocatedId.getText();
			List<RequestListOfDetailUnAllocated> result = list.selectDetailUnAllocated(unAllocatedId);
			listbox.setModel(new ListModelList(result));

			List<ListUnAllocatedRecord> resultUnAlocated = list.selectUnAllocatedRecord(unAllocatedId);
			txtUnAllocatedNumber.setText(resultUnAlocated.get(0).getUnallocated_number());
			txtUnAllocatedDate.setText(resultUnAlocated.get(0).getUnallocated_date());
			txtStatus.setText(resultUnAlocated.get(0).getStatus());

			txtItemId.setText("" + resultUnAlocated.get(0).getItem_id());
			txtItemCode.setText(resultUnAlocated.get(0).getItem_code());
			txtItemDescription.setText(resultUnAlocated.get(0).getItem_description());
			txtLocationId1.setText("" + resultUnAlocated.get(0).getLoc_src_id());
			txtLocationCode.setText(resultUnAlocated.get(0).getLoc_src_code());
			txtLocationDesc.setText(resultUnAlocated.get(0).getLoc_src_desc());
			txtStatus.setText(resultUnAlocated.get(0).getStatus());

			// MSISDN Cek jika sudah UPLOADED

			Implement prc = new Implement();

			UnAllocatedCheckFilename prm = new UnAllocatedCheckFilename();
			prm.setUnAllocatedId(unAllocatedId);

			UnAllocatedCheckFilename outPrm = (UnAllocatedCheckFilename) prc.UnAllocatedGetRefreshStatus(prm);
			// "-" is the value meaning no message; any other text is shown to the user.
			if (!outPrm.getMessages().equals("-")) {
				Messagebox.show(outPrm.getMessages(), "PESAN INFORMASI ", Messagebox.OK, Messagebox.INFORMATION);
			}

			// Once the backend reports UPLOADED, upload and submit are locked.
			if(txtStatus.getValue().equals("UPLOADED")) {
				uploadFile.setDisabled(true);
				btnSubmit.setDisabled(true);
			}	

		} else {
			// Tampilkan pesan data belum ada
			Messagebox.show("Belum Ada Data");
		}
	}

    @Listen("onClick=#btnSubmit")
    public void submit(){
    	// Ranges can be submitted only while the header is DRAFT or UPLOAD FAILED; other statuses
    	// get a message further down.
    	if (txtStatus.getText().equals("DRAFT")|| txtStatus.getText().equals("UPLOAD FAILED")){

    		// The else-if chain stops at the first failed check, which sets this flag and shows
    		// one message.
    		Boolean isNull = false;

			String unAllocatedId = txtUnAllocatedId.getText();
    		String msisdnFrom = blockFrom.getText();
    		String msisdnTo = blockTo.getText();
    		String locId = txtLocationId1.getText();

    		// One or more digits and nothing else, so signs, spaces and separators fail.
    		String regex = "\\d+";

       		if(msisdnFrom.equals("")){
    			isNull = true;
    			Messagebox.show("Silahkan masukan Block From");
                blockFrom.setFocus(true);
    			}else
    			if(msisdnTo.equals("")){
    			isNull = true;
    			// An empty Block To means amountTotal has not run yet, so the user is sent to qty
    			// to enter a quantity and press Enter.
    			Messagebox.show("Silahkan input kuantiti dan kemudian tekan [Enter]",
	    						"PESAN INFORMASI ",
	    						Messagebox.OK,
	    						Messagebox.INFORMATION);
                qty.setFocus(true);
    			}else
    			if(!msisdnFrom.matches(regex)){
    				isNull = true;
	    			Messagebox.show("Input Block From harus berupa Karakter Angka [0-9]",
		                    "PESAN PERINGATAN",
		                    Messagebox.OK,
		                    Messagebox.EXCLAMATION);
	                blockFrom.setFocus(true);
	    		}else
	    		if(msisdnFrom.length()<10){
	    				isNull = true;
		    			Messagebox.show("Panjang karakter Block From yang diinput  minimal 10 ",
			                    "PESAN PERINGATAN",
			                    Messagebox.OK,
			                    Messagebox.EXCLAMATION);
			            blockFrom.setFocus(true);
		    			
	    			}
	    		else
	    		if(isNull.equals(false)) {
		    		Implement proc = new Implement();

			        // Sends the range as text, keeping any leading zeros of both ends.
			        UnAllocatedRangeSubmit param = new UnAllocatedRangeSubmit();
			        param.setUnAllocatedId(unAllocatedId);
			        param.setMsisdnFrom(msisdnFrom);
			        param.setMsisdnTo(msisdnTo);
			        param.setLocId(locId);
			        param.setItemId(txtItemId.getValue());

	        		// The return value is not read; the detail reload below shows what the backend
	        		// created.
	        		proc.insertCreateRange(param);

			        Implement list = new Implement();
			        List<RequestListOfDetailUnAllocated> result = list.selectDetailUnAllocated(unAllocatedId);
			        listbox.setModel(new ListModelList(result));

			       List<ListUnAllocatedRecord> resultUnAlocated = list.selectUnAllocatedRecord(unAllocatedId);

			        txtUnAllocatedNumber.setText(resultUnAlocated.get(0).getUnallocated_number());
				    txtUnAllocatedDate.setText(resultUnAlocated.get(0).getUnallocated_date());
					txtStatus.setText(resultUnAlocated.get(0).getStatus());

					txtItemId.setText("" + resultUnAlocated.get(0).getItem_id());
					txtItemCode.setText(resultUnAlocated.get(0).getItem_code());
					txtItemDescription.setText(resultUnAlocated.get(0).getItem_description());
					txtLocationId1.setText("" + resultUnAlocated.get(0).getLoc_src_id());
					txtLocationCode.setText(resultUnAlocated.get(0).getLoc_src_code());
					txtLocationDesc.setText(resultUnAlocated.get(0).getLoc_src_desc());
					txtStatus.setText(resultUnAlocated.get(0).getStatus());


	    	Implement prc = new Implement();

			UnAllocatedCheckFilename prm = new UnAllocatedCheckFilename();
			prm.setUnAllocatedId(unAllocatedId);

			// Same status message check as in refresh after the range insert.
			UnAllocatedCheckFilename outPrm = (UnAllocatedCheckFilename) prc.UnAllocatedGetRefreshStatus(prm);
			if (!outPrm.getMessages().equals("-")) {
				Messagebox.show(outPrm.getMessages(), "PESAN INFORMASI ", Messagebox.OK, Messagebox.INFORMATION);
			}
	    		// Any detail row now present locks upload and submit, so a header gets numbers
	    		// only once through the form.
	    		if (result.size() != 0) {
					uploadFile.setDisabled(true);
			btnSubmit.setDisabled(true);
				}
	    	}
    		
        }else
    	if (txtStatus.getText().equals("")){
        	// Empty status means the header was never saved.
        	Messagebox.show("Silahkan Save data terlebih dahulu",
                    "PESAN INFORMASI ",
                    Messagebox.OK,
                    Messagebox.INFORMATION);
    	}else	
        if (txtStatus.getText().equals("UPLOADED") || txtStatus.getText().equals("PROCESSED")){
        	Messagebox.show("Data Sudah Di upload",
                    "PESAN INFORMASI ",
                    Messagebox.OK,
                    Messagebox.INFORMATION);
        }else
        if (txtStatus.getText().equals("CANCELED")){
        	Messagebox.show("Data Sudah di Cancel",
                    "PESAN INFORMASI ",
                    Messagebox.OK,
                    Messagebox.INFORMATION);
        }else
        if (txtStatus.getText()==""){
        	Messagebox.show("Belum memiliki record",
                    "PESAN INFORMASI ",
                    Messagebox.OK,
                    Messagebox.INFORMATION);
        }
    }
	/***********************************
	 * 			GRID QTY
	 */

	@Listen("onOK=#qty")
	public void amountTotal() {
		/*****  Validasi Block From Hanya Karakter Angka *****/

		String regex = "\\d+";
		// Runs when Enter is pressed in qty: it validates Block From and, when both it and qty are
		// filled, sets Block To.
		String msisdnFrom = blockFrom.getText();

		// Empty Block From skips both warnings and also the computation below.
		if (!msisdnFrom.matches(regex) && !msisdnFrom.equals("")) {
			Messagebox.show("Input Block From berupa Karakter Angka [0-9]",
					"PESAN PERINGATAN",
					Messagebox.OK,
					Messagebox.EXCLAMATION);
			blockFrom.setFocus(true);
		} else if (msisdnFrom.matches(regex) && msisdnFrom.length() < 10) {
			Messagebox.show("Panjang karakter Block From yang di input minimal 10 ",
					"PESAN PERINGATAN",
					Messagebox.OK,
					Messagebox.EXCLAMATION);
			blockFrom.setFocus(true);
		} else if (!msisdnFrom.equals("") && !qty.getText().equals("")) {

			// Block From holds at least 10 digits here and qty a number; with either empty nothing
			// is computed.
			Long msisdnFromLong = Long.parseLong(blockFrom.getText());
			// Quantity 1 makes Block To equal Block From.
			Long quantity = Long.parseLong(qty.getText());

			// Menghitung nilai blockTo dengan mengurangkan 1 dari quantity
			Long valBlokFrom = quantity - 1;
			// Block To is the last number of the range, from + qty − 1; for example Block From
			// 0812345670 and qty 10 parse to 812345670 and 10, giving 812345679.
			Long amount = msisdnFromLong + valBlokFrom;

			// parseLong drops the leading zero, and this prefix adds one back, so the example
			// shows 0812345679; Block From text past the long range throws NumberFormatException.
			blockTo.setText("0" + amount);
		}
	}

	/**
	 * Runs the two Block From checks when the box loses focus, without computing Block To.
	 */
	@Listen("onBlur=#blockFrom")
	public void amountTotalOnBlur() {
		/*****  Validasi Block From Hanya Karakter Angka *****/

		String regex = "\\d+";
		String msisdnFrom = blockFrom.getText();

		if (!msisdnFrom.matches(regex) && !msisdnFrom.equals("")) {
			Messagebox.show("Input Block From berupa Karakter Angka [0-9]",
					"PESAN PERINGATAN",
					Messagebox.OK,
					Messagebox.EXCLAMATION);
			blockFrom.setFocus(true);
		} else if (msisdnFrom.matches(regex) && msisdnFrom.length() < 10) {
			Messagebox.show("Panjang karakter Block From yang di input minimal 10 ",
					"PESAN PERINGATAN",
					Messagebox.OK,
					Messagebox.EXCLAMATION);
			blockFrom.setFocus(true);
		}
	}

	/********************************************/

	@Listen("onClick=#unAllocated")
	public void processUnAllocated() {

		// Built first but shown only when the status is neither PROCESSED nor CANCELED; on YES,
		// only an UPLOADED header is processed, DRAFT and empty status get a message, and other
		// statuses do nothing.
		EventListener<Messagebox.ClickEvent> clickListener = new EventListener<Messagebox.ClickEvent>() {

			public void onEvent(Messagebox.ClickEvent event) throws Exception {
				if (Messagebox.Button.YES.equals(event.getButton())) {

					Implement proc = new Implement();
					UnAllocatedProcessedParam param = new UnAllocatedProcessedParam();
					if (txtStatus.getText().equals("UPLOADED") || txtStatus.getText() == "UPLOADED") {
						String unAllocatedId = txtUnAllocatedId.getText();

						param.setUnAllocatedId(unAllocatedId);

						// The return value is not read; the reload below shows the new status.
						proc.processUnAllocated(param);

						List<ListUnAllocatedRecord> result = proc.selectUnAllocatedRecord(unAllocatedId);
						txtUnAllocatedNumber.setText(result.get(0).getUnallocated_number());
						txtUnAllocatedDate.setText(result.get(0).getUnallocated_date());
						txtStatus.setText(result.get(0).getStatus());

						txtItemId.setText("" + result.get(0).getItem_id());
						txtItemCode.setText(result.get(0).getItem_code());
						txtItemDescription.setText(result.get(0).getItem_description());
						txtLocationId1.setText("" + result.get(0).getLoc_src_id());
						txtLocationCode.setText(result.get(0).getLoc_src_code());
						txtLocationDesc.setText(result.get(0).getLoc_src_desc());
						txtStatus.setText(result.get(0).getStatus());

						// Set disable to true

						btnSubmit.setDisabled(true);

						// A backend status message takes precedence; with "-" a success message
						// worded by the combobox type is shown instead.
						Implement prc = new Implement();

						UnAllocatedCheckFilename prm = new UnAllocatedCheckFilename();
						prm.setUnAllocatedId(unAllocatedId);

						UnAllocatedCheckFilename outPrm = (UnAllocatedCheckFilename) prc.UnAllocatedGetRefreshStatus(prm);
						if (!outPrm.getMessages().equals("-")) {
							Messagebox.show(outPrm.getMessages(), "PESAN INFORMASI ",
									Messagebox.OK, Messagebox.INFORMATION);
						}else
						if(cmbType.getValue().equals("Unallocated")){
							Messagebox.show("Data dengan Number : " + txtUnAllocatedNumber.getText()
							+ " telah berhasil di UnAllocated ",
									"PESAN INFORMASI ",
									Messagebox.OK,
									Messagebox.INFORMATION);	
						}else{
							Messagebox.show("Data dengan Number : " + txtUnAllocatedNumber.getText()
							+ " telah berhasil di Reallocated ",
									"PESAN INFORMASI ",
									Messagebox.OK,
									Messagebox.INFORMATION);
						}
					} else
						if (txtStatus.getText().equals("DRAFT")) {
					        Messagebox.show(" List MSISDN belum ada ",
											"PESAN INFORMASI ",
											Messagebox.OK,
											Messagebox.INFORMATION);
						} else if (txtStatus.getText().equals("")) {
							Messagebox.show(" Tidak dapat melakukan UnAlocated, belum memiliki record",
									"PESAN INFORMASI ",
									Messagebox.OK,
									Messagebox.INFORMATION);
						}
				}
			}
		};
		// Menampilkan Messagebox.show
		if (txtStatus.getValue().equals("PROCESSED")) {
			Messagebox.show(" Data ini telah di Processed",
					"PESAN PERINGATAN ",
					Messagebox.OK,
					Messagebox.EXCLAMATION);
		} else if (txtStatus.getValue().equals("CANCELED")) {
			Messagebox.show(" Tidak dapat melakukan Processed karena status cancel",
					"PESAN PERINGATAN ",
					Messagebox.OK,
					Messagebox.EXCLAMATION);
		} else {
			Messagebox.show(" Apakah benar data ini akan di UnAllocated ? ",
					"PROSES UN-ALLOCATED",
					new Messagebox.Button[] { Messagebox.Button.YES, Messagebox.Button.NO },
					"z-msgbox z-msgbox-question", clickListener);
		}
	}

	@Listen("onClick=#cancel")
	public void cancelUnAllocated(){

		//set listener for clik button then show warning alert

		EventListener<Messagebox.ClickEvent> clickListener = new EventListener<Messagebox.ClickEvent>(){
		        //click Listener

				public void onEvent(Messagebox.ClickEvent event)throws Exception{
					// On YES, UPLOADED, DRAFT and UPLOAD FAILED headers are cancelled with the
					// same reload and lock; PROCESSED and empty status get a message.
					if (Messagebox.Button.YES.equals(event.getButton())) {

						Implement proc = new Implement();
						UnAllocatedCancelParam param = new UnAllocatedCancelParam();
						if (txtStatus.getText().equals("UPLOADED") || txtStatus.getText() == "UPLOADED") {

							String unAllocatedId = txtUnAllocatedId.getText();

							param.setUnAllocatedId(unAllocatedId);

							// The return value is not read; the reload shows the status the
							// backend now holds.
							proc.cancelUnAllocated(param);

							List<ListUnAllocatedRecord> result = proc.selectUnAllocatedRecord(unAllocatedId);
							txtUnAllocatedNumber.setText(result.get(0).getUnallocated_number());
							txtUnAllocatedDate.setText(result.get(0).getUnallocated_date());
							txtStatus.setText(result.get(0).getStatus());

							txtItemId.setText("" + result.get(0).getItem_id());
							txtItemCode.setText(result.get(0).getItem_code());
							txtItemDescription.setText(result.get(0).getItem_description());
							txtLocationId1.setText("" + result.get(0).getLoc_src_id());
							txtLocationCode.setText(result.get(0).getLoc_src_code());
							txtLocationDesc.setText(result.get(0).getLoc_src_desc());
							txtStatus.setText(result.get(0).getStatus());

							//disabled

							uploadFile.setDisabled(true);
							btnSubmit.setDisabled(true);

						}else
						if(txtStatus.getText().equals("DRAFT")||txtStatus.getText().equals("UPLOAD FAILED")) {
							// Same cancel, reload and lock as the UPLOADED branch for headers that
							// have no uploaded numbers.
							String unAllocatedId = txtUnAllocatedId.getText();

							param.setUnAllocatedId(unAllocatedId);

							proc.cancelUnAllocated(param);

							List<ListUnAllocatedRecord> result = proc.selectUnAllocatedRecord(unAllocatedId);
							txtUnAllocatedNumber.setText(result.get(0).getUnallocated_number());
							txtUnAllocatedDate.setText(result.get(0).getUnallocated_date());
							txtStatus.setText(result.get(0).getStatus());

							txtItemId.setText("" + result.get(0).getItem_id());
							txtItemCode.setText(result.get(0).getItem_code());
							txtItemDescription.setText(result.get(0).getItem_description());
							txtLocationId1.setText("" + result.get(0).getLoc_src_id());
							txtLocationCode.setText(result.get(0).getLoc_src_code());
							txtLocationDesc.setText(result.get(0).getLoc_src_desc());
							txtStatus.setText(result.get(0).getStatus());

							//disabled

							uploadFile.setDisabled(true);
							btnSubmit.setDisabled(true);

						}else
						if (txtStatus.getText().equals("PROCESSED")) {
							Messagebox.show("Data yang telah di UnAllocated , tidak dapat di Cancel ",
									"PESAN PERINGATAN ",
									Messagebox.OK,
									Messagebox.EXCLAMATION);
						}else
						if (txtStatus.getText().equals("")) {
							Messagebox.show("Data belum memiliki record",
									"PESAN INFORMASI ",
									Messagebox.OK,
									Messagebox.EXCLAMATION);
						}
					}
				}
			};

		if (txtStatus.getText().equals("PROCESSED")) {
			// Processed and already cancelled headers are refused before the confirmation box is
			// shown.
			Messagebox.show("Data yang telah di UnAllocated tidak dapat di Cancel",
					"INFORMASI",
					Messagebox.OK,
					Messagebox.INFORMATION);
		}else
		if (txtStatus.getText().equals("CANCELED")) {
			Messagebox.show("Data telah di  Cancel  sebelumnya",
					"PESAN INFORMASI ",
					Messagebox.OK,
					Messagebox.INFORMATION);
		}else {
			Messagebox.show("Apakah data akan di Cancel ?",
					"PESAN PERINGATAN ",
					new Messagebox.Button[] { Messagebox.Button.YES, Messagebox.Button.NO },
					"z-msgbox z-msgbox-question", clickListener);
		}
	}

	/*************************     CLOSE DATA    *************************/

	@Listen("onClick=#close")
	public void closeUnAllocated() {
		// Buat pesan box
		EventListener<Messagebox.ClickEvent> clickListener = new EventListener<Messagebox.ClickEvent>() {

			// On YES, the listbox at "/List_UnAllocated" is reloaded with an empty filter before
			// this window is detached; that component must exist, or the setModel call fails and
			// the window stays open.
			public void onEvent(Messagebox.ClickEvent event) throws Exception {
				if (Messagebox.Button.YES.equals(event.getButton())) {
					// Lakukan tindakan yang diinginkan
					Path pathListUnAlocated = new Path("/List_UnAllocated");
					Listbox listBoxUnAlocated = (Listbox) new Path(pathListUnAlocated, "listbox").getComponent();

					Implement services = new Implement();
					List<ListUnAllocatedDetail> result = services.selectListUnAllocated("");
					listBoxUnAlocated.setModel(new ListModelList(result));
					// Detaching removes this window and its composer from the page.
					win_unallocated.detach();
				}
			}
		};
		Messagebox.show("Apakah yakin akan keluar ?","PESAN INFORMASI ",
				new Messagebox.Button[] { Messagebox.Button.YES, Messagebox.Button.NO }, "z-msgbox z-msgbox-question",
				clickListener);
	}

	/*******************************************
	 *************** UTILITY ******************/

	private boolean isCompleteUnAllocated() {

		// True only when all six item and source-location boxes hold any text; whitespace counts
		// as filled, and numeric parsing is left to Save.
		if (txtItemId.getText().equals("")) {
			return false;
		}
		if (txtItemCode.getText().equals("")) {
			return false;
		}
		if (txtItemDescription.getText().equals("")) {
			return false;
		}
		if (txtLocationId1.getText().equals("")) {
			return false;
		}
		if (txtLocationCode.getText().equals("")) {
			return false;
		}
		if (txtLocationDesc.getText().equals("")) {
			return false;
		}
		return true;
	}

	/**
	 * Requires the same six boxes as the Unallocated check plus the three destination boxes, so a
	 * Reallocated save never runs without a destination id.
	 */
	private boolean isCompleteReAllocated() {

		if (txtItemId.getText().equals("")) {
			return false;
		}
		if (txtItemCode.getText().equals("")) {
			return false;
		}
		if (txtItemDescription.getText().equals("")) {
			return false;
		}
		if (txtLocationId1.getText().equals("")) {
			return false;
		}
		if (txtLocationCode.getText().equals("")) {
			return false;
		}
		if (txtLocationDesc.getText().equals("")) {
			return false;
		}
		if (txtLocationId2.getText().equals("")) {
			return false;
		}
		if (txtLocationDest.getText().equals("")) {
			return false;
		}
		if (txtlocationDestDesc.getText().equals("")) {
			return false;
		}
		return true;
	}

    
}
