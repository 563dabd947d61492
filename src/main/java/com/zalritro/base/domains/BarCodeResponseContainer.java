/*
 * Gson target that reads the "response" member of a reply into a BarCodeResponse, next to the
 * fields inherited from ResponseContainer.
 */
package com.zalritro.base.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class BarCodeResponseContainer extends ResponseContainer{

    @SerializedName("response")
    private BarCodeResponse barCodeResponse;

    public BarCodeResponse getBarCodeResponse() {
        return barCodeResponse;
    }

    public void setBarCodeResponse(BarCodeResponse barCodeResponse) {
        this.barCodeResponse = barCodeResponse;
    }
}
