/*
 * Filter for the MSISDN query in ExcelExportDpaMtr, which sets all four fields before the call.
 * The item, packet, location and type are passed as id strings, not as codes.
 */
package id.my.berkah.rps.dpa.model;

public class FindMonitoringDpaRscMsisdnParam {
	
	private String itemId;
	private String packetId;
	private String locationId;
	private String typeId;
	
	public String getItemId() {
		return itemId;
	}
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
	public String getPacketId() {
		return packetId;
	}
	public void setPacketId(String packetId) {
		this.packetId = packetId;
	}
	public String getLocationId() {
		return locationId;
	}
	public void setLocationId(String locationId) {
		this.locationId = locationId;
	}
	public String getTypeId() {
		return typeId;
	}
	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

}
