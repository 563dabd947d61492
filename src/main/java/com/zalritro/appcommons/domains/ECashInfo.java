/*
 * Holds an e-cash balance summary read by Gson: current, redeemable and redeemed amounts, whose
 * keys end in "InPaisa", plus a type. All four values stay strings exactly as sent. Any arithmetic
 * therefore needs parsing by the caller, who must also handle null for keys the JSON omits.
 */
package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;

public class ECashInfo {

    @SerializedName("currentECashInPaisa")
    private String currentECashInPaisa;

    @SerializedName("redeemableECashInPaisa")
    private String redeemableECashInPaisa;

    @SerializedName("redeemedECashInPaisa")
    private String redeemedECashInPaisa;

    @SerializedName("eCashType")
    private String eCashType;

    public String getCurrentECashInPaisa() {
        return currentECashInPaisa;
    }

    public String getRedeemableECashInPaisa() {
        return redeemableECashInPaisa;
    }

    public String getRedeemedECashInPaisa() {
        return redeemedECashInPaisa;
    }

    public String geteCashType() {
        return eCashType;
    }

    public void setCurrentECashInPaisa(String currentECashInPaisa) {
        this.currentECashInPaisa = currentECashInPaisa;
    }

    public void setRedeemableECashInPaisa(String redeemableECashInPaisa) {
        this.redeemableECashInPaisa = redeemableECashInPaisa;
    }

    public void setRedeemedECashInPaisa(String redeemedECashInPaisa) {
        this.redeemedECashInPaisa = redeemedECashInPaisa;
    }

    public void seteCashType(String eCashType) {
        this.eCashType = eCashType;
    }

}
