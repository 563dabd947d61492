/*
 * Response container whose "response" JSON object Gson maps into GSTDetailResponse, so the details
 * sit at response.userGstDetails in the body.
 */
package com.zalritro.login.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import java.io.Serializable;

public class GSTDetailResponseContainer extends ResponseContainer implements Serializable {

    @SerializedName("response")
    private GSTDetailResponse gstDetailResponse;

    public GSTDetailResponse getGstDetailResponse() {
        return gstDetailResponse;
    }

    public void setGstDetailResponse(GSTDetailResponse gstDetailResponse) {
        this.gstDetailResponse = gstDetailResponse;
    }
}
