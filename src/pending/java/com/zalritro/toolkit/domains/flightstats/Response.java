/*
 * Gson-mapped body of a flight-status reply: disclaimer text, cache metadata, the request object,
 * an appendix, the flight status list and a success flag. Each field is reached through a plain
 * getter and setter; nothing is validated or derived.
 */
package com.zalritro.toolkit.domains.flightstats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Response {

    /**
     * Mapped from the capitalised JSON key DisclaimerMessage, unlike the camel-case keys of the
     * other fields.
     */
    @Expose
    @SerializedName("DisclaimerMessage")
    private String disclaimerMessage;
    @Expose
    @SerializedName("cache")
    private Cache cache;
    @Expose
    @SerializedName("request")
    private Request request;
    @Expose
    @SerializedName("appendix")
    private Appendix appendix;
    /**
     * Starts null, so an absent flightStatuses key makes getFlightStatuses return null rather than
     * an empty list.
     */
    @Expose
    @SerializedName("flightStatuses")
    private List<FlightStatus> flightStatuses = null;
    /**
     * Boxed Boolean that stays null when the key is missing, so check it before unboxing.
     */
    @Expose
    @SerializedName("success")
    private Boolean success;

    public String getDisclaimerMessage() {
        return disclaimerMessage;
    }

    public void setDisclaimerMessage(String disclaimerMessage) {
        this.disclaimerMessage = disclaimerMessage;
    }

    public Cache getCache() {
        return cache;
    }

    public void setCache(Cache cache) {
        this.cache = cache;
    }

    public Request getRequest() {
        return request;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    public Appendix getAppendix() {
        return appendix;
    }

    public void setAppendix(Appendix appendix) {
        this.appendix = appendix;
    }

    public List<FlightStatus> getFlightStatuses() {
        return flightStatuses;
    }

    public void setFlightStatuses(List<FlightStatus> flightStatuses) {
        this.flightStatuses = flightStatuses;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

}
