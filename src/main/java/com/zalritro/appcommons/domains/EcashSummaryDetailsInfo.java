package com.zalritro.appcommons.domains;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

/**
 * The answer to getEcashTransactions.htm: the envelope plus the user's eCash transactions under
 * "response" (Response: transactions, status, responseMsg).
 */
public class EcashSummaryDetailsInfo extends ResponseContainer {

    @Expose
    @SerializedName("response")
    private Response response;

    public Response getResponse() {
        return response;
    }
}
