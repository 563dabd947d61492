/*
 * Wraps a recent-bookings reply. The JSON "response" object becomes a RecentBookingResponse, so
 * reaching the bookings list needs a null check at each step.
 */
package com.zalritro.wearappcommon.domain;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import java.io.Serializable;

public class RecentBookingsContainer extends ResponseContainer implements Serializable {

    @SerializedName("response")
    private RecentBookingResponse recentBookingResponse;

    public RecentBookingResponse getRecentBookingResponse() {
        return recentBookingResponse;
    }

    public void setRecentBookingResponse(RecentBookingResponse recentBookingResponse) {
        this.recentBookingResponse = recentBookingResponse;
    }
}
