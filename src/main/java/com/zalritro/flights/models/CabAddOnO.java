/*
 * Mutable holder of departure and arrival location, city and terminal strings, plus two booleans,
 * depart and arrival. Values are set one at a time or all at once through setFields, which returns
 * the same instance so it can be chained after new CabAddOnO(). It is not Parcelable and keeps
 * Object's equals and hashCode, so AddOnParms compares these holders by reference.
 */
package com.zalritro.flights.models;

public class CabAddOnO{

    /**
     * The String fields start empty, so getters return an empty string rather than null until a
     * setter passes null.
     */
    private String departLocation="";
    private String arrivalLocation="";

    private boolean depart;
    private boolean arrival;
    private String departCity="";
    private String arrivalCity="";
    private String arrivalTerminal="";
    private String departTerminal="";

    public CabAddOnO() {
    }

    /**
     * Arguments are stored in the order given: domestic goes to depart, returnFlight goes to
     * arrival, and arrivalTerminalName comes before departTerminalName, unlike the field order.
     */
    public CabAddOnO setFields(String originLoc, String destLoc, boolean domestic, boolean returnFlight, String origincity, String destinationcity,
                               String arrivalTerminalName, String departTerminalName) {
        this.departLocation = originLoc;
        this.arrivalLocation = destLoc;
        this.depart = domestic;
        this.arrival = returnFlight;
        this.departCity = origincity;
        this.arrivalCity = destinationcity;
        this.arrivalTerminal = arrivalTerminalName;
        this.departTerminal = departTerminalName;
        return this;
    }

    public String getDepartLocation() {
        return departLocation;
    }

    public void setDepartLocation(String departLocation) {
        this.departLocation = departLocation;
    }

    public String getArrivalLocation() {
        return arrivalLocation;
    }

    public void setArrivalLocation(String arrivalLocation) {
        this.arrivalLocation = arrivalLocation;
    }

    public boolean isDepart() {
        return depart;
    }

    public void setDepart(boolean depart) {
        this.depart = depart;
    }

    public boolean isArrival() {
        return arrival;
    }

    public void setArrival(boolean arrival) {
        this.arrival = arrival;
    }

    public String getDepartCity() {
        return departCity;
    }

    public void setDepartCity(String departCity) {
        this.departCity = departCity;
    }

    public String getArrivalCity() {
        return arrivalCity;
    }

    public void setArrivalCity(String arrivalCity) {
        this.arrivalCity = arrivalCity;
    }

    public String getArrivalTerminal() {
        return arrivalTerminal;
    }

    public void setArrivalTerminal(String arrivalTerminal) {
        this.arrivalTerminal = arrivalTerminal;
    }

    public String getDepartTerminal() {
        return departTerminal;
    }

    public void setDepartTerminal(String departTerminal) {
        this.departTerminal = departTerminal;
    }

    /**
     * Lists all eight fields under the label CabAddonModel, quoting the strings and leaving the
     * booleans bare.
     */
    @Override
    public String toString() {
        return "CabAddonModel{" +
                "departLocation='" + departLocation + '\'' +
                ", arrivalLocation='" + arrivalLocation + '\'' +
                ", depart=" + depart +
                ", arrival=" + arrival +
                ", departCity='" + departCity + '\'' +
                ", arrivalCity='" + arrivalCity + '\'' +
                ", arrivalTerminal='" + arrivalTerminal + '\'' +
                ", departTerminal='" + departTerminal + '\'' +
                '}';
    }
}
