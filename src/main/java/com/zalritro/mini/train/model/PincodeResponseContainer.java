/*
 * Response container whose JSON key "response" is deserialized by Gson into a PincodeResponse,
 * which stays null when that key is absent.
 */
package com.zalritro.mini.train.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class PincodeResponseContainer extends ResponseContainer {

    @SerializedName("response")
    public PincodeResponse pincodeResponse;

    public PincodeResponse getPincodeResponse() {
        return pincodeResponse;
    }

    public void setPincodeResponse(PincodeResponse pincodeResponse) {
        this.pincodeResponse = pincodeResponse;
    }
}
