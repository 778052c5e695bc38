package id.my.berkah.rps.dpa.model;

/**
 * Holds one range submission: location, item and unallocated ids plus msisdnFrom and msisdnTo
 * bounds, all as Strings, alongside messages and an int error.
 */
public class UnAllocatedRangeSubmit {
	
	/**
	 * The fields are public, so they can be set directly as well as through the setters. The ids
	 * are Strings, not ints, so no numeric check applies to them.
	 */
	public String locId;
	public String itemId;
	public String unAllocatedId;
	public String msisdnFrom;
	public String msisdnTo;
	public String messages;
	public int error;
	
	public String getMsisdnFrom() {
		return msisdnFrom;
	}
	public void setMsisdnFrom(String msisdnFrom) {
		this.msisdnFrom = msisdnFrom;
	}
	public String getMsisdnTo() {
		return msisdnTo;
	}
	public void setMsisdnTo(String msisdnTo) {
		this.msisdnTo = msisdnTo;
	}
	public String getMessages() {
		return messages;
	}
	public void setMessages(String messages) {
		this.messages = messages;
	}
	public String getLocId() {
		return locId;
	}
	public void setLocId(String locId) {
		this.locId = locId;
	}
	public int getError() {
		return error;
	}
	public void setError(int error) {
		this.error = error;
	}
	public String getUnAllocatedId() {
		return unAllocatedId;
	}
	public void setUnAllocatedId(String unAllocatedId) {
		this.unAllocatedId = unAllocatedId;
	}
	public String getItemId() {
		return itemId;
	}
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
	
	

}
