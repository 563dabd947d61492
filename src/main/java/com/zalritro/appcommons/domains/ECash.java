/*
 * Holds one e-cash entry as Gson reads it: an amount in paisa, a type and an expiry date string.
 * The @Expose marks only take effect when Gson is built to exclude unmarked fields. The amount is
 * a boxed Integer, so it stays null when the JSON omits it.
 */
package com.zalritro.appcommons.domains;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ECash {

    @SerializedName("amountInPaisa")
    @Expose
    private Integer amountInPaisa;
    @SerializedName("eCashType")
    @Expose
    private String eCashType;
    @SerializedName("expiryDate")
    @Expose
    private String expiryDate;

    public Integer getAmountInPaisa() {
        return amountInPaisa;
    }

    public String getECashType() {
        return eCashType;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setAmountInPaisa(Integer amountInPaisa) {
        this.amountInPaisa = amountInPaisa;
    }

    public void setECashType(String eCashType) {
        this.eCashType = eCashType;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

}
