package com.zalritro.cars.shuttle.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user's upcoming shuttle ride, if any: the title and message the home card shows and the
 * ride to track (null when no ride is upcoming).
 */
public class ExistingTripStatus {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("shuttle_ride")
    @Expose
    private ShuttleRide shuttleRide;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ShuttleRide getShuttleRide() {
        return shuttleRide;
    }

    public void setShuttleRide(ShuttleRide shuttleRide) {
        this.shuttleRide = shuttleRide;
    }
}
