/*
 * A response envelope for the login call: Gson maps the JSON "response" object into a
 * LoginDetails, which getLoginDetails returns.
 */
package com.zalritro.toolkit.login.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.appcommons.domains.LoginDetails;
import com.zalritro.networking.domains.ResponseContainer;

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
