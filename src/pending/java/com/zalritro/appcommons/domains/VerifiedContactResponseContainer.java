package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

/**
 * Adds the "response" body to the shared ResponseContainer envelope.
 */
public class VerifiedContactResponseContainer extends ResponseContainer{
    @SerializedName("response")
    private VerifiedContactResponse verifiedContactResponse=new VerifiedContactResponse();

    public VerifiedContactResponse getResponse() {
        return verifiedContactResponse;
    }

    public void setResponse(VerifiedContactResponse verifiedContactResponse) {
        this.verifiedContactResponse = verifiedContactResponse;
    }
}
