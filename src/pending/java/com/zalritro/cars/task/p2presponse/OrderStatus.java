/*
 * Holds an order status parsed by Gson and sorts the raw status string into coarse states through
 * the is* checks. Only @Expose fields take part when Gson is set to skip unexposed fields. Each
 * check first rejects a null status, so an unset status matches none of the states.
 */
package com.zalritro.cars.task.p2presponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.cars.models.p2p.Place;

public class OrderStatus {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("display_status")
    private String displayStatus;

    @Expose
    @SerializedName("vehicle_location")
    private Place vehicleLocation;

    /**
     * Maps the JSON is_ongoing flag; the setter that writes it is the setStatus(boolean) overload
     * below.
     */
    @Expose
    @SerializedName("is_ongoing")
    private boolean isOngoing;

    @Expose
    @SerializedName("vendor_track_url")
    private String vendorTrackUrl;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Place getVehicleLocation() {
        return vehicleLocation;
    }

    public void setVehicleLocation(Place vehicleLocation) {
        this.vehicleLocation = vehicleLocation;
    }

    public boolean isOngoing() {
        return isOngoing;
    }

    public void setStatus(boolean isOngoing) {
        this.isOngoing = isOngoing;
    }

    public String getVendorTrackUrl() {
        return vendorTrackUrl;
    }

    public void setVendorTrackUrl(String vendorTrackUrl) {
        this.vendorTrackUrl = vendorTrackUrl;
    }

    public String getDisplayStatus() {
        return displayStatus;
    }

    public void setDisplayStatus(String displayStatus) {
        this.displayStatus = displayStatus;
    }

    /**
     * True for any one of three strings. The comparison is exact and case-sensitive, so
     * "Driver_Cancelled" gives false.
     */
    public boolean isCancelled() {
        return getStatus() != null && (getStatus().equals("driver_cancelled")
                || getStatus().equals("rider_cancelled")
                || getStatus().equals("no_drivers_available"));
    }

    public boolean isCompleted() {
        return getStatus() != null && getStatus().equals("completed");
    }

    public boolean isTripStarted() {
        return getStatus() != null && getStatus().equals("in_progress");
    }

    public boolean isPending(){
        return getStatus()!= null && getStatus().equals("pending");
    }

    /**
     * Checks only for null, so an empty URL string still counts as available.
     */
    public boolean isTrackUrlAvailable() {
        return getVendorTrackUrl() != null;
    }

    /**
     * Both driver_assigned and arriving count as assigned, so a status of arriving returns true
     * here while isTripStarted stays false.
     */
    public boolean isDriverAssigned(){
        return (getStatus() != null && (getStatus().equals("driver_assigned") || getStatus().equals("arriving")));
    }
}
