/*
 * Wraps a CheckBookingResponse under the JSON key "response" and adds it to whatever
 * ResponseContainer declares.
 */
package com.zalritro.wearappcommon.domain;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import java.io.Serializable;

public class CheckBookingResponseContainer extends ResponseContainer implements Serializable {

    /**
     * Null if the payload has no "response" key.
     */
    @SerializedName("response")
    private CheckBookingResponse checkBookingResponse;


    public CheckBookingResponse getCheckBookingResponse() {
        return checkBookingResponse;
    }

    public void setCheckBookingResponse(CheckBookingResponse checkBookingResponse) {
        this.checkBookingResponse = checkBookingResponse;
    }

}
