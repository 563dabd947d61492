package com.zalritro.appcommons.utils;

import com.google.gson.annotations.SerializedName;

/**
 * One airline on the web check-in screen: its name, its code (which also names its logo) and the
 * airline's check-in page. The app settings send a list of these under "webCheckIn".
 */
public class WebCheckInItem {

    @SerializedName("airlineName")
    private String airlineName;

    @SerializedName("airlineCode")
    private String airlineCode;

    @SerializedName("webcheckinUrl")
    private String webcheckinUrl;

    public WebCheckInItem() {
        // for Gson
    }

    public WebCheckInItem(String airlineName, String airlineCode, String webcheckinUrl) {
        this.airlineName = airlineName;
        this.airlineCode = airlineCode;
        this.webcheckinUrl = webcheckinUrl;
    }

    public String getAirlineName() {
        return airlineName;
    }

    public String getAirlineCode() {
        return airlineCode;
    }

    /**
     * "" when the airline has no check-in page; the screen then shows it without a link.
     */
    public String getWebcheckinUrl() {
        return webcheckinUrl == null ? "" : webcheckinUrl;
    }
}
