/*
 * Response container whose "response" JSON object Gson maps into GSTResponse; the field stays null
 * if the body has no such key.
 */
package com.zalritro.login.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class GSTResponseContainer extends ResponseContainer {

    @SerializedName("response") GSTResponse gstResponse ;


    public GSTResponse getGstResponse() {
        return gstResponse;
    }

    public void setGstResponse(GSTResponse gstResponse) {
        this.gstResponse = gstResponse;
    }
}
