/*
 * Public-field data holder for one trip common to all verticals, grouping its BookingMO entries
 * under shared references and dates. toString prints all eleven fields.
 */
package com.zalritro.mini.appcommon.model;

import java.util.List;

/**
 * Model Class containing allBookingsDetails common for all verticals
 */
public class AllTripsBookingMO {
	public String superPNR;
	public String bookingType;
	public List<BookingMO> bookingMOs;
	public String tripType;
	public String companyId;
	public String travelDate;
	public String productName;
	public String bookingRef;
	/**
	 * isCompleted and isRefundable are strings here, so callers compare text, not booleans.
	 */
	public String isCompleted;
	public String bookingDate;
	public String isRefundable;
	@Override
	public String toString() {
		// bookingMOs is printed through the list's own toString, which calls each BookingMO's
		// toString. A null list prints "null".
		return "AllTripsBookingMO{" +
				"bookingDate='" + bookingDate + '\'' +
				", isRefundable='" + isRefundable + '\'' +
				", bookingRef='" + bookingRef + '\'' +
				", superPNR='" + superPNR + '\'' +
				", bookingType='" + bookingType + '\'' +
				", bookingMOs=" + bookingMOs +
				", tripType='" + tripType + '\'' +
				", companyId='" + companyId + '\'' +
				", travelDate='" + travelDate + '\'' +
				", productName='" + productName + '\'' +
				", isCompleted='" + isCompleted + '\'' +
				'}';
	}
}
