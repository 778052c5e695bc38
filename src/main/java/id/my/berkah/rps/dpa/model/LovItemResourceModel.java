/*
 * One entry of the item lookup, with id, code and description. The tests expect selectItemResource
 * with an empty keyword to return at least three entries.
 */
package id.my.berkah.rps.dpa.model;

public class LovItemResourceModel {
	
	private Integer itemId;
	private String itemCode;
	private String itemDesc;
	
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
	public String getItemDesc() {
		return itemDesc;
	}
	public void setItemDesc(String itemDesc) {
		this.itemDesc = itemDesc;
	}

}
