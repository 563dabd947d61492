/*
 * Response container whose JSON key "response" is deserialized into a TrainSavePaxResponse.
 */
package com.zalritro.mini.train.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class ReviewItineraryResponse extends ResponseContainer{

    @SerializedName("response")
    public TrainSavePaxResponse savePaxResponse;
}
