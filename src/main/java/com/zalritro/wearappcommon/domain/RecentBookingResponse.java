/*
 * Holds the "recentBookings" JSON array as RecentBooking items. The field is package-private and
 * is null when the key is absent.
 */
package com.zalritro.wearappcommon.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RecentBookingResponse implements Serializable {

    @SerializedName("recentBookings")
    List<RecentBooking> recentBookingsList;

    public List<RecentBooking> getRecentBookingsList() {
        return recentBookingsList;
    }

    public void setRecentBookingsList(List<RecentBooking> recentBookingsList) {
        this.recentBookingsList = recentBookingsList;
    }
}
