/*
 * Serializable holder for one bus journey, filled by Gson from JSON whose keys differ from the
 * field names. Every value is a string except the nested list of cancellation policies, and
 * toString prints all twenty-one fields.
 */
package com.zalritro.mini.appcommon.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding or removing
 * fields changes it and stops previously serialized instances from being read back.
 */
public class BusBookingBusDetail implements Serializable {


	/**
	 * Gson matches the annotation strings, not the Java names. Renaming a field keeps parsing
	 * intact, but changing an annotation string does not.
	 */
	@SerializedName("source")
	public String busDetailSrc;
	@SerializedName("destination")
	public String busDetailDest;
	@SerializedName("departDate")
	public String busDetailDepartDate;
	@SerializedName("departTime")
	public String busDetailDepartTime;
	@SerializedName("journeyTime")
	public String busDetailJourneyTime;
	@SerializedName("journeyDistance")
	public String busDetailJourneyDistance;
	@SerializedName("arrivalDate")
	public String busDetailArrivalDate;
	@SerializedName("arrivalTime")
	public String busDetailArrivalTime;
	@SerializedName("operatorName")
	public String busDetailOperatorName;
	@SerializedName("busType")
	public String busDetailBusType;
	@SerializedName("boardingPoint")
	public String busDetailBoardingPoint;
	@SerializedName("seatNum")
	public String busDetailSeatNo;
	@SerializedName("pnr")
	public String busDetailPnr;
	@SerializedName("seatType")
	public String busDetailSeatType;
	@SerializedName("tktType")
	public String busDetailTktType;
	/**
	 * Each element is a BusBookingCanxPolicy, which is itself Serializable. The whole object can
	 * therefore be serialized when the list implementation supports it, as Gson's default
	 * ArrayList does.
	 */
	@SerializedName("canxPolicy")
	public List<BusBookingCanxPolicy> busBookingCanxPolicy;
	@SerializedName("dateNumber")
	public String busDetailDateNo;
	@SerializedName("month")
	public String busDetailMonth;
	/**
	 * The JSON key is exactly "weenDay". Changing it here would stop Gson from filling this field.
	 */
	@SerializedName("weenDay")
	public String busDetailSeatWeenDay;
	@SerializedName("operatorNumber")
	public String busDetailOperatorNo;
	/**
	 * The JSON key "status" lands in this field.
	 */
	@SerializedName("status")
	public String busDetailBookingStatus;


	@Override
	public String toString() {
		return "BusBookingBusDetail{" +
				"busDetailSrc='" + busDetailSrc + '\'' +
				", busDetailDest='" + busDetailDest + '\'' +
				", busDetailDepartDate='" + busDetailDepartDate + '\'' +
				", busDetailDepartTime='" + busDetailDepartTime + '\'' +
				", busDetailJourneyTime='" + busDetailJourneyTime + '\'' +
				", busDetailJourneyDistance='" + busDetailJourneyDistance + '\'' +
				", busDetailArrivalDate='" + busDetailArrivalDate + '\'' +
				", busDetailArrivalTime='" + busDetailArrivalTime + '\'' +
				", busDetailOperatorName='" + busDetailOperatorName + '\'' +
				", busDetailBusType='" + busDetailBusType + '\'' +
				", busDetailBoardingPoint='" + busDetailBoardingPoint + '\'' +
				", busDetailSeatNo='" + busDetailSeatNo + '\'' +
				", busDetailPnr='" + busDetailPnr + '\'' +
				", busDetailSeatType='" + busDetailSeatType + '\'' +
				", busDetailTktType='" + busDetailTktType + '\'' +
				", busBookingCanxPolicy=" + busBookingCanxPolicy +
				", busDetailDateNo='" + busDetailDateNo + '\'' +
				", busDetailMonth='" + busDetailMonth + '\'' +
				", busDetailSeatWeenDay='" + busDetailSeatWeenDay + '\'' +
				", busDetailOperatorNo='" + busDetailOperatorNo + '\'' +
				", busDetailBookingStatus='" + busDetailBookingStatus + '\'' +
				'}';
	}
}
