/*
 * Holds the trip and seat details of a confirmed booking: the boarding and dropping points, the
 * cities, dates and times, operator and bus type, the booked seats and the cancellation policy.
 * Short JSON keys such as dc, ac, dd and dt are mapped onto readable names. The same class is
 * reused for the trip shown in a failed payment reply. Every time, date, duration and distance is
 * kept as a string exactly as received.
 */
package com.zalritro.mini.bus.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.mini.appcommon.model.BusConfirmBookingSeat;
import com.zalritro.mini.appcommon.model.CPListContainer;

import java.io.Serializable;
import java.util.List;

public class BusConfirmBookingSeatDetail implements Serializable {

    @SerializedName("bp")
    public BusConfirmBookingBusPoint boardingPoint;

    @SerializedName("dp")
    public BusConfirmBookingDroppingPoint droppingPoint;

    @SerializedName("busid")
    public String busid;
    /**
     * buspnr has no annotation, so it is read from a JSON key of the same name.
     */
    public String buspnr;
    @SerializedName("dc")
    public String departureCity;
    @SerializedName("ac")
    public String arrivalCity;
    @SerializedName("dur")
    public String duration;
    @SerializedName("tkttype")
    public String ticketType;
    public String supplier;
    @SerializedName("dd")
    public String departureDate;
    @SerializedName("dt")
    public String departureTime;
    @SerializedName("at")
    public String arrivalTime;
    @SerializedName("ad")
    public String arrivalDate;
    @SerializedName("opId")
    public String operatorId;


    @SerializedName("opn")
    public String operatorName;
    @SerializedName("btn")
    public String busTypeName;
    @SerializedName("seats")
    public List<BusConfirmBookingSeat> seatDetail;
    @SerializedName("td")
    public String totalDistance;
    /**
     * The cancellation policy arrives under key cp and is kept in a CPListContainer.
     */
    @SerializedName("cp")
    public CPListContainer cancellationPolicyList;

}
