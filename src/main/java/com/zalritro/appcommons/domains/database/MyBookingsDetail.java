/*
 * Caches one booking's detail response as a raw string in the MyBookingsDetail table, with the
 * user id and booking reference number as plain columns to query by. Nothing here makes the user
 * and reference pair unique, so creating the same pair twice adds a second row.
 */
package com.zalritro.appcommons.domains.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "MyBookingsDetail")
public class MyBookingsDetail {

	/**
	 * Has the same value as MyBookingsAllTrip.MYBOOKING_USER_ID, so both tables are queried by the
	 * same user id column name.
	 */
	public static final String MYBOOKING_USER_ID = "MyBookingsUserID";
	public static final String MYBOOKING_REFERENCE_NO = "ReferenceNo";
	public static final String MYBOOKING_DETAIL  = "BookingDetail";

	@DatabaseField(columnName = MYBOOKING_USER_ID)
	private String myBookingUserId;

	@DatabaseField(columnName = MYBOOKING_REFERENCE_NO)
	private String myBookingReferenceNo;

	@DatabaseField(columnName = MYBOOKING_DETAIL)
	private String myBookingDetailResponse;

	/**
	 * The argument order is user id, reference number, then response, unlike MyBookingsAllTrip,
	 * whose constructor takes the response first.
	 */
	public MyBookingsDetail(String userId,String referenceNo,String detailResponse ) {
		this.myBookingUserId = userId;
		this.myBookingReferenceNo = referenceNo;
		this.myBookingDetailResponse = detailResponse;
	}

	/**
	 * ORMLite builds objects from stored rows through this no-argument constructor.
	 */
	public MyBookingsDetail() {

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

	public void setMyBookingDetailResponse(String myBookingDetailResponse) {
		this.myBookingDetailResponse = myBookingDetailResponse;
	}

	public void setMyBookingReferenceNo(String myBookingReferenceNo) {
		this.myBookingReferenceNo = myBookingReferenceNo;
	}

	public void setMyBookingUserId(String myBookingUserId) {
		this.myBookingUserId = myBookingUserId;
	}
}
