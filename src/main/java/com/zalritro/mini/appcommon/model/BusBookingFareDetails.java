/*
 * Bus fare breakdown that Gson reads from onwardFare, returnFare, discount, serviceTax and total,
 * all kept as strings.
 */
package com.zalritro.mini.appcommon.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BusBookingFareDetails implements Serializable {

	@SerializedName("onwardFare")
	public String busBookingOnwardFare;
	/**
	 * The JSON key returnFare lands in busBookingRefundFare. toString labels it with that field
	 * name, not the JSON key.
	 */
	@SerializedName("returnFare")
	public String busBookingRefundFare;
	@SerializedName("discount")
	public String busBookingDiscount;
	@SerializedName("serviceTax")
	public String busBookingServiceTax;
	/**
	 * The total is stored as received, and nothing here checks it against the other amounts.
	 */
	@SerializedName("total")
	public String busBookingTotalFare;

	@Override
	public String toString() {
		return "BusBookingFareDetails{" +
				"busBookingOnwardFare='" + busBookingOnwardFare + '\'' +
				", busBookingRefundFare='" + busBookingRefundFare + '\'' +
				", busBookingDiscount='" + busBookingDiscount + '\'' +
				", busBookingServiceTax='" + busBookingServiceTax + '\'' +
				", busBookingTotalFare='" + busBookingTotalFare + '\'' +
				'}';
	}
}
