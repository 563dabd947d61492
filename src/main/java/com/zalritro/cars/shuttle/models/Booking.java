/*
 * Holds one shuttle booking as decoded from JSON by Gson, with each annotated field bound to the
 * snake_case key in its @SerializedName. The nested parts (driver, stops, route, ride, pass,
 * vehicle and fare charges) are other model types filled in the same pass. The setters let code
 * build or change a booking by hand. The one method with logic derives a fare breakdown that
 * leaves out the max_ecash_redeem charge.
 */
package com.zalritro.cars.shuttle.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.cars.commons.models.Charge;

import java.util.ArrayList;
import java.util.List;

public class Booking {
    @SerializedName("calendar")
    @Expose
    private String calendar;
    @SerializedName("driver")
    @Expose
    private Driver driver;
    @SerializedName("drop_stop")
    @Expose
    private Stop dropStop;
    @SerializedName("fare_details")
    @Expose
    private List<Charge> fareDetails = null;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("map_url")
    @Expose
    private String mapUrl;
    @SerializedName("pass")
    @Expose
    private ShuttlePass pass;
    @SerializedName("pickup_stop")
    @Expose
    private Stop pickupStop;
    @SerializedName("route")
    @Expose
    private Route route;
    @SerializedName("shuttle_ride")
    @Expose
    private ShuttleRide shuttleRide;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("stops_count")
    @Expose
    private DisplayPair stopsCount;
    @SerializedName("vehicle")
    @Expose
    private Vehicle vehicle;

    public String getCalendar() {
        return calendar;
    }

    public Driver getDriver() {
        return driver;
    }

    public Stop getDropStop() {
        return dropStop;
    }

    public List<Charge> getFareDetails() {
        return fareDetails;
    }

    public String getId() {
        return id;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    public ShuttlePass getPass() {
        return pass;
    }

    public Stop getPickupStop() {
        return pickupStop;
    }

    public Route getRoute() {
        return route;
    }

    public ShuttleRide getShuttleRide() {
        return shuttleRide;
    }

    public String getStatus() {
        return status;
    }

    public DisplayPair getStopsCount() {
        return stopsCount;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public void setDriver(Driver driver) {
        this.driver = driver;
    }

    public void setDropStop(Stop dropStop) {
        this.dropStop = dropStop;
    }

    public void setFareDetails(List<Charge> fareDetails) {
        this.fareDetails = fareDetails;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMapUrl(String mapUrl) {
        this.mapUrl = mapUrl;
    }

    public void setPass(ShuttlePass pass) {
        this.pass = pass;
    }

    public void setPickupStop(Stop pickupStop) {
        this.pickupStop = pickupStop;
    }

    public void setRoute(Route route) {
        this.route = route;
    }

    public void setShuttleRide(ShuttleRide shuttleRide) {
        this.shuttleRide = shuttleRide;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStopsCount(DisplayPair stopsCount) {
        this.stopsCount = stopsCount;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    /**
     * Builds a new list and leaves fareDetails untouched, copying in the original order every
     * charge whose name is not exactly max_ecash_redeem; for charges named A, max_ecash_redeem, B
     * the result holds A and B. fareDetails must be non-null, and so must each charge's name,
     * because the loop iterates the list directly and calls equals on the name.
     */
    public List<Charge> getFareDetailsListWithoutEcashRemeem(){
        List<Charge> charges = new ArrayList<>();
        for (Charge charge: getFareDetails()) {
            if (!charge.getName().equals("max_ecash_redeem")){
                charges.add(charge);
            }
        }
        return charges;
    }
}
