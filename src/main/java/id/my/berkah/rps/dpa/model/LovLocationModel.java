/*
 * One entry of the location lookup. In the tests, keyword SBY returns Gudang Surabaya as the first
 * description, and an empty keyword returns at least three entries.
 */
package id.my.berkah.rps.dpa.model;

public class LovLocationModel {
	
	private Integer locationId;
	private String locationCode;
	private String locationDesc;
	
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
	public String getLocationDesc() {
		return locationDesc;
	}
	public void setLocationDesc(String locationDesc) {
		this.locationDesc = locationDesc;
	}

}
