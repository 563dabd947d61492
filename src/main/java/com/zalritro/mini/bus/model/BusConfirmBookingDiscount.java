/*
 * Describes the discount applied to a confirmed booking: discount type, promo code, promo type and
 * amount. All four are strings, so a caller must parse amount before doing any arithmetic.
 */
package com.zalritro.mini.bus.model;

import java.io.Serializable;

public class BusConfirmBookingDiscount implements Serializable {

    public String discountType;
    public String promocode;
    public String promoType;
    public String amount;

    @Override
    public String toString() {
        return "BusConfirmBookingDiscount{" +
                "discountType='" + discountType + '\'' +
                ", promocode='" + promocode + '\'' +
                ", promoType='" + promoType + '\'' +
                ", amount='" + amount + '\'' +
                '}';
    }
}
