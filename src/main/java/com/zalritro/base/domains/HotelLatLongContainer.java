/*
 * Gson target that reads the "response" member of a reply into a HotelLatLongResponse, next to the
 * fields inherited from ResponseContainer.
 */
package com.zalritro.base.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class HotelLatLongContainer extends ResponseContainer {
    /**
     * The field is package-private, so classes in this package can reach it without the accessors.
     */
    @SerializedName("response")
    HotelLatLongResponse latLongResponse;

    public HotelLatLongResponse getLatLongResponse() {
        return latLongResponse;
    }

    public void setLatLongResponse(HotelLatLongResponse latLongResponse) {
        this.latLongResponse = latLongResponse;
    }
}
