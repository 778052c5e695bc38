/*
 * One row of the monitoring count list: a resource group keyed by item, packet and location, with
 * its status label and resource count. The ids are Integer, so they can be null, and they sit
 * beside the codes that are displayed.
 */
package id.my.berkah.rps.dpa.model;

public class ListMonitoringDpaRscParam {
	
	private Integer itemId;
	private String itemCode;
	private Integer packetId;
	private String packetCode;
	private Integer locationId;
	private String locationCode;
	private String status;
	/**
	 * Number of MSISDNs in the group. For example, a location with three resources at status
	 * AVAILABLE shows the row ending in |AVAILABLE|3.
	 */
	private Integer qty;
	
	public Integer getItemId() {
		return itemId;
	}
	public void setItemId(Integer itemId) {
		this.itemId = itemId;
	}
	public String getItemCode() {
		return itemCode;
	}
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}
	public Integer getPacketId() {
		return packetId;
	}
	public void setPacketId(Integer packetId) {
		this.packetId = packetId;
	}
	public String getPacketCode() {
		return packetCode;
	}
	public void setPacketCode(String packetCode) {
		this.packetCode = packetCode;
	}
	public Integer getLocationId() {
		return locationId;
	}
	public void setLocationId(Integer locationId) {
		this.locationId = locationId;
	}
	public String getLocationCode() {
		return locationCode;
	}
	public void setLocationCode(String locationCode) {
		this.locationCode = locationCode;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public Integer getQty() {
		return qty;
	}
	public void setQty(Integer qty) {
		this.qty = qty;
	}

}
