/*
 * Records how an e-wallet took part in a payment: eCash used, wallet transaction id, wallet amount
 * and whether the wallet covered the whole amount. Every value is a string, including
 * isCompleteWallet, so it has to be compared as text.
 */
package com.zalritro.mini.bus.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BusEWalletDetails implements Serializable {
    public String eCashUsed;

    /**
     * Read from JSON key walletId; toString labels it walledTransId.
     */
    @SerializedName("walletId")
    public String eWalledTransId;
    public String ylp;
    public String um;
    public String eWalletAmount;
    public String isCompleteWallet;

    @Override
    public String toString() {
        return "BusEWalletDetails{" +
                "eCashUsed='" + eCashUsed + '\'' +
                ", walledTransId='" + eWalledTransId + '\'' +
                ", ylp='" + ylp + '\'' +
                ", um='" + um + '\'' +
                ", eWalletAmount='" + eWalletAmount + '\'' +
                ", isCompleteWallet='" + isCompleteWallet + '\'' +
                '}';
    }
}
