/*
 * Extends ResponseContainer and maps the JSON "response" object to a PassengerMasterListResponse,
 * which is read and replaced through the getter and setter. The field stays null when the key is
 * absent.
 */
package com.zalritro.toolkit.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.domains.ResponseContainer;

public class  PassengerMasterListResponseContainer extends ResponseContainer {

    @SerializedName("response")
    private PassengerMasterListResponse passengerMasterListResponse;

    public PassengerMasterListResponse getPassengerMasterListResponse() {
        return passengerMasterListResponse;
    }

    public void setPassengerMasterListResponse(PassengerMasterListResponse passengerMasterListResponse) {
        this.passengerMasterListResponse = passengerMasterListResponse;
    }
}
