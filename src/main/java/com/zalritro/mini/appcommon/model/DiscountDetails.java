/*
 * Describes an applied promo: its category, amount, description and whether it was applied.
 */
package com.zalritro.mini.appcommon.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DiscountDetails implements Serializable {

    public String promoCategory;

    /**
     * The JSON key is "discountApplied"; when the key is absent the flag stays false.
     */
    @SerializedName("discountApplied")
    public boolean isDiscountApplied;

    public String promoDiscountAmt;

    public String promoDescription;

}
