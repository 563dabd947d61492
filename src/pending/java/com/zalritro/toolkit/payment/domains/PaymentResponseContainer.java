/*
 * Extends ResponseContainer and keeps the JSON "response" object as a PaymentResponse that Gson
 * fills in.
 */
package com.zalritro.toolkit.payment.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.domains.ResponseContainer;

public class PaymentResponseContainer extends ResponseContainer {

    /**
     * When the object is built through its constructor, this starts as an empty PaymentResponse,
     * so the getter does not return null before a response is set.
     */
    @SerializedName("response")
    private PaymentResponse paymentResponse = new PaymentResponse();

    public PaymentResponse getPaymentResponse() {
        return paymentResponse;
    }

    public void setPaymentResponse(PaymentResponse paymentResponse) {
        this.paymentResponse = paymentResponse;
    }
}
