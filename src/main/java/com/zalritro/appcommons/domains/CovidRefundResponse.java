/*
 * Holds the single appUrl value that Gson reads from the JSON key of the same name.
 */
package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;

public class CovidRefundResponse {

    @SerializedName("appUrl")
    String appUrl;

    public CovidRefundResponse() {
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }
}
