/*
 * One MSISDN row of a monitoring group, as returned by Implement.selectMonitoringDpaRscMsisdn.
 * ExcelExportDpaMtr writes its nine fields in declaration order as one sheet row, and the detail
 * listbox shows the same nine values.
 */
package id.my.berkah.rps.dpa.model;

public class ListMonitoringDpaRscMsisdnParam {
	
	/**
	 * Sequence number of the row within the result. The tests expect 1 on the row holding the
	 * group's lowest MSISDN.
	 */
	private int no;
	private String msisdn;
	private String itemCode;
	private String itemDesc;
	private String packetCode;
	private String packetDesc;
	private String locationCode;
	private String locationDesc;
	/**
	 * Holds the status label, such as LAR SENT, rather than the numeric status stored in
	 * dpa_resource.
	 */
	private String status;
	
	public int getNo() {
		return no;
	}
	public void setNo(int no) {
		this.no = no;
	}
	public String getMsisdn() {
		return msisdn;
	}
	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}
	public String getItemCode() {
		return itemCode;
	}
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}
	public String getItemDesc() {
		return itemDesc;
	}
	public void setItemDesc(String itemDesc) {
		this.itemDesc = itemDesc;
	}
	public String getPacketCode() {
		return packetCode;
	}
	public void setPacketCode(String packetCode) {
		this.packetCode = packetCode;
	}
	public String getPacketDesc() {
		return packetDesc;
	}
	public void setPacketDesc(String packetDesc) {
		this.packetDesc = packetDesc;
	}
	public String getLocationCode() {
		return locationCode;
	}
	public void setLocationCode(String locationCode) {
		this.locationCode = locationCode;
	}
	public String getLocationDesc() {
		return locationDesc;
	}
	public void setLocationDesc(String locationDesc) {
		this.locationDesc = locationDesc;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}

}
