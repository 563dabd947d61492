/*
 * Gson model pairing a "unit" string with an "amount". The amount is a boxed Integer, so an absent
 * key gives null and unboxing it throws.
 */
package com.zalritro.travelchat;

import com.google.gson.annotations.SerializedName;

public class Radius {
    @SerializedName("unit")
    String unit;

    @SerializedName("amount")
    Integer amount;

    public Integer getAmount() {
        return amount;
    }

    public String getUnit() {
        return unit;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
