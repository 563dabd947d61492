/*
 * Extends ResponseContainer with a CheckBookingResponse read from the JSON key response; the
 * container holds no other data and adds no logic beyond the getter and setter.
 */
package com.zalritro.toolkit.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.domains.ResponseContainer;

public class CheckBookingResponseContainer extends ResponseContainer {

    @SerializedName("response")
    private CheckBookingResponse checkBookingResponse;

    public CheckBookingResponse getCheckBookingResponse() {
        return checkBookingResponse;
    }

    public void setCheckBookingResponse(CheckBookingResponse checkBookingResponse) {
        this.checkBookingResponse = checkBookingResponse;
    }
}
