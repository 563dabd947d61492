/*
 * Groups one FareDetailQuota per quota, each bound from a two-letter JSON key; a quota missing
 * from the JSON leaves its field null.
 */
package com.zalritro.mini.train.model;

import com.google.gson.annotations.SerializedName;

public class FareDetailPayLoadResponse {

    @SerializedName("PT")
    public FareDetailQuota fareDetailQuotaPT;

    @SerializedName("GN")
    public FareDetailQuota fareDetailQuotaGN;

    @SerializedName("CK")
    public FareDetailQuota fareDetailQuotaCK;

    @SerializedName("LD")
    public FareDetailQuota fareDetailQuotaLD;

    @SerializedName("HP")
    public FareDetailQuota fareDetailQuotaHP;
}
