/*
 * Holds the e-cash part of a fare reply as a Gson-mapped bean, with amounts carried as Charge
 * objects and plain getters and setters.
 */
package com.zalritro.cars.models.p2p;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.cars.commons.models.Charge;

public class Ecash {
    @Expose
    @SerializedName("fare_id")
    private String fareId;

    /**
     * This is a primitive double, so it reads 0.0 when the JSON omits value, whereas the String
     * and Charge fields stay null.
     */
    @Expose
    @SerializedName("value")
    private double value;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("total_amount")
    private Charge totalAmount;

    @Expose
    @SerializedName("redeemable_amount")
    private Charge redeemableAmount;

    public Charge getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Charge totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Charge getRedeemableAmount() {
        return redeemableAmount;
    }

    public void setRedeemableAmount(Charge redeemableAmount) {
        this.redeemableAmount = redeemableAmount;
    }

    public void setFareId(String fareId) {
        this.fareId = fareId;
    }

    public String getFareId() {
        return fareId;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }

    public String getDescription() {
        return description;

    }

    public void setDescription(String description) {
        this.description = description;
    }
}
