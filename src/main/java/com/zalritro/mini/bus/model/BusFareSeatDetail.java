/*
 * Holds the trip summary and the selected seats for the one-way leg of a fare detail reply, along
 * with the boarding point. Cities, dates, times and duration are kept as strings.
 */
package com.zalritro.mini.bus.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.mini.appcommon.model.BusFareSeat;

import java.io.Serializable;
import java.util.List;

public class BusFareSeatDetail implements Serializable{


    @SerializedName("at")
    public String arrivalTime;
    @SerializedName("dt")
    public String departureTime;
    @SerializedName("ac")
    public String arrivalCity;
    @SerializedName("dc")
    public String departureCity;
    @SerializedName("ad")
    public String arrivalDate;
    @SerializedName("dd")
    public String departureDate;
    public String busid;
    /**
     * Two operator names are read, operatorName into this field and opn into operatorName; because
     * the keys differ, Gson loads both independently.
     */
    @SerializedName("operatorName")
    public String busOperatorName;
    @SerializedName("dur")
    public String duration;
    @SerializedName("btn")
    public String busTypeName;
    @SerializedName("opn")
    public String operatorName;
    public String opId;
    public List<BusFareSeat> seats;
    /**
     * Defaults to false and stays false when pc is missing from the reply.
     */
    public boolean pc = false;

    @SerializedName("bp")
    public BusPoint boardingPoint;
}
