/*
 * Holds a booking's route text, server date, result flag, error, BookingSummary, and passenger and
 * infant lists; toString prints all of them.
 */
package com.zalritro.mini.train.model;

import com.zalritro.mini.appcommon.model.ErrorResponse;

import java.util.List;

public class BookingDetails {

	public String dest;
	public String destCode;
	public String du;
	public boolean isResult;
	public String org;
	public String orgCode;
	public String serverDate;
	public String st;
	public String ttype;

    /**
     * error, paxinfo and infantinfo are package-private, so only code in this package or a
     * reflective binder can set them.
     */
    ErrorResponse error;
	public BookingSummary summary;
    List<PassengerInformation> paxinfo;
    List<InfantInformation> infantinfo;


	@Override
	public String toString() {
		return "BookingDetails{" +
				"dest='" + dest + '\'' +
				", destCode='" + destCode + '\'' +
				", du='" + du + '\'' +
				", isResult=" + isResult +
				", org='" + org + '\'' +
				", orgCode='" + orgCode + '\'' +
				", serverDate='" + serverDate + '\'' +
				", st='" + st + '\'' +
				", ttype='" + ttype + '\'' +
				", error=" + error +
				", bookingSummary=" + summary +
				", paxinfo=" + paxinfo +
				", infantinfo=" + infantinfo +
				'}';
	}
}
