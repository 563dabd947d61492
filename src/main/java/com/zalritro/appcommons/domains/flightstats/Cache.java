/*
 * Carries two values Gson reads from JSON, a cacheLastUpdated string kept unparsed and an
 * isCacheResponse flag.
 */
package com.zalritro.appcommons.domains.flightstats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cache {

    @SerializedName("cacheLastUpdated")
    @Expose
    private String cacheLastUpdated;
    /**
     * Boxed Boolean, so it is null when the key is absent; using it in an if or assigning it to a
     * boolean then throws NullPointerException on unboxing.
     */
    @SerializedName("isCacheResponse")
    @Expose
    private Boolean isCacheResponse;

    /**
     * 
     * @return
     *     The cacheLastUpdated
     */
    public String getCacheLastUpdated() {
        return cacheLastUpdated;
    }

    /**
     * 
     * @return
     *     The isCacheResponse
     */
    public Boolean getIsCacheResponse() {
        return isCacheResponse;
    }

    /**
     * 
     * @param cacheLastUpdated
     *     The cacheLastUpdated
     */
    public void setCacheLastUpdated(String cacheLastUpdated) {
        this.cacheLastUpdated = cacheLastUpdated;
    }

    /**
     * 
     * @param isCacheResponse
     *     The isCacheResponse
     */
    public void setIsCacheResponse(Boolean isCacheResponse) {
        this.isCacheResponse = isCacheResponse;
    }

}
