/*
 * Holds a check-in result decoded by Gson from check_in_type, message, shuttle_ride_id and status,
 * and isFullCheckin tells whether the check-in type is the full one.
 */
package com.zalritro.cars.shuttle.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Checkin {
    private String TYPE_CHECKIN_FULL = "checked_in";
    @SerializedName("check_in_type")
    @Expose
    private String checkinType;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("shuttle_ride_id")
    @Expose
    private String shuttleRideId;
    @SerializedName("status")
    @Expose
    private String status;

    public String getCheckinType() {
        return checkinType;
    }

    public String getMessage() {
        return message;
    }

    public String getShuttleRideId() {
        return shuttleRideId;
    }

    public String getStatus() {
        return status;
    }

    /**
     * True only for an exact, case-sensitive match with checked_in; checkinType must be non-null
     * because equals is called on it.
     */
    public boolean isFullCheckin(){
        return getCheckinType().equals(TYPE_CHECKIN_FULL);
    }

    public void setCheckinType(String checkinType) {
        this.checkinType = checkinType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setShuttleRideId(String shuttleRideId) {
        this.shuttleRideId = shuttleRideId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
