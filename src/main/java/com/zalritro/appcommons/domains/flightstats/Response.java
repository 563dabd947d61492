/*
 * Top-level shape of a parsed flight-status reply. Gson maps the JSON keys onto these fields,
 * giving a success flag, the request section, cache and appendix sections, a disclaimer and the
 * list of FlightStatus entries.
 */
package com.zalritro.appcommons.domains.flightstats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Response {

    @SerializedName("appendix")
    @Expose
    private Appendix appendix;
    @SerializedName("cache")
    @Expose
    private Cache cache;
    /**
     * The key starts with a capital D. Gson matches keys case-sensitively, so a lower-case key
     * would leave this null.
     */
    @SerializedName("DisclaimerMessage")
    @Expose
    private String disclaimerMessage;
    @SerializedName("request")
    @Expose
    private Request request;
    /**
     * Boxed Boolean, so it is null when the key is absent, and if (getSuccess()) would then throw
     * NullPointerException.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;
    /**
     * Stays null, not empty, when the reply has no flightStatuses key. The getter and setter pass
     * the same list reference in and out without copying.
     */
    @SerializedName("flightStatuses")
    @Expose
    private List<FlightStatus> flightStatuses = null;

    public Appendix getAppendix() {
        return appendix;
    }

    public void setAppendix(Appendix appendix) {
        this.appendix = appendix;
    }

    public Cache getCache() {
        return cache;
    }

    public void setCache(Cache cache) {
        this.cache = cache;
    }

    public String getDisclaimerMessage() {
        return disclaimerMessage;
    }

    public void setDisclaimerMessage(String disclaimerMessage) {
        this.disclaimerMessage = disclaimerMessage;
    }

    public Request getRequest() {
        return request;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public List<FlightStatus> getFlightStatuses() {
        return flightStatuses;
    }

    public void setFlightStatuses(List<FlightStatus> flightStatuses) {
        this.flightStatuses = flightStatuses;
    }

}
