/*
 * Extends ResponseContainer and holds the JSON "response" object, parsed by Gson as a
 * PayswiftPaymentResponse.
 */
package com.zalritro.toolkit.payment.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.domains.ResponseContainer;

public class PaySwiftPaymentResponseContainer extends ResponseContainer {

    /**
     * The field is public, so callers can read or replace it without the accessors. It has no
     * initializer and stays null when nothing sets it.
     */
    @SerializedName("response")
    public PayswiftPaymentResponse payswiftPaymentResponse;

    public PayswiftPaymentResponse getPayswiftPaymentResponse() {
        return payswiftPaymentResponse;
    }

    public void setPayswiftPaymentResponse(PayswiftPaymentResponse payswiftPaymentResponse) {
        this.payswiftPaymentResponse = payswiftPaymentResponse;
    }
}
