/*
 * Holds two string codes, fsCode and requestedCode, that Gson maps from JSON keys of the same
 * names; the accessors store and return them with no comparison or conversion.
 */
package com.zalritro.appcommons.domains.flightstats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Airline {
    @SerializedName("fsCode")
    @Expose
    private String fsCode;
    /**
     * Independent of fsCode; either may be null when the JSON omits its key.
     */
    @SerializedName("requestedCode")
    @Expose
    private String requestedCode;

    /**
     * 
     * @return
     *     The fsCode
     */
    public String getFsCode() {
        return fsCode;
    }

    /**
     * 
     * @return
     *     The requestedCode
     */
    public String getRequestedCode() {
        return requestedCode;
    }

    /**
     * 
     * @param fsCode
     *     The fsCode
     */
    public void setFsCode(String fsCode) {
        this.fsCode = fsCode;
    }

    /**
     * 
     * @param requestedCode
     *     The requestedCode
     */
    public void setRequestedCode(String requestedCode) {
        this.requestedCode = requestedCode;
    }

}
