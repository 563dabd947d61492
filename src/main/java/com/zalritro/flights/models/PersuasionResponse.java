/*
 * Payload of a persuasion call that Gson fills from two JSON keys: a list of PersuasionModel
 * entries and a fare predictor result. PersuasionResponseContainer holds it under "response".
 */
package com.zalritro.flights.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PersuasionResponse implements Serializable {

    /**
     * Filled from the JSON key "persuasionResp"; it stays null when the key is absent, so callers
     * need to check before iterating.
     */
    @SerializedName("persuasionResp")
    private List<PersuasionModel> persuasionModelList;

    /**
     * Filled from "farePredictorResp"; either part of the response can be missing without
     * affecting the other.
     */
    @SerializedName("farePredictorResp")
    private FarePredictorResponse farePredictorResponse;

    public FarePredictorResponse getFarePredictorResponse() {
        return farePredictorResponse;
    }

    public List<PersuasionModel> getPersuasionModelList() {
        return persuasionModelList;
    }

    public void setFarePredictorResponse(FarePredictorResponse farePredictorResponse) {
        this.farePredictorResponse = farePredictorResponse;
    }

    public void setPersuasionModelList(List<PersuasionModel> persuasionModelList) {
        this.persuasionModelList = persuasionModelList;
    }
}
