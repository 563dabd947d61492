/*
 * Gson target for two JSON arrays: "PaxDetailsWOs" parsed as PaxDetails objects and "result"
 * parsed as Longs. Both fields are package-private, so classes in this package can read them
 * directly as well as through the getters, and either is null if its key is missing.
 */
package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.login.domains.PaxDetails;

import java.util.List;

public class PaxDetailsResponse {

    @SerializedName("PaxDetailsWOs")
    List<PaxDetails> paxDetailsList;

    @SerializedName("result")
    List<Long> result;

    public List<PaxDetails> getPaxDetailsList() {
        return paxDetailsList;
    }

    public List<Long> getResult() {
        return result;
    }

    public void setPaxDetailsList(List<PaxDetails> paxDetailsList) {
        this.paxDetailsList = paxDetailsList;
    }

    public void setResult(List<Long> result) {
        this.result = result;
    }
}
