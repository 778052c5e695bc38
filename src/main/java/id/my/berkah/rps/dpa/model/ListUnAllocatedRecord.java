/*
 * Carries one unallocated entry as a flat row for listing. It has ids for the entry, the item and
 * both locations, the entry number, date, filename and process type, and the codes, descriptions
 * and status for the item and the locations. All fields are private behind snake_case accessors
 * that mirror the field names, except getFilename and setFilename, which are camelCase. It holds
 * the fields of ListUnAllocatedDetail except process_by, and nothing here converts one class into
 * the other.
 */
package id.my.berkah.rps.dpa.model;

public class ListUnAllocatedRecord {
	/**
	 * The int ids start at 0 until they are set; the String fields start as null.
	 */
	private int unallocated_id;
	private int item_id;
	private int loc_src_id;
	private int loc_dst_id;
	private String unallocated_number;
	/**
	 * unallocated_date is a String, so the date format is whatever the caller stores.
	 */
	private String unallocated_date;
	private String filename;
	private String process_type;
	
	private String item_code;
	private String item_description;
	private String loc_src_code;
	private String loc_src_desc;
	private String loc_dst_code;
	private String loc_dst_desc;
	private String status;

	
	
	/**
	 * The filename accessors come first in the class but work like the rest, reading and writing
	 * the private field with no checks.
	 */
	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public int getUnallocated_id() {
		return unallocated_id;
	}

	public void setUnallocated_id(int unallocated_id) {
		this.unallocated_id = unallocated_id;
	}

	public int getItem_id() {
		return item_id;
	}

	public void setItem_id(int item_id) {
		this.item_id = item_id;
	}

	public int getLoc_src_id() {
		return loc_src_id;
	}

	public void setLoc_src_id(int loc_src_id) {
		this.loc_src_id = loc_src_id;
	}

	public int getLoc_dst_id() {
		return loc_dst_id;
	}

	public void setLoc_dst_id(int loc_dst_id) {
		this.loc_dst_id = loc_dst_id;
	}

	public String getUnallocated_number() {
		return unallocated_number;
	}

	public void setUnallocated_number(String unallocated_number) {
		this.unallocated_number = unallocated_number;
	}

	public String getUnallocated_date() {
		return unallocated_date;
	}

	public void setUnallocated_date(String unallocated_date) {
		this.unallocated_date = unallocated_date;
	}

	public String getProcess_type() {
		return process_type;
	}

	public void setProcess_type(String process_type) {
		this.process_type = process_type;
	}

	public String getItem_code() {
		return item_code;
	}

	public void setItem_code(String item_code) {
		this.item_code = item_code;
	}

	public String getItem_description() {
		return item_description;
	}

	public void setItem_description(String item_description) {
		this.item_description = item_description;
	}

	public String getLoc_src_code() {
		return loc_src_code;
	}

	public void setLoc_src_code(String loc_src_code) {
		this.loc_src_code = loc_src_code;
	}

	public String getLoc_src_desc() {
		return loc_src_desc;
	}

	public void setLoc_src_desc(String loc_src_desc) {
		this.loc_src_desc = loc_src_desc;
	}

	public String getLoc_dst_code() {
		return loc_dst_code;
	}

	public void setLoc_dst_code(String loc_dst_code) {
		this.loc_dst_code = loc_dst_code;
	}

	public String getLoc_dst_desc() {
		return loc_dst_desc;
	}

	public void setLoc_dst_desc(String loc_dst_desc) {
		this.loc_dst_desc = loc_dst_desc;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
	
	
}
