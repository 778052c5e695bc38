/*
 * Carries an unallocated id and a file name as package-private Strings with plain getters and
 * setters; both are null until set.
 */
package id.my.berkah.rps.dpa.model;

public class PrmGetRowsModel {
	
	String unAllocatedId;
	String fileName;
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
	
	

}
