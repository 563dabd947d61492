/*
 * Gson model for a booking reply: the JSON object under "response" fills an inner
 * ActivityBookingResponse, whose "activity" key holds the ActivityBooking, so callers read it as
 * getBookingResponse().getActivity().
 */
package com.zalritro.activities.payment;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.wearappcommon.domain.ActivityBooking;

public class BookingResponseContainer extends ResponseContainer {
    /**
     * Gson maps this field from the JSON key "response", not from the field name.
     */
    @SerializedName("response")
    private
    ActivityBookingResponse bookingResponse;

    public ActivityBookingResponse getBookingResponse() {
        return bookingResponse;
    }

    public void setBookingResponse(ActivityBookingResponse bookingResponse) {
        this.bookingResponse = bookingResponse;
    }

    public class ActivityBookingResponse {

        @SerializedName("activity")
        private ActivityBooking activity;

        public ActivityBooking getActivity() {
            return activity;
        }

        public void setActivity(ActivityBooking activity) {
            this.activity = activity;
        }

    }
}
