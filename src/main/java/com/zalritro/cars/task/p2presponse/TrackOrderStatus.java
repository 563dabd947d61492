/*
 * Models one tracking snapshot of an order as Gson reads it from JSON: a raw status, a display
 * status, an ETA, the vehicle location, a vendor tracking URL and an ongoing flag. Two derived
 * checks sit on top of these fields. isDriverAssigned passes the raw status to OrderStatusHelper,
 * and isTrackUrlAvailable tests the URL for null.
 */
package com.zalritro.cars.task.p2presponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.cars.commons.models.GTLocation;
import com.zalritro.cars.constants.OrderStatusHelper;
import com.zalritro.cars.commons.models.Eta;

public class TrackOrderStatus {

    @SerializedName("display_status")
    @Expose
    private String displayStatus;

    @SerializedName("eta")
    @Expose
    private Eta eta;

    /**
     * A primitive, so it reads false when is_ongoing is missing from the JSON.
     */
    @SerializedName("is_ongoing")
    @Expose
    private boolean isOngoing;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("vehicle_location")
    @Expose
    private GTLocation vehicleLocation;

    @SerializedName("vendor_track_url")
    @Expose
    private String vendorTrackUrl;

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * This overload takes a boolean and sets the ongoing flag, leaving the status string as it
     * was. Java picks between the two setStatus methods by the argument type, so setStatus(true)
     * changes isOngoing, not status.
     */
    public void setStatus(boolean isOngoing) {
        this.isOngoing = isOngoing;

    }

    public String getDisplayStatus() {
        return displayStatus;
    }

    public Eta getEta() {
        return eta;
    }

    public String getStatus() {
        return status;
    }

    public GTLocation getVehicleLocation() {
        return vehicleLocation;
    }

    public String getVendorTrackUrl() {
        return vendorTrackUrl;
    }

    /**
     * The answer comes wholly from OrderStatusHelper. A null status is passed to it unchanged.
     */
    public boolean isDriverAssigned() {
        return OrderStatusHelper.isDriverAssigned(getStatus());
    }

    public boolean isOngoing() {
        return isOngoing;
    }

    /**
     * Only null counts as missing, so an empty string still reports the track URL as available.
     */
    public boolean isTrackUrlAvailable() {
        return getVendorTrackUrl() != null;
    }

    public void setDisplayStatus(String displayStatus) {
        this.displayStatus = displayStatus;
    }

    public void setVehicleLocation(GTLocation vehicleLocation) {
        this.vehicleLocation = vehicleLocation;
    }

    public void setVendorTrackUrl(String vendorTrackUrl) {
        this.vendorTrackUrl = vendorTrackUrl;
    }
}
