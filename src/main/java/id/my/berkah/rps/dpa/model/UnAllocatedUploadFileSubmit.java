/*
 * Holds a submit request for an uploaded file: location, unallocated and incoming upload ids and
 * messages as Strings, plus an int error, with plain getters and setters. It keeps five of the
 * fields of UnAllocatedUploadFile and leaves out the file name, rows, user id, msisdn and outgoing
 * upload id.
 */
package id.my.berkah.rps.dpa.model;

public class UnAllocatedUploadFileSubmit {
	
	private int error;
	private String locId;
	private String unAllocatedId;
	private String inUploadId;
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
	public String getMessages() {
		return messages;
	}
	public void setMessages(String messages) {
		this.messages = messages;
	}
	
	
	
	
	
	
}
