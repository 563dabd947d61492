/*
 * Holds one country entry (code, display name and an integer serial number) as a plain bean that
 * Gson fills from the JSON keys countryCode, countryName and slNo.
 */
package com.zalritro.utilities.domains;

import com.google.gson.annotations.SerializedName;

public class CountryCodes {

    @SerializedName("countryCode")
    private String countryCode;
    @SerializedName("countryName")
    private String countryName;
    /**
     * Stays 0 when the slNo key is absent from the JSON.
     */
    @SerializedName("slNo")
    private int slNo;

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public int getSlNo() {
        return slNo;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setSlNo(int slNo) {
        this.slNo = slNo;
    }
}
