/*
 * Extends ResponseContainer with a StatsResponse that Gson fills from the JSON key "response".
 */
package com.zalritro.toolkit.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.domains.ResponseContainer;

public class StatsResponseContainer extends ResponseContainer {

    @SerializedName("response")
    private StatsResponse statsResponse;
}
