/*
 * Adds a BookingsContainer, read from the JSON response key, to what ResponseContainer carries,
 * and marks the whole response as Serializable for Java serialization.
 */
package com.zalritro.wearappcommon.domain;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import java.io.Serializable;

public class MyBookingsResponse extends ResponseContainer implements Serializable{

    @SerializedName("response")
    private BookingsContainer response;

    public BookingsContainer getResponse() {
        return response;
    }

    public void setResponse(BookingsContainer response) {
        this.response = response;
    }
}
