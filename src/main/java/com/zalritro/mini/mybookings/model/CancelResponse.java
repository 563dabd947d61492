/*
 * Top-level cancellation payload: booking references, add-on names, fare breakdown, booking and
 * trip type, refund reasons and per-bus cancel info. CancelBase wraps it with a ResponseStatus.
 */
package com.zalritro.mini.mybookings.model;

import com.zalritro.mini.mybookings.model.busbooking.BusCancelInfo;

import java.io.Serializable;
import java.util.List;

public class CancelResponse implements Serializable{
    public String yatraRef;
    public List<String> productAddons;
    public String bookingRef;
    /**
     * May be null when the response carries no fare block. Every amount inside is a String.
     */
    public CancelFareDetails fareDetails;
    public String bookingType;
    public String tripType;
    public List<String> refundReason;
    public List<BusCancelInfo> busCancelInfo;

    @Override
    public String toString() {
        return "CancelResponse{" +
                "yatraRef='" + yatraRef + '\'' +
                ", productAddons=" + productAddons +
                ", bookingRef='" + bookingRef + '\'' +
                ", fareDetails=" + fareDetails +
                ", bookingType='" + bookingType + '\'' +
                ", tripType='" + tripType + '\'' +
                ", busCancelInfo=" + busCancelInfo +
                '}';
    }
}
