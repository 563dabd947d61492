package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

/**
 * Has no accessors. statsResponse is set through Gson from the "response" key.
 */
public class StatsResponseContainer extends ResponseContainer {

    @SerializedName("response")
    private StatsResponse statsResponse;
}
