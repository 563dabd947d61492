/*
 * Totals with and without charges from the "ItineraryCosts" key, kept as strings that callers must
 * parse before any arithmetic.
 */
package com.zalritro.mini.mybookings.model.busbooking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BusMBItineraryCost implements Serializable {

    @SerializedName("TotalPriceWithCharges")
    public String totalPriceWithCharge;

    @SerializedName("TotalPriceWithoutCharges")
    public String totalPriceWithoutCharges;
}
