/*
 * Gson-mapped cache metadata for a flight-status response: a last-updated value and a flag saying
 * whether the reply came from cache.
 */
package com.zalritro.toolkit.domains.flightstats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cache {

    /**
     * Kept as the raw JSON string; no date parsing happens here.
     */
    @Expose
    @SerializedName("cacheLastUpdated")
    private String cacheLastUpdated;
    /**
     * Boxed, so it stays null when the key is absent.
     */
    @Expose
    @SerializedName("isCacheResponse")
    private Boolean isCacheResponse;

    public String getCacheLastUpdated() {
        return cacheLastUpdated;
    }

    public void setCacheLastUpdated(String cacheLastUpdated) {
        this.cacheLastUpdated = cacheLastUpdated;
    }

    public Boolean getIsCacheResponse() {
        return isCacheResponse;
    }

    public void setIsCacheResponse(Boolean isCacheResponse) {
        this.isCacheResponse = isCacheResponse;
    }
}
