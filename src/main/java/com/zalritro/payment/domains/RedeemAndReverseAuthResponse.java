package com.zalritro.payment.domains;

import com.google.gson.annotations.SerializedName;

/**
 * The e-cash redeem (or reverse) authorisation answer: the wallet the amount was held in, the
 * amount in paisa (as text) and the wallet transaction id.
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

    public String getAmountInPaisa() {
        return amountInPaisa;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
