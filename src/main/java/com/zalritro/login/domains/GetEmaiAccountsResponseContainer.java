/*
 * Response container for email accounts. Gson maps its "response" object into
 * GetEmailAccountsResponse, which carries the account list.
 */
package com.zalritro.login.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class GetEmaiAccountsResponseContainer extends ResponseContainer {

    @SerializedName("response")
    private GetEmailAccountsResponse response;

    public GetEmailAccountsResponse getResponse() {
        return response;
    }

    public void setResponse(GetEmailAccountsResponse response) {
        this.response = response;
    }
}
