package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class PlayIntegrityResponseContainer extends ResponseContainer {

    /**
     * The "response" value is kept as raw text, not as a boolean, so callers have to interpret the
     * string themselves.
     */
    @SerializedName("response")
    private String isIntegrityCheckPassed;

    public String getIsIntegrityCheckPassed() {
        return isIntegrityCheckPassed;
    }

    public void setIsIntegrityCheckPassed(String isIntegrityCheckPassed) {
        this.isIntegrityCheckPassed = isIntegrityCheckPassed;
    }
}
