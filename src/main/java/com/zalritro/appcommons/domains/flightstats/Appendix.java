/*
 * Groups three lists that Gson fills from the JSON arrays airlines, airports and equipments,
 * holding Airline_, Airport_ and Equipment elements; getters and setters hand the list references
 * straight through.
 */
package com.zalritro.appcommons.domains.flightstats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Appendix {

    /**
     * The explicit null matches the default; it stays null when the JSON has no airlines array, so
     * iterate only after a null check.
     */
    @SerializedName("airlines")
    @Expose
    private List<Airline_> airlines = null;
    @SerializedName("airports")
    @Expose
    private List<Airport_> airports = null;
    @SerializedName("equipments")
    @Expose
    private List<Equipment> equipments = null;

    /**
     * 
     * @return
     *     The airlines
     */
    public List<Airline_> getAirlines() {
        // Returns the same list object held here, so changes made through it change this
        // container's contents.
        return airlines;
    }

    /**
     * 
     * @return
     *     The airports
     */
    public List<Airport_> getAirports() {
        return airports;
    }

    /**
     * 
     * @return
     *     The equipments
     */
    public List<Equipment> getEquipments() {
        return equipments;
    }

    /**
     * 
     * @param airlines
     *     The airlines
     */
    public void setAirlines(List<Airline_> airlines) {
        this.airlines = airlines;
    }

    /**
     * 
     * @param airports
     *     The airports
     */
    public void setAirports(List<Airport_> airports) {
        this.airports = airports;
    }

    /**
     * 
     * @param equipments
     *     The equipments
     */
    public void setEquipments(List<Equipment> equipments) {
        this.equipments = equipments;
    }

}
