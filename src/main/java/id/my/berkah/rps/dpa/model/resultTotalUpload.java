/*
 * Wraps one public String resultRow, which can be read directly or through its getter.
 */
package id.my.berkah.rps.dpa.model;

public class resultTotalUpload {
	public String resultRow;

	public String getResultRow() {
		return resultRow;
	}

	public void setResultRow(String resultRow) {
		this.resultRow = resultRow;
	}
	
	
}
