/*
 * Journey part of a PNR status reply: train number and name, class, destination, boarding point
 * and date, each as a title/value pair so a label travels with its value.
 */
package com.zalritro.mini.train.pnr.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JourneyInfo implements Serializable {
    @SerializedName("trainNumber")
    public KeyValuePairInfo trainNumber;
    @SerializedName("trainName")
    public KeyValuePairInfo trainName;
    @SerializedName("class")
    public KeyValuePairInfo reservationClass;
    @SerializedName("reservedUpto")
    public KeyValuePairInfo reservedUpto;
    @SerializedName("boardingPoint")
    public KeyValuePairInfo boardingPoint;
    @SerializedName("boardingDate")
    public KeyValuePairInfo boardingDate;
}
