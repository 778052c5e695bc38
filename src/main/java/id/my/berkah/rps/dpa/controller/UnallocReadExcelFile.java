/*
 * Runs on its own thread and uploads phone numbers from column A of the first sheet of an .xls
 * workbook, read with JExcel. Rows are read from row 0 until an empty cell. Each row is sent by
 * Implement.uploadUnAllocatedFile, and the upload id returned by one call is passed into the next.
 * The final upload is then submitted once with uploadUnAllocatedFileSubmit. If reading runs past
 * the last row, the catch block submits instead, so both exits lead to a single submit, while file
 * errors skip it.
 */
package id.my.berkah.rps.dpa.controller;

import id.my.berkah.rps.dpa.implement.Implement;
import id.my.berkah.rps.dpa.model.UnAllocatedUploadFile;
import id.my.berkah.rps.dpa.model.UnAllocatedUploadFileSubmit;
import id.my.berkah.util.ParameterGlobal;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

public class UnallocReadExcelFile extends Thread {

    String fileName;
    String unAllocatedId;
    /**
     * "0" goes into the first upload call; after each call it holds the id that call returned,
     * tying all rows to one upload.
     */
    String inUploadId = "0";
    String outUploadId = "0";
    Workbook workbook;
    String locId;
    private String[] global = ParameterGlobal.getParameterGlobal();
    /**
     * The user id is the sixth entry of the global parameters, read when the object is built.
     */
    String userId = global[5];

    /**
     * Only stores the inputs; nothing is read until the thread is started and run executes.
     */
    public UnallocReadExcelFile(String unAllocatedId, String fileName, String locId) {
        this.unAllocatedId = unAllocatedId;
        this.fileName = fileName;
        System.out.println("1");
        this.locId = locId;
        System.out.println(locId);
    }

    @Override
    public void run() {
        try {
            Implement proc = new Implement();
            workbook = Workbook.getWorkbook(new File(fileName));
            // Get the first sheet
            Sheet sheet = workbook.getSheet(0);
            Cell isi_cell;
            int i = 0;
            //Implementasi log
            Implement procedure = new Implement();
            procedure.logInsert("1. trace >> ");
            procedure.logInsert(fileName);
            // Ends either on an empty cell or when getCell asks for a row past the sheet's end,
            // which the catch below handles.
            while (true) {
                isi_cell = sheet.getCell(0, i); // Get cell object
                procedure.logInsert(isi_cell.getContents());
                // An empty cell stops reading, so rows after the first blank in column A are never
                // uploaded.
                if (isi_cell.getContents().equals("") || isi_cell.getContents() == null) {
                    break;
                }

                System.out.println("1");
                UnAllocatedUploadFile param = new UnAllocatedUploadFile();
                param.setFileName(fileName);
                param.setUnAllocatedId(unAllocatedId);
                // Rows are zero-based, so the first number is sent as row "0".
                param.setRows(Integer.toString(i));
                param.setMsisdn(isi_cell.getContents());
                System.out.println(isi_cell.getContents());
                param.setUserId(userId);
                param.setLocId(locId);
                param.setInUploadId(inUploadId);

                proc.uploadUnAllocatedFile(param);
                // The id returned by this call becomes the input of the next one, e.g. "0", then
                // the id from row 0, and so on.
                outUploadId = param.getOutUploadId();
                inUploadId = outUploadId;
                System.out.println("2");
                System.out.println(param.getMessages() + " Location Id : " + locId + " Jumlah Row = " + i + " upload id = " + inUploadId + " unAllocated ID" + unAllocatedId);
                i++;
            }
            procedure.logInsert("2. trace ");

            //submit upload
            UnAllocatedUploadFileSubmit submit = new UnAllocatedUploadFileSubmit();

            submit.setUnAllocatedId(unAllocatedId);
            submit.setInUploadId(inUploadId);
            submit.setLocId(locId);
            procedure.logInsert(unAllocatedId);
            procedure.logInsert(inUploadId);
            procedure.logInsert(locId);

            // Submitted once, with the last upload id, after every row is sent.
            proc.uploadUnAllocatedFileSubmit(submit);
            System.out.println("run prc : " + unAllocatedId);

            System.out.println(" out Message upload " + submit.getMessages());
            System.out.println("Allocated Id" + unAllocatedId);

        } catch (java.lang.ArrayIndexOutOfBoundsException e) {
            // Reading past the last row ends the upload; submit what was read
            Implement proc = new Implement();
            proc.logInsert("3. trace !");
            // A sheet with no rows throws on row 0 straight away, so the submit goes out with the
            // upload id still "0".
            UnAllocatedUploadFileSubmit submit = new UnAllocatedUploadFileSubmit();
            submit.setUnAllocatedId(unAllocatedId);
            submit.setInUploadId(inUploadId);
            submit.setLocId(locId);

            //Implementasi log
            Implement procedure = new Implement();
            procedure.logInsert(unAllocatedId);
            procedure.logInsert(inUploadId);
            procedure.logInsert(locId);

            proc.uploadUnAllocatedFileSubmit(submit);
            System.out.println(" out Message upload submit " + submit.getMessages());

        } catch (IOException ex) {
            // When the file cannot be opened or parsed, nothing is uploaded or submitted; the
            // error is only logged.
            Logger.getLogger(UnallocReadExcelFile.class.getName()).log(Level.SEVERE, null, ex);
        } catch (BiffException ex) {
            Logger.getLogger(UnallocReadExcelFile.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            // workbook stays null when getWorkbook failed, so it is only closed if it was opened.
            if (workbook != null) {
                workbook.close();
            }
        }
    }

}
