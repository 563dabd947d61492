package com.zalritro.train.runningstatus.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one entry of LiveTrainRunningStatus.stations. All twelve fields are Strings
 * copied from identically named JSON keys. Code, name, city and state describe the stop, and the
 * paired short-named fields sit alongside the date and status.
 */
public class Station {
    @SerializedName("acDp")
    public String acDp;
    /**
     * Coordinates arrive as text and need parsing, for example with Double.parseDouble, before any
     * map or distance use. A null or non-numeric value throws there.
     */
    @SerializedName("lon")
    public String lon;
    @SerializedName("scAr")
    public String scAr;
    @SerializedName("status")
    public String status;
    @SerializedName("state")
    public String state;
    @SerializedName("stnCode")
    public String stnCode;
    @SerializedName("acAr")
    public String acAr;
    @SerializedName("stnName")
    public String stnName;
    @SerializedName("scDp")
    public String scDp;
    @SerializedName("lat")
    public String lat;
    @SerializedName("city")
    public String city;
    @SerializedName("date")
    public String date;

    @Override
    public String toString() {
        return "Station{" +
                "acDp='" + acDp + '\'' +
                ", lon='" + lon + '\'' +
                ", scAr='" + scAr + '\'' +
                ", status='" + status + '\'' +
                ", state='" + state + '\'' +
                ", stnCode='" + stnCode + '\'' +
                ", acAr='" + acAr + '\'' +
                ", stnName='" + stnName + '\'' +
                ", scDp='" + scDp + '\'' +
                ", lat='" + lat + '\'' +
                ", city='" + city + '\'' +
                ", date='" + date + '\'' +
                '}';
    }
}
