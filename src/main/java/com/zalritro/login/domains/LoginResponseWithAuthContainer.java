/*
 * Uses the same envelope as the login container, but the object under the response key is parsed
 * straight into UserDetails.
 */
package com.zalritro.login.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class LoginResponseWithAuthContainer extends ResponseContainer {

    @SerializedName("response")
    private UserDetails loginDetails;

    @Override
    public String toString() {
        // String concatenation goes through String.valueOf, so a missing response prints as
        // loginDetails=null instead of throwing.
        return "LoginResponseWithAuthContainer{" +
                "loginDetails=" + loginDetails +
                '}';
    }

    public UserDetails getLoginDetails() {
        return loginDetails;
    }

    public void setLoginDetails(UserDetails loginDetails) {
        this.loginDetails = loginDetails;
    }
}
