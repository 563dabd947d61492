/*
 * Reply to a fare detail request, built on ResponseContainer: fare details, the one-way seat
 * detail under key OW, a superPnr and an optional error. Both nested objects start as empty
 * instances, so a reply missing either key gives empty objects instead of null.
 */
package com.zalritro.mini.bus.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.mini.appcommon.model.BusErrorResponse;

public class BusFareDetailResponse extends ResponseContainer {
    @SerializedName("error")
    public BusErrorResponse errorResponse;
    @SerializedName("fareDetails")
    public BusFareDetails busFareDetails = new BusFareDetails();

    /**
     * Gson matches keys case-sensitively, so this needs uppercase OW, while the booking
     * confirmation classes read lowercase ow.
     */
    @SerializedName("OW")
    public BusFareSeatDetail busFareSeatDetail = new BusFareSeatDetail();

    public String superPnr;

    @Override
    public String toString() {
        return "BusFareDetailResponse{" +
                "busFareDetails=" + busFareDetails +
                ", busFareSeatDetail=" + busFareSeatDetail +
                ", superpnr='" + superPnr + '\'' +
                '}';
    }
}
