/*
 * Holds one flight entry from a parsed JSON reply. Gson fills the fields by reflection rather than
 * through the setters, using each @SerializedName as the JSON key; @Expose only matters if the
 * Gson instance is built to skip unannotated fields. Codes, the flight number and the status stay
 * as raw strings or boxed numbers. Times, dates, delays and equipment sit in their own nested
 * objects, including the OperationalTimes reached through getOperationalTimes. Response carries a
 * list of these entries, and nothing here validates them, so any field whose key is absent stays
 * null.
 */
package com.zalritro.appcommons.domains.flightstats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlightStatus {

    /**
     * The JSON key is in snake case while every other key here is camel case. Gson matches keys
     * exactly, so the annotation, not the field name, has to follow the incoming spelling.
     */
    @SerializedName("air_position")
    @Expose
    private String airPosition;
    @SerializedName("airportResources")
    @Expose
    private AirportResources airportResources;
    @SerializedName("arrivalAirportFsCode")
    @Expose
    private String arrivalAirportFsCode;
    @SerializedName("arrivalDate")
    @Expose
    private ArrivalDate arrivalDate;
    @SerializedName("carrierFsCode")
    @Expose
    private String carrierFsCode;
    @SerializedName("delays")
    @Expose
    private Delays delays;
    @SerializedName("departureAirportFsCode")
    @Expose
    private String departureAirportFsCode;
    @SerializedName("departureDate")
    @Expose
    private DepartureDate departureDate;
    @SerializedName("flightDurations")
    @Expose
    private FlightDurations flightDurations;
    @SerializedName("flightEquipment")
    @Expose
    private FlightEquipment flightEquipment;
    /**
     * Boxed so that a missing key leaves null; unboxing it into an int without a null check throws
     * NullPointerException.
     */
    @SerializedName("flightId")
    @Expose
    private Integer flightId;
    @SerializedName("flightNumber")
    @Expose
    private String flightNumber;
    @SerializedName("operationalTimes")
    @Expose
    private OperationalTimes operationalTimes;
    @SerializedName("schedule")
    @Expose
    private Schedule schedule;
    /**
     * Kept as the raw string from the reply; no set of allowed values is checked here.
     */
    @SerializedName("status")
    @Expose
    private String status;

    // Takes no fields over from the given status.
    public FlightStatus(FlightStatus status) {
    }

    /**
     * Gson uses a no-argument constructor when one exists, so instances it builds start with every
     * field null until the parsed keys are assigned.
     */
    public FlightStatus() {
    }

    public String getAirPosition() {
        return airPosition;
    }

    public void setAirPosition(String airPosition) {
        this.airPosition = airPosition;
    }

    /**
     * This getter, like the other object-typed getters, hands back the stored object itself rather
     * than a copy, so changes made through it show up in this FlightStatus.
     */
    public AirportResources getAirportResources() {
        return airportResources;
    }

    public void setAirportResources(AirportResources airportResources) {
        this.airportResources = airportResources;
    }

    public String getArrivalAirportFsCode() {
        return arrivalAirportFsCode;
    }

    public void setArrivalAirportFsCode(String arrivalAirportFsCode) {
        this.arrivalAirportFsCode = arrivalAirportFsCode;
    }

    public ArrivalDate getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(ArrivalDate arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public String getCarrierFsCode() {
        return carrierFsCode;
    }

    public void setCarrierFsCode(String carrierFsCode) {
        this.carrierFsCode = carrierFsCode;
    }

    public Delays getDelays() {
        return delays;
    }

    public void setDelays(Delays delays) {
        this.delays = delays;
    }

    public String getDepartureAirportFsCode() {
        return departureAirportFsCode;
    }

    public void setDepartureAirportFsCode(String departureAirportFsCode) {
        this.departureAirportFsCode = departureAirportFsCode;
    }

    public DepartureDate getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(DepartureDate departureDate) {
        this.departureDate = departureDate;
    }

    public FlightDurations getFlightDurations() {
        return flightDurations;
    }

    public void setFlightDurations(FlightDurations flightDurations) {
        this.flightDurations = flightDurations;
    }

    public FlightEquipment getFlightEquipment() {
        return flightEquipment;
    }

    public void setFlightEquipment(FlightEquipment flightEquipment) {
        this.flightEquipment = flightEquipment;
    }

    public Integer getFlightId() {
        return flightId;
    }

    public void setFlightId(Integer flightId) {
        this.flightId = flightId;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public OperationalTimes getOperationalTimes() {
        return operationalTimes;
    }

    public void setOperationalTimes(OperationalTimes operationalTimes) {
        this.operationalTimes = operationalTimes;
    }

    public Schedule getSchedule() {
        return schedule;
    }

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
