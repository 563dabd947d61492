/*
 * One cancellation rule of a bus booking. Gson reads canxString and refundAmount into two strings,
 * so any arithmetic on the amount needs parsing first.
 */
package com.zalritro.mini.appcommon.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BusBookingCanxPolicy implements Serializable {

	@SerializedName("canxString")
	public String busBookingCancellationStr;
	@SerializedName("refundAmount")
	public String busBookingRefundAmount;

	@Override
	public String toString() {
		return "BusBookingCanxPolicy{" +
				"busBookingCancellationStr='" + busBookingCancellationStr + '\'' +
				", busBookingRefundAmount='" + busBookingRefundAmount + '\'' +
				'}';
	}
}
