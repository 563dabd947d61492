package com.zalritro.wearappcommon.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RecentBookingResponse implements Serializable {

    /**
     * Package-private field filled by Gson reflection; it is null, not empty, when
     * "recentBookings" is absent.
     */
    @SerializedName("recentBookings")
    List<RecentBookings> recentBookingsList;

    public List<RecentBookings> getRecentBookingsList() {
        return recentBookingsList;
    }

    public void setRecentBookingsList(List<RecentBookings> recentBookingsList) {
        this.recentBookingsList = recentBookingsList;
    }
}
