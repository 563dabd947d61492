/*
 * Maps a saved train PNR lookup to the TrainPNR table through ORMLite: the PNR number, the raw
 * result response, and the search and departure dates, with both dates kept as strings. The
 * four-argument constructor fills every field except SlNo, which the database generates on insert.
 */
package com.zalritro.toolkit.domains.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "TrainPNR")
public class TrainPNR {
	@DatabaseField(columnName = SLNO_FIELD_NAME, generatedId = true)
	private int SlNo;
	
	@DatabaseField(columnName = PNR_NUMBER_FIELD_NAME )
	private String pnrNumber;
	
	@DatabaseField(columnName = PNR_RESULT_RESPONSE_FIELD_NAME )
	private String pnrResultResponse;
	
	/**
	 * Both date columns hold text, so ordering or comparing them in a query compares strings, not
	 * calendar values.
	 */
	@DatabaseField(columnName = SEARCH_DATE_FIELD_NAME )
	private String searchDate;
	
	@DatabaseField(columnName = DEPARTURE_DATE_FIELD_NAME )
	private String departureDate;
	
	/**
	 * These names feed the annotations above and let queries name the same columns. Changing a
	 * value changes the column its field maps to.
	 */
	public static final String SLNO_FIELD_NAME = "SlNo";
	public static final String PNR_NUMBER_FIELD_NAME = "PNRNumber";
	public static final String PNR_RESULT_RESPONSE_FIELD_NAME = "PNRResultResponse";
	public static final String SEARCH_DATE_FIELD_NAME = "SearchDate";
	public static final String DEPARTURE_DATE_FIELD_NAME = "DepartureDate";

	/**
	 * ORMLite needs this no-argument constructor to build an object for each row it reads.
	 */
	public TrainPNR(){}
	public TrainPNR(String pnrNumber, String pnrResultResponse, String searchDate, String departureDate){
		this.pnrNumber = pnrNumber;
		this.pnrResultResponse = pnrResultResponse;
		this.searchDate = searchDate;
		this.departureDate = departureDate;
	}
	
	public int getSlNo() {
		return SlNo;
	}
	public void setSlNo(int slNo) {
		SlNo = slNo;
	}
	public String getPnrNumber() {
		return pnrNumber;
	}
	public void setPnrNumber(String pnrNumber) {
		this.pnrNumber = pnrNumber;
	}
	public String getSearchDate() {
		return searchDate;
	}
	public void setSearchDate(String searchDate) {
		this.searchDate = searchDate;
	}
	public String getPnrResultResponse() {
		return pnrResultResponse;
	}
	public void setPnrResultResponse(String pnrResultResponse) {
		this.pnrResultResponse = pnrResultResponse;
	}
	
	public String getDepartureDate() {
		return departureDate;
	}
	public void setDepartureDate(String departureDate) {
		this.departureDate = departureDate;
	}
	
}
