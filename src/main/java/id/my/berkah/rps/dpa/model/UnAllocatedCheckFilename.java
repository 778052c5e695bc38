/*
 * Passes an un-allocated header id and file name into checkUnAllocatedFile and
 * UnAllocatedGetRefreshStatus, which fill in error and messages.
 */
package id.my.berkah.rps.dpa.model;

public class UnAllocatedCheckFilename {
	
	/**
	 * The tests see 1 when a different, uncanceled header already uses the file name, and 0
	 * otherwise.
	 */
	private int error;
	private String fileName;
	private String unAllocatedId;
	private String messages;
	
	public int getError() {
		return error;
	}
	public void setError(int error) {
		this.error = error;
	}
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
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
