package com.zalritro.payment.domains;

import com.google.gson.annotations.SerializedName;

/**
 * The "response" of the eCash redeem (redeemAuth.htm) and reverse (reverseAuth.htm) calls: the
 * wallet the eCash was blocked in, the amount in paisa (as text, e.g. "25050" for 250.50) and the
 * wallet transaction id.
 */
public class RedeemAndReverseAuthResponse {

    @SerializedName("walletId")
    private String walletId;

    @SerializedName("amountInPaisa")
    private String amountInPaisa;

    @SerializedName("transactionId")
    private String transactionId;

    public String getWalletId() {
        return walletId;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    public String getAmountInPaisa() {
        return amountInPaisa;
    }

    public void setAmountInPaisa(String amountInPaisa) {
        this.amountInPaisa = amountInPaisa;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
