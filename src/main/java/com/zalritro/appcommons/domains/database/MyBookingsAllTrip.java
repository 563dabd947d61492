/*
 * Caches a user's whole all-trips response as one raw JSON string in the MyBookingsAllTrip table,
 * next to the user id it belongs to. The public constants name the two columns, so queries can use
 * them instead of repeating the literals. The table has no id field, so rows are found by querying
 * the user id column.
 */
package com.zalritro.appcommons.domains.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "MyBookingsAllTrip")
public class MyBookingsAllTrip {

	public static final String MYBOOKINGS_ALL_TRIP_RESPONSE = "MyBookingsAllTripResponse";
	public static final String MYBOOKING_USER_ID = "MyBookingsUserID";
	
	@DatabaseField(columnName = MYBOOKING_USER_ID)
	private String myBookingUserId;
	
	@DatabaseField(columnName = MYBOOKINGS_ALL_TRIP_RESPONSE)
	private String myBookingsAllTripResponse;
	
	/**
	 * Takes the JSON response first and the user id second; swapping the arguments would store the
	 * id as the response.
	 */
	public MyBookingsAllTrip(String jsonResponse, String userId){
		this.myBookingsAllTripResponse = jsonResponse;
		this.myBookingUserId = userId; 
	}
	
	public MyBookingsAllTrip(){
		
	}

	public String getMyBookingUserId() {
		return myBookingUserId;
	}

	public String getMyBookingsAllTripResponse() {
		return myBookingsAllTripResponse;
	}

	public void setMyBookingUserId(String myBookingUserId) {
		this.myBookingUserId = myBookingUserId;
	}

	public void setMyBookingsAllTripResponse(String myBookingsAllTripResponse) {
		this.myBookingsAllTripResponse = myBookingsAllTripResponse;
	}
}
