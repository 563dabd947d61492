/*
 * Maps one row of the MyBookingsDetail table through ORMLite, holding a user id, a booking
 * reference number and a booking detail response as plain strings. Like MyBookingsAllTrip it
 * declares no id column, and its user id column has the same name, MyBookingsUserID, so both
 * tables can be filtered by that one column name.
 */
package com.zalritro.toolkit.domains.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName="MyBookingsDetail")
public class MyBookingsDetail{
	@DatabaseField(columnName=MYBOOKING_USER_ID)
	private String myBookingUserId;
	@DatabaseField(columnName=MYBOOKING_REFERENCE_NO)
	private String myBookingReferenceNo;
	@DatabaseField(columnName=MYBOOKING_DETAIL)
	private String myBookingDetailResponse;
	
	/**
	 * These constants fill the annotations above, which accept only compile-time constants, and
	 * give queries the same column names.
	 */
	public static final String MYBOOKING_USER_ID ="MyBookingsUserID";
	public static final String MYBOOKING_REFERENCE_NO ="ReferenceNo";
	public static final String MYBOOKING_DETAIL ="BookingDetail";
	
	public MyBookingsDetail(String myBookingUserId, String myBookingReferenceNo, String myBookingDetailResponse){
		this.myBookingUserId = myBookingUserId;
		this.myBookingReferenceNo = myBookingReferenceNo;
		this.myBookingDetailResponse = myBookingDetailResponse;
	}
	
	/**
	 * ORMLite calls this no-argument constructor to build an object for each row it reads.
	 */
	public MyBookingsDetail(){
		
	}

	public String getMyBookingDetailResponse() {
		return myBookingDetailResponse;
	}

	public String getMyBookingReferenceNo() {
		return myBookingReferenceNo;
	}

	public String getMyBookingUserId() {
		return myBookingUserId;
	}

	public void setMyBookingUserId(String myBookingUserId) {
		this.myBookingUserId = myBookingUserId;
	}

	public void setMyBookingReferenceNo(String myBookingReferenceNo) {
		this.myBookingReferenceNo = myBookingReferenceNo;
	}

	public void setMyBookingDetailResponse(String myBookingDetailResponse) {
		this.myBookingDetailResponse = myBookingDetailResponse;
	}

	
	
}
