/*
 * Pairs an error and messages as package-private Strings with getters and setters; both are null
 * until set.
 */
package id.my.berkah.rps.dpa.model;

public class UnAllocatedErrorMessages {
	
	String outError;
	String outMessages;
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
