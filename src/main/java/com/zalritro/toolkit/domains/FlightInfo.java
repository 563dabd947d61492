/*
 * Gson-mapped holder for an airline's name, code, URL and contact number, with plain accessors.
 */
package com.zalritro.toolkit.domains;

import com.google.gson.annotations.SerializedName;

/**
 * this class contains the details of flight details
 *
 */
public class FlightInfo {
    @SerializedName("airLinesName")
    private String airLinesName;

    @SerializedName("airLinesCode")
    private String airLinesCode;

    @SerializedName("URL")
    private String URL;
    @SerializedName("contactNumber")
    private String contactNumber;

    /**
     * Sets only the name and contact number, so airLinesCode and URL stay null until their setters
     * run.
     */
    public FlightInfo(String airLinesName, String contactNumber) {
        this.airLinesName = airLinesName;
        this.contactNumber = contactNumber;
    }

    public String getAirLinesName() {
        return airLinesName;
    }

    public void setAirLinesName(String airLinesName) {
        this.airLinesName = airLinesName;
    }

    /**
     * Leaves all four fields null until setters or deserialization fill them.
     */
    public FlightInfo() {
    }

    public String getAirLinesCode() {
        return airLinesCode;
    }

    public void setAirLinesCode(String airLinesCode) {
        this.airLinesCode = airLinesCode;
    }

    /**
     * The field and its accessors keep the upper-case name URL, which is also its JSON key.
     */
    public String getURL() {
        return URL;
    }

    public void setURL(String uRL) {
        this.URL = uRL;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

}
