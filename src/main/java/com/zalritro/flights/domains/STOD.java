/*
 * Holds settings that Gson maps from the JSON keys named on each field, and is Serializable so it
 * can be passed along as one object. The four text values stay null when their key is absent,
 * while timeout, a primitive int, stays 0.
 */
package com.zalritro.flights.domains;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class STOD implements Serializable{

    /**
     * pricingtime and currentTime are kept as the raw strings from the JSON; nothing in this class
     * parses them.
     */
    @SerializedName("pricingtime")
    private String pricingtime;

    @SerializedName("timeout")
    private int timeout;

    @SerializedName("pricingUrl")
    private String pricingUrl;

    @SerializedName("searchUrl")
    private String searchUrl;

    @SerializedName("currentTime")
    private String currentTime;

    public String getCurrentTime() {
        return currentTime;
    }

    public String getPricingUrl() {
        return pricingUrl;
    }

    public String getPricingtime() {
        return pricingtime;
    }

    public String getSearchUrl() {
        return searchUrl;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setPricingUrl(String pricingUrl) {
        this.pricingUrl = pricingUrl;
    }

    public void setPricingtime(String pricingtime) {
        this.pricingtime = pricingtime;
    }

    public void setSearchUrl(String searchUrl) {
        this.searchUrl = searchUrl;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
