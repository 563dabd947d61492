/*
 * Journey details of a train booking parsed by Gson. Departure and arrival are longs, the stop
 * count is an int, and everything else is text. Missing numeric keys therefore read as 0, while
 * missing text reads as null. `toString` quotes every value, numbers included, so a departure of 0
 * prints as `'0'`.
 */
package com.zalritro.mini.mybookings.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TrainJourneyDetailsMO implements Serializable {
   @SerializedName("departureDate")
    public long trainJourneyDepartureDate;
    /**
     * Despite its name, this field holds the `"arrivalDate"` value, not the departure.
     */
    @SerializedName("arrivalDate")
    public long trainJourneyDate;
    @SerializedName("journeyTime")
    public String trainJourneyTime;
    @SerializedName("trainNumber")
    public String trainJourneyTrainNo;
    @SerializedName("trainName")
    public String trainJourneyTrainName;
    @SerializedName("journeyOrigin")
    public String trainJourneyOrg;
    @SerializedName("journeyDestination")
    public String trainJourneyDest;
    @SerializedName("originCode")
    public String trainJourneyOrgCode;
    @SerializedName("destinationCode")
    public String trainJourneyDestCode;
    @SerializedName("boardingPoint")
    public String trainJourneyBoardPoint;
    @SerializedName("reservationUpto")
    public String trainJourneyResUpTo;
    @SerializedName("travellingClass")
    public String trainJourneyTravelingClass;
    @SerializedName("quota")
    public String trainJourneyQuota;
    /**
     * Distance is kept as text, so any arithmetic needs parsing first.
     */
    @SerializedName("distance")
    public String trainJourneyDistance;
    /**
     * Primitive int: an absent `"trainStopsCount"` gives 0 stops.
     */
    @SerializedName("trainStopsCount")
    public int trainJourneyStopCount;
    /**
     * These two fields have no annotation, so Gson matches the keys `"boardingTime"` and
     * `"boardingDate"`. Unlike the rest, they are left out of `toString`.
     */
    public String boardingTime;
    public String boardingDate;

    @Override
    public String toString() {
        // The longs and the int are concatenated as numbers; only the departure and arrival get
        // quotes around them.
        return "TrainJourneyDetailsMO{" +
                "trainJourneyDepartureDate='" + trainJourneyDepartureDate + '\'' +
                ", trainJourneyDate='" + trainJourneyDate + '\'' +
                ", trainJourneyTime='" + trainJourneyTime + '\'' +
                ", trainJourneyTrainNo='" + trainJourneyTrainNo + '\'' +
                ", trainJourneyTrainName='" + trainJourneyTrainName + '\'' +
                ", trainJourneyOrg='" + trainJourneyOrg + '\'' +
                ", trainJourneyDest='" + trainJourneyDest + '\'' +
                ", trainJourneyOrgCode='" + trainJourneyOrgCode + '\'' +
                ", trainJourneyDestCode='" + trainJourneyDestCode + '\'' +
                ", trainJourneyBoardPoint='" + trainJourneyBoardPoint + '\'' +
                ", trainJourneyResUpTo='" + trainJourneyResUpTo + '\'' +
                ", trainJourneyTravelingClass='" + trainJourneyTravelingClass + '\'' +
                ", trainJourneyQuota='" + trainJourneyQuota + '\'' +
                ", trainJourneyDistance='" + trainJourneyDistance + '\'' +
                ", trainJourneyStopCount=" + trainJourneyStopCount +
                '}';
    }
}
