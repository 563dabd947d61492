package com.zalritro.mini.train.pnr.model;

import com.google.gson.annotations.SerializedName;

public class PNRInfoResponse {
    @SerializedName("journey")
    public JourneyInfo journey;
    /**
     * CheckPNRActivity wraps this with Arrays.asList, which throws on a null array.
     */
    @SerializedName("status")
    public PassengerStatus[] status;
}
