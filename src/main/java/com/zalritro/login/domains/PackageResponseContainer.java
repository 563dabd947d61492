/*
 * Wraps a package reply: ResponseContainer gives the envelope, and the object under the response
 * key is parsed into PopularPackagesResponse.
 */
package com.zalritro.login.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class PackageResponseContainer extends ResponseContainer {
    @SerializedName("response")
    public PopularPackagesResponse response;

    public PopularPackagesResponse getResponse() {
        return response;
    }

    public void setResponse(PopularPackagesResponse Response) {
        this.response = Response;
    }
}
