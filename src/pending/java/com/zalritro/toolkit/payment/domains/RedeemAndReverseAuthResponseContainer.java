/*
 * Extends ResponseContainer and holds the JSON "response" object, parsed by Gson as a
 * RedeemAndReverseAuthResponse.
 */
package com.zalritro.toolkit.payment.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.domains.ResponseContainer;

public class RedeemAndReverseAuthResponseContainer extends ResponseContainer {

    /**
     * There is no initializer, so unlike PaymentResponseContainer the getter returns null until
     * Gson or the setter supplies a value.
     */
    @SerializedName("response")
    private RedeemAndReverseAuthResponse redeemAndReverseAuthResponse;

    public RedeemAndReverseAuthResponse getRedeemAndReverseAuthResponse() {
        return redeemAndReverseAuthResponse;
    }

    public void setRedeemAndReverseAuthResponse(RedeemAndReverseAuthResponse redeemAndReverseAuthResponse) {
        this.redeemAndReverseAuthResponse = redeemAndReverseAuthResponse;
    }


}
