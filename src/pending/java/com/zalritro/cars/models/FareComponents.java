/*
 * Maps a fare's total, discount and discounted total from JSON onto Charge fields via Gson, with
 * plain accessors.
 */
package com.zalritro.cars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FareComponents {

    /**
     * The JSON key total is the amount before any discount, so it is stored under the longer name.
     * The setter's parameter name differs, but it sets this same field.
     */
    @Expose
    @SerializedName("total")
    private Charge totalExcludingDiscount;

    @Expose
    @SerializedName("discount")
    private Charge discount;

    @Expose
    @SerializedName("total_after_discount")
    private Charge totalAfterDiscount;

    public Charge getTotalExcludingDiscount() {
        return totalExcludingDiscount;
    }

    public void setTotalExcludingDiscount(Charge totalChargeToDisplay) {
        this.totalExcludingDiscount = totalChargeToDisplay;
    }

    public Charge getDiscount() {
        return discount;
    }

    public void setDiscount(Charge discount) {
        this.discount = discount;
    }

    public Charge getTotalAfterDiscount() {
        return totalAfterDiscount;
    }

    public void setTotalAfterDiscount(Charge totalAfterDiscount) {
        this.totalAfterDiscount = totalAfterDiscount;
    }
}
