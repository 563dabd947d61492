/*
 * One seat of a confirmed bus booking. Gson reads it from the short keys sn, st and f.
 */
package com.zalritro.mini.appcommon.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BusConfirmBookingSeat implements Serializable{

	@SerializedName("sn")
	public String seatNumber;
	@SerializedName("st")
	public String seatType;
	@SerializedName("f")
	public String fare;
	/**
	 * sTax has no annotation, so Gson fills it from a JSON key named exactly sTax.
	 */
	public String sTax;

	@Override
	public String toString() {
		// Labels the first two fields seatNo and stype rather than their Java names.
		return "BusConfirmBookingSeat{" +
				"seatNo='" + seatNumber + '\'' +
				", stype='" + seatType + '\'' +
				", fare='" + fare + '\'' +
				", sTax='" + sTax + '\'' +
				'}';
	}
}
