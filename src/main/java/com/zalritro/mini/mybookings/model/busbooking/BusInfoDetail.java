/*
 * One bus segment of the booking payload, with trip dates and times, boarding point, operator,
 * passengers and costs; only the three nested objects are mapped through capitalised key
 * annotations.
 */
package com.zalritro.mini.mybookings.model.busbooking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BusInfoDetail implements Serializable {

    public String id;
    public String type;
    public String busPNR;
    public String status;
    /**
     * boardingTime and the trip dates and times are plain strings; nothing in this model parses
     * them.
     */
    public String boardingTime;
    public String boardingAddress;
    public String duration;
    public String origin;
    public String destination;
    public String busTicketType;
    public String name;
    public String busCategory;
    public String IdProof;
    public String tripStartDate;
    public String tripEndDate;
    public String tripStartTime;
    public String tripEndTime;

    @SerializedName("PassengerInfo")
    public PassengerInfoBase passengerInfo;

    @SerializedName("Operator")
    public OperatorDetails operatorDetails;


    @SerializedName("ItineraryCosts")
    public BusMBItineraryCost itineraryCost;
    public String eCashEarned;

}
