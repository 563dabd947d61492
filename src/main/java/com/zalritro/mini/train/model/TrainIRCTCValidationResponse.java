/*
 * Response container whose private response field is filled by Gson from the JSON key "response"
 * and exposed through a getter and setter.
 */
package com.zalritro.mini.train.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class TrainIRCTCValidationResponse extends ResponseContainer {
    @SerializedName("response")
    private IRCTCValidationResponse response;

    public IRCTCValidationResponse getResponse() {
        return response;
    }

    public void setResponse(IRCTCValidationResponse response) {
        this.response = response;
    }
}
