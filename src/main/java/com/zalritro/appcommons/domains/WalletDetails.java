/*
 * Holds the wallet summary that Gson decodes from a JSON object: status and responseMsg as raw
 * strings, a totalEcash entry, and a list of ECashInfo entries. Getters and setters pass values
 * and the list by reference, with no checks.
 */
package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WalletDetails {

    @SerializedName("status")
    private String status;
    @SerializedName("responseMsg")
    private String responseMsg;
    @SerializedName("totalEcash")
    private ECashInfo totalEcash;
    /**
     * The JSON key starts with a capital E, unlike the Java field, so changing the annotation
     * value would stop the list from decoding.
     */
    @SerializedName("ECashList")
    private List<ECashInfo> eCashList;

    public String getResponseMsg() {
        return responseMsg;
    }

    public String getStatus() {
        return status;
    }

    public ECashInfo getTotalEcash() {
        return totalEcash;
    }

    public List<ECashInfo> geteCashList() {
        return  eCashList;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalEcash(ECashInfo totalEcash) {
        this.totalEcash = totalEcash;
    }

    public void seteCashList(List<ECashInfo> eCashList) {
        this.eCashList = eCashList;
    }
}
