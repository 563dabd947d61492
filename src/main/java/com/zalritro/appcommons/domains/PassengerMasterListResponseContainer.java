/*
 * Adds the JSON "response" object, parsed as a PassengerMasterListResponse, to the fields that
 * ResponseContainer carries. Callers read the container, then getPassengerMasterListResponse, then
 * getPassengerMasterLists, and each step can be null when the server omits that key.
 */
package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class PassengerMasterListResponseContainer extends ResponseContainer {
    @SerializedName("response")
    private PassengerMasterListResponse passengerMasterListResponse;

    public PassengerMasterListResponse getPassengerMasterListResponse() {
        return passengerMasterListResponse;
    }

    public void setPassengerMasterListResponse(PassengerMasterListResponse passengerMasterListResponse) {
        this.passengerMasterListResponse = passengerMasterListResponse;
    }
}
