/*
 * Response envelope whose "response" JSON object is parsed into a GuestLogin; its other fields
 * come from ResponseContainer.
 */
package com.zalritro.flights.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class GuestLoginContainers extends ResponseContainer {

    @SerializedName("response")
    private GuestLogin loginDetails;


    public GuestLogin getLoginDetails() {
        return loginDetails;
    }

    /**
     * Stores into loginDetails, the field Gson fills from the "response" key.
     */
    public void setResponse(GuestLogin loginDetails) {
        this.loginDetails = loginDetails;
    }
}
