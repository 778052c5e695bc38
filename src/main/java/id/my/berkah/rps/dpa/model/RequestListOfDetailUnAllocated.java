/*
 * Describes one detail line of an unallocated entry: the block range as BLOCK_FROM and BLOCK_TO
 * Strings, and the detail id, header id, line number and quantity as ints.
 */
package id.my.berkah.rps.dpa.model;

public class RequestListOfDetailUnAllocated {
	
	public String BLOCK_FROM;
	public String BLOCK_TO;
	/**
	 * The int fields default to 0, so an unset line number or quantity reads as 0.
	 */
	public int unallocated_dtl_ID;
	public int unallocated_ID;
	public int LINE_NO;
	public int QTY;
	
	
	public String getBLOCK_FROM() {
		return BLOCK_FROM;
	}
	/**
	 * Each setter parameter differs from its field only in case, so it does not shadow the field,
	 * and the assignment writes the field without this.
	 */
	public void setBLOCK_FROM(String bLOCK_FROM) {
		BLOCK_FROM = bLOCK_FROM;
	}
	public String getBLOCK_TO() {
		return BLOCK_TO;
	}
	public void setBLOCK_TO(String bLOCK_TO) {
		BLOCK_TO = bLOCK_TO;
	}
	public int getUnallocated_dtl_ID() {
		return unallocated_dtl_ID;
	}
	public void setUnallocated_dtl_ID(int unallocated_dtl_ID) {
		this.unallocated_dtl_ID = unallocated_dtl_ID;
	}
	public int getUnallocated_ID() {
		return unallocated_ID;
	}
	public void setUnallocated_ID(int unallocated_ID) {
		this.unallocated_ID = unallocated_ID;
	}
	public int getLINE_NO() {
		return LINE_NO;
	}
	public void setLINE_NO(int lINE_NO) {
		LINE_NO = lINE_NO;
	}
	public int getQTY() {
		return QTY;
	}
	public void setQTY(int qTY) {
		QTY = qTY;
	}
	
	
}
