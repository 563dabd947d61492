/*
 * Gson-mapped trip search request holding pickup details and time, drop city and time, seat count,
 * travel and trip types, a category id and three criteria lists. Every field is reached through a
 * plain getter and setter with no validation or derived values.
 */
package com.zalritro.cars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Request {

    /**
     * These fields use the boxed Integer type, so dropCityId and seats stay null when their keys
     * are absent rather than reading 0.
     */
    @SerializedName("drop_city_id")
    @Expose
    private Integer dropCityId;
    /**
     * Times are kept as raw strings, with no parsing or format check here.
     */
    @SerializedName("drop_time")
    @Expose
    private String dropTime;
    @SerializedName("pickup")
    @Expose
    private Pickup pickup;
    @SerializedName("pickup_time")
    @Expose
    private String pickupTime;
    @SerializedName("seats")
    @Expose
    private Integer seats;
    @SerializedName("travel_type")
    @Expose
    private String travelType;
    @SerializedName("trip_type")
    @Expose
    private String tripType;

    @SerializedName("yatra_category_id")
    @Expose
    private String yatraCategoryId;

    /**
     * The element type is Object, so Gson fills these lists with its generic forms: maps for JSON
     * objects, lists for arrays, Double for numbers, and String or Boolean otherwise.
     */
    @SerializedName("vehicle_criteria")
    @Expose
    private List<Object> vehicleCriteria = new ArrayList<Object>();
    @SerializedName("via_cities")
    @Expose
    private List<Object> viaCities = new ArrayList<Object>();
    /**
     * All three lists start empty, so a fresh instance or a response without the key gives an
     * empty list; the setters can still replace them with null.
     */
    @SerializedName("driver_criteria")
    @Expose
    private List<Object> driverCriteria = new ArrayList<Object>();

    public List<Object> getDriverCriteria() {
        return driverCriteria;
    }

    /**
     * @return The dropCityId
     */
    public Integer getDropCityId() {
        return dropCityId;
    }

    public String getDropTime() {
        return dropTime;
    }

    /**
     * @return The pickup
     */
    public Pickup getPickup() {
        return pickup;
    }

    /**
     * @return The pickupTime
     */
    public String getPickupTime() {
        return pickupTime;
    }

    /**
     * @return The seats
     */
    public Integer getSeats() {
        return seats;
    }

    /**
     * @return The travelType
     */
    public String getTravelType() {
        return travelType;
    }

    /**
     * @return The tripType
     */
    public String getTripType() {
        return tripType;
    }

    /**
     * @return The vehicleCriteria
     */
    public List<Object> getVehicleCriteria() {
        return vehicleCriteria;
    }

    /**
     * @return The viaCities
     */
    public List<Object> getViaCities() {
        return viaCities;
    }

    public String getYatraCategoryId() {
        return yatraCategoryId;
    }

    /**
     * Setters store the given list reference as is, so later changes the caller makes to that list
     * show through the getters.
     */
    public void setDriverCriteria(List<Object> driverCriteria) {
        this.driverCriteria = driverCriteria;
    }

    public void setDropCityId(Integer dropCityId) {
        this.dropCityId = dropCityId;
    }

    public void setDropTime(String dropTime) {
        this.dropTime = dropTime;
    }

    public void setPickup(Pickup pickup) {
        this.pickup = pickup;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    /**
     * @param seats The seats
     */
    public void setSeats(Integer seats) {
        this.seats = seats;
    }

    /**
     * @param travelType The travel_type
     */
    public void setTravelType(String travelType) {
        this.travelType = travelType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    /**
     * @param vehicleCriteria The vehicle_criteria
     */
    public void setVehicleCriteria(List<Object> vehicleCriteria) {
        this.vehicleCriteria = vehicleCriteria;
    }

    /**
     * @param viaCities The via_cities
     */
    public void setViaCities(List<Object> viaCities) {
        this.viaCities = viaCities;
    }

    public void setYatraCategoryId(String yatraCategoryId) {
        this.yatraCategoryId = yatraCategoryId;
    }

}
