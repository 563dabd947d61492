/*
 * Result of a bus search, built on ResponseContainer: the search id from key searchid, the search
 * data from key result and an optional error. searchId and busResult are private and reached
 * through getters and setters, while the error is a public field.
 */
package com.zalritro.mini.bus.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.mini.appcommon.model.BusErrorResponse;

import java.io.Serializable;

public class BusResult extends ResponseContainer implements Serializable {

    @SerializedName("searchid")
    private String searchId;

    /**
     * Starts as an empty collection, so getBusResult returns a usable object even when the reply
     * lacks result.
     */
    @SerializedName("result")
    private BusSearchDataCollection busResult = new BusSearchDataCollection();

    @SerializedName("error")
    public BusErrorResponse busErrorResponse;
    public BusResult() {
    }

    public BusSearchDataCollection getBusResult() {
        return busResult;
    }

    public String getSearchId() {
        return searchId;
    }


    public void setBusResult(BusSearchDataCollection busResult) {
        this.busResult = busResult;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }
}
