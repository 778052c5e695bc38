/*
 * Mutable filter holding item, packet and location codes plus a status, all as strings. It selects
 * by code, whereas FindMonitoringDpaRscMsisdnParam selects by id.
 */
package id.my.berkah.rps.dpa.model;

public class FindMonitoringDpaRscParam {
	
	private String itemCode;
	private String packetCode;
	private String locationCode;
	private String status;
	
	public String getItemCode() {
		return itemCode;
	}
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}
	public String getPacketCode() {
		return packetCode;
	}
	public void setPacketCode(String packetCode) {
		this.packetCode = packetCode;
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

}
