/*
 * Wraps a single private String unallocated id behind a getter and setter; it is null until set.
 */
package id.my.berkah.rps.dpa.model;

public class RangeRow {
	private String unAllocatedId;
	public String getUnAllocatedId() {
		return unAllocatedId;
	}
	public void setUnAllocatedId(String unAllocatedId) {
		this.unAllocatedId = unAllocatedId;
	}
	
	

}
