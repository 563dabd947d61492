package com.zalritro.mini.train.pnr.model;

import com.google.gson.annotations.SerializedName;

/**
 * One status row as sent; all three fields stay strings.
 */
public class PassengerStatus {
    @SerializedName("sNo")
    public String sNo;
    @SerializedName("currentStatus")
    public String currentStatus;
    @SerializedName("originalStatus")
    public String originalStatus;
}
