/*
 * One passenger row of a PNR reply: its serial number and its current and original status, all
 * kept as strings.
 */
package com.zalritro.mini.train.pnr.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PassengerStatus implements Serializable {
    @SerializedName("sNo")
    public String sNo;
    @SerializedName("currentStatus")
    public String currentStatus;
    @SerializedName("originalStatus")
    public String originalStatus;
}
