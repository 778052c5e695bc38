/*
 * Holds the values of one file upload for an unallocated entry: location and unallocated ids, file
 * name, row count, user id, msisdn, incoming and outgoing upload ids, messages and an int error.
 * All fields are private and reached through plain getters and setters.
 */
package id.my.berkah.rps.dpa.model;

public class UnAllocatedUploadFile {
	
	/**
	 * error defaults to 0; every other field is a String and starts as null.
	 */
	private int error;
	private String locId;
	private String unAllocatedId;
	private String fileName;
	/**
	 * rows is kept as a String, so a caller that needs the count as a number must parse it.
	 */
	private String rows;
	private String userId;
	private String msisdn;
	private String inUploadId;
	private String outUploadId;
	private String messages;
	
	public int getError() {
		return error;
	}
	public void setError(int error) {
		this.error = error;
	}
	public String getInUploadId() {
		return inUploadId;
	}
	public void setInUploadId(String inUploadId) {
		this.inUploadId = inUploadId;
	}
	public String getOutUploadId() {
		return outUploadId;
	}
	public void setOutUploadId(String outUploadId) {
		this.outUploadId = outUploadId;
	}
	public String getLocId() {
		return locId;
	}
	public void setLocId(String locId) {
		this.locId = locId;
	}
	public String getUnAllocatedId() {
		return unAllocatedId;
	}
	public void setUnAllocatedId(String unAllocatedId) {
		this.unAllocatedId = unAllocatedId;
	}
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public String getRows() {
		return rows;
	}
	public void setRows(String rows) {
		this.rows = rows;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getMsisdn() {
		return msisdn;
	}
	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}
	public String getMessages() {
		return messages;
	}
	public void setMessages(String messages) {
		this.messages = messages;
	}
	
	
	
	
	
}
