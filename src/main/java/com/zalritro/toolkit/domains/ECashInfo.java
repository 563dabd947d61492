/*
 * Holds four string values that Gson binds from JSON, each field tied to the key named in its
 * @SerializedName annotation. The getters and setters pass values through with no parsing or
 * checks. Every amount stays a String, so callers that need numbers must parse it and must handle
 * null when a key is absent.
 */
package com.zalritro.toolkit.domains;

import com.google.gson.annotations.SerializedName;

public class ECashInfo {

    /**
     * Kept as text exactly as received; nothing in this class converts or validates it.
     */
    @SerializedName("currentECashInPaisa")
    private String currentECashInPaisa;

    @SerializedName("eCashType")
    private String eCashType;

    @SerializedName("redeemableECashInPaisa")
    private String redeemableECashInPaisa;

    @SerializedName("redeemedECashInPaisa")
    private String redeemedECashInPaisa;

    public String getCurrentECashInPaisa() {
        return currentECashInPaisa;
    }

    public void setCurrentECashInPaisa(String currentECashInPaisa) {
        this.currentECashInPaisa = currentECashInPaisa;
    }

    public String geteCashType() {
        return eCashType;
    }

    public void seteCashType(String eCashType) {
        this.eCashType = eCashType;
    }

    public String getRedeemableECashInPaisa() {
        return redeemableECashInPaisa;
    }

    public void setRedeemableECashInPaisa(String redeemableECashInPaisa) {
        this.redeemableECashInPaisa = redeemableECashInPaisa;
    }

    public String getRedeemedECashInPaisa() {
        return redeemedECashInPaisa;
    }

    public void setRedeemedECashInPaisa(String redeemedECashInPaisa) {
        this.redeemedECashInPaisa = redeemedECashInPaisa;
    }
}
