package com.zalritro.train.runningstatus.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.mini.appcommon.model.ErrorResponse;

import java.util.List;

/**
 * Gson response model for train suggestions. It holds a result flag, the suggestion list and an
 * optional error, on top of ResponseContainer.
 */
public class TrainAutosuggestionResponse extends ResponseContainer {
    @SerializedName("isResult")
    public boolean isResult;

    /**
     * The JSON key "containedResp" is mapped onto this differently named field by the annotation.
     */
    @SerializedName("containedResp")
    public List<TrainAutosuggestion> trainAutosuggestionList;

    @SerializedName("error")
    public ErrorResponse errorResponse;
}
