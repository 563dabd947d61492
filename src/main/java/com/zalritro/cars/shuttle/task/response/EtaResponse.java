/*
 * Holds one stop's arrival estimate as parsed by Gson, mapping the JSON keys stop_id and eta onto
 * a stop identifier and a DisplayPair, with plain getters and setters.
 */
package com.zalritro.cars.shuttle.task.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.cars.shuttle.models.DisplayPair;

public class EtaResponse {
    @SerializedName("stop_id")
    @Expose
    private String stopId;
    @SerializedName("eta")
    @Expose
    private DisplayPair eta;

    public DisplayPair getEta() {
        return eta;
    }

    public String getStopId() {
        return stopId;
    }

    public void setEta(DisplayPair eta) {
        this.eta = eta;
    }

    public void setStopId(String stopId) {
        this.stopId = stopId;
    }
}
