package com.zalritro.appcommons.domains.flightstats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The date of a flight-status request as the service echoes it: year, month and day as sent,
 * and the date it understood from them (kept as read; no screen shows it).
 */
public class Date {
    @SerializedName("year")
    @Expose
    private String year;
    @SerializedName("month")
    @Expose
    private String month;
    @SerializedName("day")
    @Expose
    private String day;
    @SerializedName("interpreted")
    @Expose
    private String interpreted;
}
