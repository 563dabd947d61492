/*
 * Records how much of two balances a payment used, each with a transaction id, an amount and a
 * used flag read from the short keys.
 */
package com.zalritro.mini.appcommon.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ECashDetails implements Serializable {

    public String ylpTransactionId;

    @SerializedName("ylpUsedAmt")
    public String ylpUsedAmount;

    /**
     * Read from "ylpUsed"; it stays false when the key is absent.
     */
    @SerializedName("ylpUsed")
    public boolean isYatraLoyaltyPointUsed;

    @SerializedName("umTransactionId")
    public String umTransactionId;

    @SerializedName("umUsedAmt")
    public String umUsedAmount;

    /**
     * Read from "umUsed"; like the amounts, it has no tie to the other fields here beyond sharing
     * the object.
     */
    @SerializedName("umUsed")
    public boolean isUserMoneyUsed;

}
