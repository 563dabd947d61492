/*
 * Keeps fare breakdown rows as label-to-whole-amount entries in insertion order, with deductions
 * stored as negative amounts. Missing labels read as 0, float amounts are truncated toward zero on
 * put, and the discount and eCash helpers replace their rows using the label constants from
 * PaymentConstants.
 */
package com.zalritro.toolkit.payment.utils;

import android.content.Context;

import java.util.LinkedHashMap;

public class FareBreakUpHashMap extends LinkedHashMap<String, Integer> {
    @Override
    public Integer get(Object key) {
        Integer amount = 0;
        if (super.get(key) != null) {
            amount = super.get(key);
        }
        return amount;
    }

    /**
     * intValue truncates toward zero, e.g. -130.5 becomes -130; the float amounts that the helpers
     * below pass end up here.
     */
    public Integer put(String name, Float value) {
        return super.put(name, value.intValue());
    }

    @Override
    public Integer put(String name, Integer value) {
        return super.put(name, value);
    }

    /**
     * Replaces the discount row. For a CASH discount the convenience fee is
     * added to the discount; any other discount except ECASH is shown as a
     * special discount when positive.
     *
     * @param discountType
     * @param discount
     * @param convenienceFee
     */
    public void addSpecialOrPromoDiscountRow(String discountType, float discount, float convenienceFee) {
        // Removing first also moves the new row to the end of the iteration order.
        removeDiscountRow();

        // For CASH the whole-number part of the fee is added: a discount of 100.5 with a fee of
        // 30.7 gives a Discount row of -130, and with a fee of 0 it gives a Special Discount row
        // of -100. A null type matches neither CASH nor ECASH.
        if ("CASH".equalsIgnoreCase(discountType)) {

            boolean isSpecialDiscount = false;

            if (discount == 0) {
                isSpecialDiscount = false;
                discount = (int) convenienceFee;
            } else {
                discount = discount + (int) convenienceFee;
                if (convenienceFee == 0) {
                    isSpecialDiscount = true;
                } else {
                    isSpecialDiscount = false;
                }
            }

            String discountRow;
            if (isSpecialDiscount) {
                discountRow = PaymentConstants.SPECIAL_DISCOUNT;
            } else {
                discountRow = PaymentConstants.DISCOUNT;
            }

            put(discountRow, -discount);

        } else if (!"ECASH".equalsIgnoreCase(discountType) && discount > 0) {
            // An ECASH type or a non-positive discount adds no row, so both discount rows stay
            // removed.
            put(PaymentConstants.SPECIAL_DISCOUNT, -discount);
        }

    }

    public void removeDiscountRow() {
        if (this.containsKey(PaymentConstants.DISCOUNT)) {
            this.remove(PaymentConstants.DISCOUNT);
        }
        if (this.containsKey(PaymentConstants.SPECIAL_DISCOUNT)) {
            this.remove(PaymentConstants.SPECIAL_DISCOUNT);
        }

    }

    public void addSpecialDiscountRowIfAny(float specialDiscount) {
        if (specialDiscount > 0) {
            put(PaymentConstants.SPECIAL_DISCOUNT, -specialDiscount);
        }
    }

    public void updateECashRow(Context context) {
        int eCashRedeemed = SharedPreferenceForPayment.getECashRedeemed(context);
        // A zero or negative stored amount drops the row instead of showing a zero deduction.
        if (eCashRedeemed > 0) {
            put(PaymentConstants.ECASH_REDEEMED, -eCashRedeemed);
        } else if (this.containsKey(PaymentConstants.ECASH_REDEEMED)) {
            this.remove(PaymentConstants.ECASH_REDEEMED);
        }
    }

}
