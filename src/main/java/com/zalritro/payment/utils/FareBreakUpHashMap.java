/*
 * Holds fare breakdown rows as label-to-amount pairs in insertion order, with discounts and
 * redeemed eCash stored as negative amounts. Float amounts are truncated to int on put, and get
 * returns 0 for any absent label, so callers can sum rows without null checks.
 * addSpecialOrPromoDiscountRow clears the three discount labels and writes one row chosen by
 * payment mode. updateECashRow mirrors the eCash amount stored in SharedPreferenceForPayment.
 */
package com.zalritro.payment.utils;

import android.content.Context;

import java.util.LinkedHashMap;

public class FareBreakUpHashMap extends LinkedHashMap<String, Integer> {

    /**
     * Add/update the special discount row
     */
    public void addSpecialDiscountRowIfAny(float specialDiscount) {
        if (specialDiscount > 0) {
            // The negated float goes through put(String, Float) and is truncated toward zero, so
            // 49.7 becomes -49. Existing discount rows are not cleared here.
            put("Special Discount", -specialDiscount);
        }
    }


    /**
     * Add/update the special discount row
     */
    public void addSpecialOrPromoDiscountRow(String paymentMode, float specialDiscount,
                                             float promoDiscount, String productName) {
        //remove previous discount rows
        removeDiscountRow();

        // Cash merges both discounts into one row. With promo 100 and special 20.5, the total is
        // 120.5 and the row stores -120. With promo 0 and special 20.5, the row is labelled
        // Special Discount and stores -20. When both are 0, a Discount row of 0 is still written.
        if ("CASH".equalsIgnoreCase(paymentMode)) {
            float totalMealsDiscount;
            boolean promoOffer = true;//use promo-offer rather than special discount
            if (specialDiscount == 0) {//no special discount
                totalMealsDiscount = (int) promoDiscount;
            } else {
                //specialDiscount[yes], promoDiscount[no/yes]
                totalMealsDiscount = (int) promoDiscount + specialDiscount;
                promoOffer = promoDiscount != 0;//false: special discount only
            }

            String discountText;
            if (promoOffer) {
                // productName must not be null on this path.
                if (productName.equalsIgnoreCase("Hotel"))
                    discountText = "Yatra Promo Offer";
                else
                    discountText = "Discount";
            } else {
                discountText = "Special Discount";
            }
            put(discountText, -totalMealsDiscount);

        } else if ("ECASH".equalsIgnoreCase(paymentMode)) {
            //no discount row for e-cash
        } else {
            //add special discount for any other payment-mode
            if (specialDiscount > 0) {
                put("Special Discount", -specialDiscount);

            }
        }
    }

    /**
     * Remove any discount row
     */
    public void removeDiscountRow() {
        if (containsKey("Discount")) {
            this.remove("Discount");
        }
        if (containsKey("Yatra Promo Offer")) {
            this.remove("Yatra Promo Offer");
        }
        if (containsKey("Special Discount")) {
            this.remove("Special Discount");
        }
    }

    public void updateECashRow(Context context) {
        int eCashRedeemedUpdated = SharedPreferenceForPayment.getECashRedeemed(context);
        // A stored amount of zero or less removes the row instead of writing 0.
        if (eCashRedeemedUpdated > 0) {
            put("eCash Redeemed", -eCashRedeemedUpdated);
        } else if (this.containsKey("eCash Redeemed")) {
            this.remove("eCash Redeemed");
        }
    }

    @Override
    public Integer get(Object key) {
        // Absent keys and keys mapped to null both read as 0.
        if(super.get(key) == null){
            return 0;
        }
        return super.get(key);
    }

    /**
     * intValue truncates toward zero, so -99.9f is stored as -99.
     */
    public Integer put(String key, Float value) {
        int intValue = value.intValue();
        return super.put(key, intValue);
    }

    @Override
    public Integer put(String key, Integer value) {
        return super.put(key, value);
    }
}
