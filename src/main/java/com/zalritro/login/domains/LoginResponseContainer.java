/*
 * Wraps a login reply: ResponseContainer supplies the shared envelope, and the object under the
 * response key is parsed into LoginDetails.
 */
package com.zalritro.login.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class LoginResponseContainer extends ResponseContainer {
    @SerializedName("response")
    private LoginDetails loginDetails;

    public LoginDetails getLoginDetails() {
        return loginDetails;
    }

    public void setResponse(LoginDetails loginDetails) {
        this.loginDetails = loginDetails;
    }
}
