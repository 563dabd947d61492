/*
 * Cancellation figures for one journey leg: refund, charge, fare, discount, plus an error message
 * and flag. CancelledRefundBase holds one instance in ow and one in rt.
 */
package com.zalritro.mini.mybookings.model;

import java.io.Serializable;

public class CancelJourneyType implements Serializable{

    public String refund;
    public String canxCharge;
    public String fare;
    public String discount;
    public String errorMsg;
    public String st;
    /**
     * A primitive, so it reads false rather than null when never set. Check it before trusting the
     * amounts.
     */
    public boolean isError;

    @Override
    public String toString() {
        return "CancelJourneyType{" +
                "refund='" + refund + '\'' +
                ", canxCharge='" + canxCharge + '\'' +
                ", fare='" + fare + '\'' +
                ", discount='" + discount + '\'' +
                ", errorMsg='" + errorMsg + '\'' +
                ", st='" + st + '\'' +
                ", isError=" + isError +
                '}';
    }
}
