/*
 * Holds the search filters for an unallocated lookup as eight String fields, each with a getter
 * and setter. The fields are public, so callers can read or assign them directly or through the
 * accessors; both routes touch the same field, and a filter that is never set stays null.
 */
package id.my.berkah.rps.dpa.model;

public class FindUnAllocaated {
	public String allocatedNumber;
	/**
	 * The date range bounds are plain Strings, so nothing here checks their format or that
	 * allocatedDateFrom comes before allocatedDateTo.
	 */
	public String allocatedDateFrom;
	public String allocatedDateTo;
	public String status;
	
	public String processType;
	public String itemResource;
	public String locationCode;
	public String locationDest;

	public String getAllocatedNumber() {
		return allocatedNumber;
	}

	public void setAllocatedNumber(String allocatedNumber) {
		this.allocatedNumber = allocatedNumber;
	}

	public String getAllocatedDateFrom() {
		return allocatedDateFrom;
	}

	public void setAllocatedDateFrom(String allocatedDateFrom) {
		this.allocatedDateFrom = allocatedDateFrom;
	}

	public String getAllocatedDateTo() {
		return allocatedDateTo;
	}

	public void setAllocatedDateTo(String allocatedDateTo) {
		this.allocatedDateTo = allocatedDateTo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getProcessType() {
		return processType;
	}

	public void setProcessType(String processType) {
		this.processType = processType;
	}

	public String getItemResource() {
		return itemResource;
	}

	public void setItemResource(String itemResource) {
		this.itemResource = itemResource;
	}

	public String getLocationCode() {
		return locationCode;
	}

	public void setLocationCode(String locationCode) {
		this.locationCode = locationCode;
	}

	public String getLocationDest() {
		return locationDest;
	}

	public void setLocationDest(String locationDest) {
		this.locationDest = locationDest;
	}
	
	
	
	
	
}
