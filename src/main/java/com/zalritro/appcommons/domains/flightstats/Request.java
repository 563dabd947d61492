/*
 * Holds the query parameters found inside a Response under the "request" key. Each parameter is
 * wrapped in its own nested object, and the url is kept as plain text. Gson fills the fields by
 * key name and leaves any absent one null.
 */
package com.zalritro.appcommons.domains.flightstats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Request {

    @SerializedName("airline")
    @Expose
    private Airline airline;
    @SerializedName("airport")
    @Expose
    private Airport airport;
    @SerializedName("codeType")
    @Expose
    private CodeType codeType;
    @SerializedName("date")
    @Expose
    private Date date;
    @SerializedName("extendedOptions")
    @Expose
    private ExtendedOptions extendedOptions;
    @SerializedName("flight")
    @Expose
    private Flight flight;
    /**
     * Stored as an unparsed string; nothing here checks that it is a well-formed address.
     */
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * Utc pairs the requested text with a boxed Boolean flag, so getUtc().getInterpreted() can be
     * null at either step.
     */
    @SerializedName("utc")
    @Expose
    private Utc utc;

    /**
     * Getters return the nested objects themselves, so changes made through them alter this
     * Request.
     */
    public Airline getAirline() {
        return airline;
    }

    public void setAirline(Airline airline) {
        this.airline = airline;
    }

    public Airport getAirport() {
        return airport;
    }

    public void setAirport(Airport airport) {
        this.airport = airport;
    }

    public CodeType getCodeType() {
        return codeType;
    }

    public void setCodeType(CodeType codeType) {
        this.codeType = codeType;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public ExtendedOptions getExtendedOptions() {
        return extendedOptions;
    }

    public void setExtendedOptions(ExtendedOptions extendedOptions) {
        this.extendedOptions = extendedOptions;
    }

    public Flight getFlight() {
        return flight;
    }

    public void setFlight(Flight flight) {
        this.flight = flight;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Utc getUtc() {
        return utc;
    }

    public void setUtc(Utc utc) {
        this.utc = utc;
    }

}
