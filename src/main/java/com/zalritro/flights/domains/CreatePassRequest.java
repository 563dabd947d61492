/*
 * Request payload made only of strings: a PNR number, passenger details, departure and arrival
 * location, code, time and terminal, instructions and flight information. Each field has a plain
 * getter and setter with no checks. Values are stored exactly as given, including null or empty
 * strings, and nothing here parses or validates them.
 */
package com.zalritro.flights.domains;

import com.zalritro.commonnetworking.commons.domains.Request;

public class CreatePassRequest extends Request {


    /**
     * The field name starts with an uppercase letter, so a serializer that maps by field name,
     * such as Gson, uses "PNRNumber" as the key.
     */
    private String PNRNumber;
    /**
     * Passenger details are a single string rather than a list, so the caller decides how several
     * passengers are combined.
     */
    private String passengerDetails;
    private String departLocation;
    /**
     * Times are plain strings; no date parsing or format check happens in this class.
     */
    private String departTime;
    /**
     * Location codes sit beside the location names and are not checked against them.
     */
    private String departLocationCode;
    private String departTerminal;
    private String arrivalLocation;
    private String arrivalTime;
    private String arrivalLocationCode;
    private String arrivalTerminal;
    private String instructions;
    private String flightInfo;

    public String getArrivalLocation() {
        return arrivalLocation;
    }

    public String getArrivalLocationCode() {
        return arrivalLocationCode;
    }

    public String getArrivalTerminal() {
        return arrivalTerminal;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getDepartLocation() {
        return departLocation;
    }

    public String getDepartLocationCode() {
        return departLocationCode;
    }

    public String getDepartTerminal() {
        return departTerminal;
    }

    public String getDepartTime() {
        return departTime;
    }

    public String getFlightInfo() {
        return flightInfo;
    }

    public String getInstructions() {
        return instructions;
    }

    public String getPNRNumber() {
        return PNRNumber;
    }

    public String getPassengerDetails() {
        return passengerDetails;
    }

    /**
     * Setters assign the argument directly, with no trimming, null check or cross-field
     * consistency check.
     */
    public void setArrivalLocation(String arrivalLocation) {
        this.arrivalLocation = arrivalLocation;
    }

    public void setArrivalLocationCode(String arrivalLocationCode) {
        this.arrivalLocationCode = arrivalLocationCode;
    }

    public void setArrivalTerminal(String arrivalTerminal) {
        this.arrivalTerminal = arrivalTerminal;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setDepartLocation(String departLocation) {
        this.departLocation = departLocation;
    }

    public void setDepartLocationCode(String departLocationCode) {
        this.departLocationCode = departLocationCode;
    }

    public void setDepartTerminal(String departTerminal) {
        this.departTerminal = departTerminal;
    }

    public void setDepartTime(String departTime) {
        this.departTime = departTime;
    }

    public void setFlightInfo(String flightInfo) {
        this.flightInfo = flightInfo;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public void setPNRNumber(String PNRNumber) {
        this.PNRNumber = PNRNumber;
    }

    public void setPassengerDetails(String passengerDetails) {
        this.passengerDetails = passengerDetails;
    }
}
