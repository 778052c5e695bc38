/*
 * Groups int ids for buId, user, item and the two locations with a process type, an int error,
 * messages and a String unallocated id, each behind a getter and setter.
 */
package id.my.berkah.rps.dpa.model;

public class UnAllocatedHdrOnInsertParam {
	
	private int buId;
	private int userId;
	private int itemId;
	private int locSrcId;
	private int locDstId;
	/**
	 * error is an int and defaults to 0 until set.
	 */
	private int error;	
	
	private String proccesType;
	/**
	 * The messages field is exposed through getMessage and setMessage, so bean-style lookups see a
	 * property named message, not messages.
	 */
	private String messages;
	private String unAllocatedId;

	
	
	public String getUnAllocatedId() {
		return unAllocatedId;
	}

	public void setUnAllocatedId(String unAllocatedId) {
		this.unAllocatedId = unAllocatedId;
	}

	public int getBuId() {
		return buId;
	}

	public void setBuId(int buId) {
		this.buId = buId;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getItemId() {
		return itemId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public int getLocSrcId() {
		return locSrcId;
	}

	public void setLocSrcId(int locSrcId) {
		this.locSrcId = locSrcId;
	}

	public int getLocDstId() {
		return locDstId;
	}

	public void setLocDstId(int locDstId) {
		this.locDstId = locDstId;
	}

	public int getError() {
		return error;
	}

	public void setError(int error) {
		this.error = error;
	}

	public String getProccesType() {
		return proccesType;
	}

	public void setProccesType(String proccesType) {
		this.proccesType = proccesType;
	}

	public String getMessage() {
		return messages;
	}

	public void setMessage(String message) {
		this.messages = message;
	}

	

}
