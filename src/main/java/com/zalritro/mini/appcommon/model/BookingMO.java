/*
 * Public fields hold one booking's details, from route, dates and traveller counts to hotel, train
 * and bus specifics.
 */
package com.zalritro.mini.appcommon.model;

/**
 * Model Class containing booking details for particular booking
 */
public class BookingMO  {
	public boolean isHoldForFree;
	public String numberOfStops;
	public String sourceCity;
	public String startDate;
	public boolean isCancelRequestSent;
	public String destinationCity;
	public String clazz;
	public String price;
	public String endDate;
	public String hotelName;
	public String trainPNR;
	public String numberOfTravellers;
	public boolean isRefundable;
	public String numberOfRooms;
	public String trainNo;
	public String trainName;
	public String busOperator;

	@Override
	public String toString() {
		// Prints eleven of the seventeen fields. price, hotelName, trainPNR, trainNo, trainName
		// and busOperator do not appear in the output. Booleans are quoted like strings, for
		// example isRefundable='true'.
		return "BookingMO{" +
				"startDate='" + startDate + '\'' +
				", destinationCity='" + destinationCity + '\'' +
				", isRefundable='" + isRefundable + '\'' +
				", numberOfTravellers='" + numberOfTravellers + '\'' +
				", sourceCity='" + sourceCity + '\'' +
				", numberOfRooms='" + numberOfRooms + '\'' +
				", numberOfStops='" + numberOfStops + '\'' +
				", endDate='" + endDate + '\'' +
				", isCancelRequestSent='" + isCancelRequestSent + '\'' +
				", clazz='" + clazz + '\'' +
				", isHoldForFree='" + isHoldForFree + '\'' +
				'}';
	}
}
