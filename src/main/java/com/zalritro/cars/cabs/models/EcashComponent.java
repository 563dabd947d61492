/*
 * Gson-mapped pair of charges for ecash earned and ecash redeemed, read from "ecash_earn" and
 * "ecash_redeem". There are no setters, so only deserialization or reflection fills them.
 */
package com.zalritro.cars.cabs.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.cars.commons.models.Charge;

public class EcashComponent {

    @SerializedName("ecash_earn")
    @Expose
    private Charge ecashEarn;
    @SerializedName("ecash_redeem")
    @Expose
    private Charge ecashRedeem;

    public Charge getEcashEarn() {
        return ecashEarn;
    }

    public Charge getEcashRedeem() {
        return ecashRedeem;
    }
}
