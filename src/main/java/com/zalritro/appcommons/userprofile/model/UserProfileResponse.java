/*
 * Wraps the user profile reply by reading the JSON object under "response" into a UserProfileData,
 * which the getter and setter pass through unchanged.
 */
package com.zalritro.appcommons.userprofile.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class UserProfileResponse extends ResponseContainer {


    @SerializedName("response")


    private UserProfileData response;

    public UserProfileData getResponse() {
        return response;
    }

    public void setResponse(UserProfileData response) {
        this.response = response;
    }
}
