/*
 * Outer envelope of a PNR lookup: a status code and message from the server plus the journey and
 * passenger body. CheckPNRActivity treats code 00 as success.
 */
package com.zalritro.mini.train.pnr.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import java.io.Serializable;

public class PNRResponseContainer extends ResponseContainer implements Serializable {
    @SerializedName("statusCode")
    public String statusCode;
    @SerializedName("statusMessage")
    public String statusMessage;
    @SerializedName("response")
    public PNRInfoResponse response;
}
