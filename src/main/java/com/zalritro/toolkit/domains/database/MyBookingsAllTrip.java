/*
 * Maps one row of the MyBookingsAllTrip table through ORMLite, pairing a user id with a stored
 * all-trips response string. Values go in through the setters or the two-argument constructor and
 * come out through the getters. No id column is declared, so rows are told apart only by their
 * column values.
 */
package com.zalritro.toolkit.domains.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "MyBookingsAllTrip")
public class MyBookingsAllTrip {
	@DatabaseField(columnName = MYBOOKINGS_ALL_TRIP_RESPONSE)
	private String myBookingsAllTripResponse;
	
	@DatabaseField(columnName = MYBOOKING_USER_ID)
	private String myBookingUserId;
	
	/**
	 * The annotations above take their column names from these constants, and queries can use them
	 * to name the same columns.
	 */
	public static final String MYBOOKINGS_ALL_TRIP_RESPONSE = "MyBookingsAllTripResponse";
	public static final String MYBOOKING_USER_ID = "MyBookingsUserID";
	
	public void setMyBookingUserId(String myBookingUserId) {
		this.myBookingUserId = myBookingUserId;
}

public String getMyBookingUserId() {
	return myBookingUserId;
}

	
	
	
	public MyBookingsAllTrip( String myBookingsAllTripResponse,
			String myBookingUserId) {
		this.myBookingsAllTripResponse = myBookingsAllTripResponse;
		this.myBookingUserId = myBookingUserId;
	}

	/**
	 * ORMLite calls this no-argument constructor to build an object for each row it reads.
	 */
	public MyBookingsAllTrip(){
		
	}
	
	

	
	
	public String getMyBookingsAllTripResponse() {
		return myBookingsAllTripResponse;
	}

	public void setMyBookingsAllTripResponse(String myBookingsAllTripResponse) {
		this.myBookingsAllTripResponse = myBookingsAllTripResponse;
	}
	
	
}
