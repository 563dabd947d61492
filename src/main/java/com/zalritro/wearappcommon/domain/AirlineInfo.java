/*
 * Holds airline details in four string fields that Gson maps to and from JSON through their
 * @SerializedName keys. It has only getters and setters, no logic, and can be built empty or from
 * a name and contact number.
 */
package com.zalritro.wearappcommon.domain;

import com.google.gson.annotations.SerializedName;

public class AirlineInfo {

    @SerializedName("airLinesName")
    private String airLinesName;

    @SerializedName("airLinesCode")
    private String airLinesCode;

    @SerializedName("contactNumber")
    private String contactNumber;

    /**
     * The JSON key is upper-case "URL" while the field is url, so the field can be renamed but
     * changing this annotation value breaks the mapping.
     */
    @SerializedName("URL")
    private String url;

    /**
     * Leaves airLinesCode and url null until their setters run.
     */
    public AirlineInfo(String airLinesName, String contactNumber) {
        super();
        this.airLinesName = airLinesName;
        this.contactNumber = contactNumber;
    }

    public AirlineInfo() {
        super();
    }

    public String getAirLinesCode() {
        return airLinesCode;
    }

    public String getAirLinesName() {
        return airLinesName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getUrl() {
        return url;
    }

    public void setAirLinesCode(String airLinesCode) {
        this.airLinesCode = airLinesCode;
    }

    public void setAirLinesName(String airLinesName) {
        this.airLinesName = airLinesName;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
