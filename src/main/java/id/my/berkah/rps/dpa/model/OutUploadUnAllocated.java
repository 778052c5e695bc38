/*
 * Holds an upload id, an error and messages as three String properties, each with a plain getter
 * and setter; the fields have package access, so code in the same package can set them directly.
 */
package id.my.berkah.rps.dpa.model;

public class OutUploadUnAllocated {
	
	String outUploadId;
	String outError;
	String outMessages;
	public String getOutUploadId() {
		return outUploadId;
	}
	public void setOutUploadId(String outUploadId) {
		this.outUploadId = outUploadId;
	}
	public String getOutError() {
		return outError;
	}
	public void setOutError(String outError) {
		this.outError = outError;
	}
	public String getOutMessages() {
		return outMessages;
	}
	public void setOutMessages(String outMessages) {
		this.outMessages = outMessages;
	}
	
	

}
