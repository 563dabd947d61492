/*
 * Holds one line of a fare breakdown as Gson maps it from JSON: a description, the amount as a
 * boxed Integer, and a preformatted display string.
 */
package com.zalritro.activities.domains;

import com.google.gson.annotations.SerializedName;

public class FareBreakUp {


    @SerializedName("description")
    private  String description;

    /**
     * Null when the key is absent. fmtAmount is a separate key and is not computed from this
     * value.
     */
    @SerializedName("amount")
    private  Integer amount;

    @SerializedName("fmtAmount")
    private  String fmtAmount;

    public Integer getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getFmtAmount() {
        return fmtAmount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFmtAmount(String fmtAmount) {
        this.fmtAmount = fmtAmount;
    }
}
