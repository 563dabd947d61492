/*
 * Plain Gson-mapped airline record with a code, a URL, a name and a contact number, read and
 * written through getters and setters; it is not Parcelable. The two-argument constructor sets
 * only the name and contact number, leaving code and URL null until they are set. The no-arg
 * constructor leaves all four fields null.
 */
package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;

public class FlightInfo {

    @SerializedName("airLinesCode")
    private String airLinesCode;

    @SerializedName("URL")
    private String URL;

    @SerializedName("airLinesName")
    private String airLinesName;

    @SerializedName("contactNumber")
    private String contactNumber;

    public FlightInfo(String airLinesName, String contactNumber) {
        this.airLinesName = airLinesName;
        this.contactNumber = contactNumber;
    }

    public FlightInfo() {
    }

    public String getAirLinesCode() {
        return airLinesCode;
    }

    public String getURL() {
        return URL;
    }

    public String getAirLinesName() {
        return airLinesName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setAirLinesCode(String airLinesCode) {
        this.airLinesCode = airLinesCode;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public void setAirLinesName(String airLinesName) {
        this.airLinesName = airLinesName;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }
}
