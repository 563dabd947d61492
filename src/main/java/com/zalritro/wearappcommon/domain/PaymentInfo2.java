/*
 * Pairs a payment mode string with its list of fare breakup entries, both read from JSON by Gson.
 */
package com.zalritro.wearappcommon.domain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PaymentInfo2 {

    @SerializedName("paymentMode")
    @Expose
    private String paymentMode;
    /**
     * Starts as an empty list, which a missing key leaves in place; an explicit JSON null, or null
     * passed to the setter, replaces it.
     */
    @SerializedName("fareBreakup")
    @Expose
    private List<FareBreakup> fareBreakup = new ArrayList<>();

    public List<FareBreakup> getFareBreakup() {
        return fareBreakup;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setFareBreakup(List<FareBreakup> fareBreakup) {
        this.fareBreakup = fareBreakup;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }
}
