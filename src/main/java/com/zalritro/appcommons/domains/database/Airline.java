package com.zalritro.appcommons.domains.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

/**
 * 
 * This is the model class which contains the airline information.
 *
 */
@DatabaseTable(tableName = "Airlines")
public class Airline implements Responsible {

    /** The AIRLINECODE . */
	@DatabaseField(columnName = "AirlineCode")
	String airlineCode;

    /** The AIRLINENAME . */
	@DatabaseField(columnName = "AirlineName")
	String airlineName;

	
	/**
	 * Gets the airline code.
	 *
	 * @return the airlineCode
	 */
	public String getAirlineCode() {
		return airlineCode;
	}
	
	/**
	 * Airline rows carry no request code, so this always returns null whatever was passed to
	 * setRequestCode.
	 */
	public RequestCodes getRequestCode() {
		return null;
	}
	
	/**
	 * Gets the airline name.
	 *
	 * @return the airlineName
	 */
	public String getAirlineName() {
		return airlineName;
	}
	
	/**
	 * Sets the airline code.
	 *
	 * @param airlineCode the airlineCode to set
	 */
	public void setAirlineCode(String airlineCode) {
		// The code is stored as given. No case or length normalisation happens here.
		this.airlineCode = airlineCode;
	}
	
	
	/**
	 * The argument is discarded, and getRequestCode keeps returning null.
	 */
	public void setRequestCode(RequestCodes requestCode) {		
	}
	
	/**
	 * Sets the airline name.
	 *
	 * @param airlineName the airlineName to set
	 */
	public void setAirlineName(String airlineName) {
		this.airlineName = airlineName;
	}
}
