/*
 * Extends the shared ResponseContainer so Gson places the JSON object under the key response into
 * a RedeemAndReverseAuthResponse; the field stays null when that key is absent.
 */
package com.zalritro.payment.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class RedeemAndReverseAuthResponseContainer extends ResponseContainer {

    @SerializedName("response")
    private RedeemAndReverseAuthResponse redeemAndReverseAuthResponse;

    public RedeemAndReverseAuthResponse getRedeemAndReverseAuthResponse() {
        return redeemAndReverseAuthResponse;
    }

    public void setRedeemAndReverseAuthResponse(RedeemAndReverseAuthResponse redeemAndReverseAuthResponse) {
        this.redeemAndReverseAuthResponse = redeemAndReverseAuthResponse;
    }
}
