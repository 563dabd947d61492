/*
 * Holds six strings read by Gson from JSON: baggage, gate and terminal values for the arrival side
 * and for the departure side. Every getter returns its field as stored and every setter replaces
 * it with no checks, so each field is independent of the others.
 */
package com.zalritro.appcommons.domains.flightstats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AirportResources {

    /**
     * Typed as String, so any text the JSON holds is kept verbatim rather than converted to a
     * number; a missing key leaves it null.
     */
    @SerializedName("arrivalBaggage")
    @Expose
    private String arrivalBaggage;
    @SerializedName("arrivalGate")
    @Expose
    private String arrivalGate;
    @SerializedName("arrivalTerminal")
    @Expose
    private String arrivalTerminal;
    /**
     * The departure fields mirror the arrival ones key for key, yet nothing copies or compares
     * values between the two groups.
     */
    @SerializedName("departureBaggage")
    @Expose
    private String departureBaggage;
    @SerializedName("departureGate")
    @Expose
    private String departureGate;
    @SerializedName("departureTerminal")
    @Expose
    private String departureTerminal;

    /**
     * 
     * @return
     *     The arrivalBaggage
     */
    public String getArrivalBaggage() {
        // Returns the stored reference, possibly null, so callers that display or compare it must
        // handle the null case.
        return arrivalBaggage;
    }

    /**
     * 
     * @return
     *     The arrivalGate
     */
    public String getArrivalGate() {
        return arrivalGate;
    }

    /**
     * 
     * @return
     *     The arrivalTerminal
     */
    public String getArrivalTerminal() {
        return arrivalTerminal;
    }

    /**
     * 
     * @return
     *     The departureBaggage
     */
    public String getDepartureBaggage() {
        return departureBaggage;
    }

    /**
     * 
     * @return
     *     The departureGate
     */
    public String getDepartureGate() {
        return departureGate;
    }

    /**
     * 
     * @return
     *     The departureTerminal
     */
    public String getDepartureTerminal() {
        return departureTerminal;
    }

    /**
     * 
     * @param arrivalBaggage
     *     The arrivalBaggage
     */
    public void setArrivalBaggage(String arrivalBaggage) {
        // Accepts null, which Gson also produces for an absent key; no trimming or validation
        // happens.
        this.arrivalBaggage = arrivalBaggage;
    }

    /**
     * 
     * @param arrivalGate
     *     The arrivalGate
     */
    public void setArrivalGate(String arrivalGate) {
        this.arrivalGate = arrivalGate;
    }

    /**
     * 
     * @param arrivalTerminal
     *     The arrivalTerminal
     */
    public void setArrivalTerminal(String arrivalTerminal) {
        this.arrivalTerminal = arrivalTerminal;
    }

    /**
     * 
     * @param departureBaggage
     *     The departureBaggage
     */
    public void setDepartureBaggage(String departureBaggage) {
        this.departureBaggage = departureBaggage;
    }

    /**
     * 
     * @param departureGate
     *     The departureGate
     */
    public void setDepartureGate(String departureGate) {
        this.departureGate = departureGate;
    }

    /**
     * 
     * @param departureTerminal
     *     The departureTerminal
     */
    public void setDepartureTerminal(String departureTerminal) {
        this.departureTerminal = departureTerminal;
    }

}
