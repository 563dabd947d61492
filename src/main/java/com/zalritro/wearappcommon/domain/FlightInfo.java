/*
 * Holds an airline's name, code, contact number and URL, parsed from JSON. The no-argument
 * constructor leaves every field null for Gson to fill. The two-argument constructor sets only the
 * name and contact number.
 */
package com.zalritro.wearappcommon.domain;

import com.google.gson.annotations.SerializedName;

public class FlightInfo {
    @SerializedName("airLinesName")
    private String airLinesName;

    @SerializedName("airLinesCode")
    private String airLinesCode;

    @SerializedName("contactNumber")
    private String contactNumber;

    /**
     * The JSON key is upper case "URL", and Gson matches keys case-sensitively.
     */
    @SerializedName("URL")
    private String URL;

    /**
     * airLinesCode and URL stay null when this constructor is used.
     */
    public FlightInfo(String airLinesName, String contactNumber) {
        this.airLinesName = airLinesName;
        this.contactNumber = contactNumber;
    }

    public FlightInfo() {
    }

    public String getAirLinesName() {
        return airLinesName;
    }

    public void setAirLinesName(String airLinesName) {
        this.airLinesName = airLinesName;
    }

    public String getAirLinesCode() {
        return airLinesCode;
    }

    public void setAirLinesCode(String airLinesCode) {
        this.airLinesCode = airLinesCode;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }
}
