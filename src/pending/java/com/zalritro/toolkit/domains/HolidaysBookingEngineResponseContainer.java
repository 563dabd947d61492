/*
 * Extends ResponseContainer with one HolidaysBookingEngineResponse, which Gson reads from the JSON
 * key "response" and which holds the international and domestic holiday lists.
 */
package com.zalritro.toolkit.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.domains.ResponseContainer;

public class HolidaysBookingEngineResponseContainer extends ResponseContainer {
    @SerializedName("response")
    private HolidaysBookingEngineResponse holidaysBookingEngineResponse;

    public HolidaysBookingEngineResponse getHolidaysBookingEngineResponse() {
        return holidaysBookingEngineResponse;
    }

    public void setHolidaysBookingEngineResponse(HolidaysBookingEngineResponse holidaysBookingEngineResponse) {
        this.holidaysBookingEngineResponse = holidaysBookingEngineResponse;
    }
}
