/*
 * Wraps the recentBookings JSON array as a list of RecentBooking; the list is null when the key is
 * absent and is returned without copying.
 */
package com.zalritro.wearappcommon.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RecentBookingsData implements Serializable {

    @SerializedName("recentBookings")
    List<RecentBooking> recentBookings;

    public List<RecentBooking> getRecentBookings() {
        return recentBookings;
    }

    public void setRecentBookings(List<RecentBooking> recentBookings) {
        this.recentBookings = recentBookings;
    }

}
