/*
 * Row type for the BookedFlightSmsTable table, holding an SMS sender id, a PNR, a travel date and
 * a flight name as strings; it has no getters or setters, so ORMLite reaches the fields by
 * reflection.
 */
package com.zalritro.appcommons.domains.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

@DatabaseTable(tableName ="BookedFlightSmsTable")
public class FlightBookingSmsDetails  implements Responsible{
	
	@DatabaseField(columnName = "smsSenderId")
	private String smsSender;
	
	@DatabaseField(columnName = "bookedFlightTravelPnr")
	private String travelDatePnr;
	
	@DatabaseField(columnName = "bookedFlightTravelDate")
	private String travelDate;
	
	@DatabaseField(columnName = "flightName")
	private String flightName;
	
	
	
	/**
	 * Sets only travelDate and flightName; the sender and PNR stay null.
	 */
	public FlightBookingSmsDetails(String travelDate, String flightName) {
		this.travelDate = travelDate;
		this.flightName = flightName;
	}
	
	public FlightBookingSmsDetails() {
	}
	
	@Override
	public RequestCodes getRequestCode() {
		return null;
	}

	@Override
	public void setRequestCode(RequestCodes requestCode) {
		
	}
	
	

}
