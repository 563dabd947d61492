/*
 * A response envelope for registration: Gson maps the JSON "response" object into a
 * RegisterDetails, which getRegisterDetails returns and setResponse replaces.
 */
package com.zalritro.toolkit.login.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.domains.ResponseContainer;

public class RegisterResponseContainer extends ResponseContainer {


    @SerializedName("response")
    private RegisterDetails registerDetails;

    public RegisterDetails getRegisterDetails() {
        return registerDetails;
    }

    public void setResponse(RegisterDetails registerDetails) {
        this.registerDetails = registerDetails;
    }

}
