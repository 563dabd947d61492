/*
 * Body of a PNR reply: the journey details plus an array of passenger status rows parsed from
 * JSON.
 */
package com.zalritro.mini.train.pnr.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PNRInfoResponse implements Serializable {
    @SerializedName("journey")
    public JourneyInfo journey;
    @SerializedName("status")
    public PassengerStatus[] status;
}
