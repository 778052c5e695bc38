/*
 * Declares the data operations behind the unallocated upload, range and monitoring screens:
 * lookups, header insert, file check and upload, process and cancel, row counts, range creation,
 * logging and monitoring queries. Implement looks statements up by strings made of this
 * interface's qualified name plus a method name, so those strings and the names declared here must
 * stay in step.
 */
package id.my.berkah.rps.dpa.dao;

import id.my.berkah.rps.dpa.model.FindMonitoringDpaRscMsisdnParam;
import id.my.berkah.rps.dpa.model.FindMonitoringDpaRscParam;
import id.my.berkah.rps.dpa.model.FindUnAllocaated;
import id.my.berkah.rps.dpa.model.ListMonitoringDpaRscMsisdnParam;
import id.my.berkah.rps.dpa.model.ListMonitoringDpaRscParam;
import id.my.berkah.rps.dpa.model.ListUnAllocatedDetail;
import id.my.berkah.rps.dpa.model.ListUnAllocatedRecord;
import id.my.berkah.rps.dpa.model.LovItemResourceModel;
import id.my.berkah.rps.dpa.model.LovLocationModel;
import id.my.berkah.rps.dpa.model.PrmGetRowsModel;
import id.my.berkah.rps.dpa.model.RangeRow;
import id.my.berkah.rps.dpa.model.RequestListOfDetailUnAllocated;
import id.my.berkah.rps.dpa.model.UnAllocatedCancelParam;
import id.my.berkah.rps.dpa.model.UnAllocatedCheckFilename;
import id.my.berkah.rps.dpa.model.UnAllocatedHdrOnInsertParam;
import id.my.berkah.rps.dpa.model.UnAllocatedProcessedParam;
import id.my.berkah.rps.dpa.model.UnAllocatedRangeSubmit;
import id.my.berkah.rps.dpa.model.UnAllocatedUploadFile;
import id.my.berkah.rps.dpa.model.UnAllocatedUploadFileSubmit;
import id.my.berkah.rps.dpa.model.resultTotalUpload;

import java.util.List;

public interface RequestInterface {
	public List<LovItemResourceModel> selectItemResource(String param);
	public List<LovLocationModel> selectLocation (String param);
	public List<ListUnAllocatedRecord> selectUnAllocatedRecord (String param);
	/**
	 * Returns a plain Object; in Implement the matching call hands back a new parameter object
	 * that carries only the error and message.
	 */
	public Object insertUnAllocated (UnAllocatedHdrOnInsertParam param);
	/**
	 * Result is an Object carrying the error and messages read back from the check.
	 */
	public Object checkUnAllocatedFile(UnAllocatedCheckFilename param);
	public List<UnAllocatedUploadFile> uploadUnAllocatedFile(UnAllocatedUploadFile param);
	/**
	 * Returns nothing, so any outcome of the submit has to be read elsewhere, such as through
	 * getRow.
	 */
	public void uploadUnAllocatedFileSubmit(UnAllocatedUploadFileSubmit param);
	public List<RequestListOfDetailUnAllocated> selectDetailUnAllocated(String param);
	public List<UnAllocatedProcessedParam> processUnAllocated(String param);
	public List<UnAllocatedCancelParam> cancelUnAllocated(String param);
	/**
	 * Counts for an upload come back as a list of resultTotalUpload rows, not as a single number.
	 */
	public List<resultTotalUpload> getRow(PrmGetRowsModel param);
	/**
	 * A single Integer result; no rows would give null rather than zero.
	 */
	public Integer getUnAllocatedRow(Integer param);
	public List<ListUnAllocatedDetail> selectListUnAllocated(String param);
	public List<UnAllocatedRangeSubmit> insertCreateRange(UnAllocatedRangeSubmit param);
	public List<FindUnAllocaated> selectFindUnAllocated(FindUnAllocaated param);
	/**
	 * Declared with String in and String out, while Implement's getRangeRow takes a RangeRow and
	 * returns a list.
	 */
	public String getRangeRow(String param);
	public List<RangeRow> insertRangeRow(RangeRow param);
	public void logInsert(String param);
	/**
	 * The only operation here that takes no filter and lists all monitoring rows the statement
	 * returns.
	 */
	public List<ListMonitoringDpaRscParam> selectListMonitoringDpaRsc();
	public List<FindMonitoringDpaRscParam> selectFindMonitoringDpaRsc(FindMonitoringDpaRscParam param);
	public List<ListMonitoringDpaRscMsisdnParam> selectMonitoringDpaRscMsisdn(FindMonitoringDpaRscMsisdnParam param);
	/**
	 * Returns an Object that, in Implement, holds only the messages read back from the refresh
	 * call.
	 */
	public Object UnAllocatedGetRefreshStatus(UnAllocatedCheckFilename param);
}
