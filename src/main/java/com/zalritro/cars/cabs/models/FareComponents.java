/*
 * Gson-mapped fare breakdown of three charges: the discount, the total after the discount, and the
 * total before it.
 */
package com.zalritro.cars.cabs.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.cars.commons.models.Charge;

public class FareComponents {

    @Expose
    @SerializedName("discount")
    private Charge discount;
    @Expose
    @SerializedName("total_after_discount")
    private Charge totalAfterDiscount;
    /**
     * The JSON key "total" fills the total before the discount, while the discounted figure comes
     * from "total_after_discount". Nothing here checks that the total minus the discount equals
     * the discounted total.
     */
    @Expose
    @SerializedName("total")
    private Charge totalExcludingDiscount;

    public Charge getDiscount() {
        return discount;
    }

    public Charge getTotalAfterDiscount() {
        return totalAfterDiscount;
    }

    public Charge getTotalExcludingDiscount() {
        return totalExcludingDiscount;
    }

    public void setDiscount(Charge discount) {
        this.discount = discount;
    }

    public void setTotalAfterDiscount(Charge totalAfterDiscount) {
        this.totalAfterDiscount = totalAfterDiscount;
    }

    public void setTotalExcludingDiscount(Charge totalExcludingDiscount) {
        this.totalExcludingDiscount = totalExcludingDiscount;
    }
}
