/*
 * Wraps a GuestLogin that Gson reads from the JSON key response; setResponse writes the same field
 * that getLoginDetails returns.
 */
package com.zalritro.login.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class GuestLoginContainers extends ResponseContainer {
    @SerializedName("response")
    private GuestLogin loginDetails;

    public GuestLogin getLoginDetails() {
        return loginDetails;
    }

    public void setResponse(GuestLogin response) {
        loginDetails = response;
    }
}
