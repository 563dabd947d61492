/*
 * Holds a reply made of a response message, a list of Transaction entries and a nullable status
 * flag, which Gson maps from "responseMsg", "transactions" and "status".
 */
package com.zalritro.appcommons.domains;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Response {

    @Expose
    @SerializedName("responseMsg")
    private String responseMsg;
    /**
     * Starts as an empty list, which the implicit constructor keeps when the JSON has no
     * "transactions" key; setTransactions replaces the reference.
     */
    @Expose
    @SerializedName("transactions")
    private List<Transaction> transactions = new ArrayList<Transaction>();
    /**
     * A Boolean object, so it is null when the JSON lacks "status", which is not the same as
     * false.
     */
    @Expose
    @SerializedName("status")
    private Boolean status;

    /**
     *
     * @return
     * The responseMsg
     */
    public String getResponseMsg() {
        return responseMsg;
    }

    /**
     *
     * @param responseMsg
     * The responseMsg
     */
    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    /**
     *
     * @return
     * The transactions
     */
    public List<Transaction> getTransactions() {
        return transactions;
    }

    /**
     *
     * @param transactions
     * The transactions
     */
    public void setTransactions(List<Transaction> transactions) {
        this.transactions = transactions;
    }

    /**
     *
     * @return
     * The status
     */
    public Boolean getStatus() {
        return status;
    }

    /**
     *
     * @param status
     * The status
     */
    public void setStatus(Boolean status) {
        this.status = status;
    }

}
