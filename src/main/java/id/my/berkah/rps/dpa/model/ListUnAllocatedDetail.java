/*
 * Carries one unallocated entry as a flat row. It has int ids for the entry, the item and the
 * source and destination locations, plus the entry number, date, process type, codes,
 * descriptions, status, process_by and filename. Every field is private and reached only through
 * snake_case getters and setters named after the fields, so any bean-style mapping sees property
 * names such as unallocated_id rather than camelCase ones. It has the same fields as
 * ListUnAllocatedRecord plus process_by.
 */
package id.my.berkah.rps.dpa.model;

public class ListUnAllocatedDetail {
	/**
	 * The four int ids default to 0 when never set, so this class alone cannot tell an id of 0
	 * from one that was never loaded.
	 */
	private int unallocated_id;
	private int item_id;
	private int loc_src_id;
	private int loc_dst_id;
	private String unallocated_number;
	/**
	 * The date is held as a String; nothing here parses it or checks its format.
	 */
	private String unallocated_date;
	private String process_type;
	
	private String item_code;
	private String item_description;
	private String loc_src_code;
	private String loc_src_desc;
	private String loc_dst_code;
	private String loc_dst_desc;
	private String status;
	/**
	 * process_by and filename are plain Strings with no checks; a row that was never given them
	 * returns null from their getters.
	 */
	private String process_by;
	private String filename;
	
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
	public String getProcess_by() {
		return process_by;
	}
	public void setProcess_by(String process_by) {
		this.process_by = process_by;
	}
	public String getFilename() {
		return filename;
	}
	public void setFilename(String filename) {
		this.filename = filename;
	}
	
	
	
}
