/*
 * Payment totals for a cancellation, read as doubles, so a missing JSON key leaves 0.0 rather than
 * null; toString prints both.
 */
package com.zalritro.mini.mybookings.model.busbooking;

import java.io.Serializable;

public class CancelPaymentInfo implements Serializable {

    public double totalBookingAmt;
    public double netPayable;

    @Override
    public String toString() {
        return "CancelPaymentInfo{"
                + "totalBookingAmt=" + totalBookingAmt
                + ", netPayable=" + netPayable
                + '}';
    }
}
