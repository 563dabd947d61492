/*
 * Reply to saving a seat selection, built on ResponseContainer: the superPnr, an isResult flag
 * kept as a string, a URL, a retry flag and an optional error.
 */
package com.zalritro.mini.bus.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.mini.appcommon.model.BusErrorResponse;

import java.io.Serializable;

public class BusSaveSeatSelectionResponse extends ResponseContainer implements Serializable {

    public String superPnr;
    public String isResult;
    public String URL;
    /**
     * A primitive boolean, so a reply without retry reads as false.
     */
    public boolean retry;

    // Error
    @SerializedName("error")
    public BusErrorResponse errorResponse;

    @Override
    public String toString() {
        return "BusSaveSeatSelectionResponse{" +
                "SuperPNR=" + superPnr +
                ", isResult='" + isResult + '\'' +
                ", URL='" + URL + '\'' +
                ", retry=" + retry +
                ", error=" + errorResponse +
                '}';
    }
}
