/*
 * Pairs the requested text with an interpreted flag. The flag is a boxed Boolean, so it is null
 * rather than false when its key is missing and must be checked before unboxing.
 */
package com.zalritro.appcommons.domains.flightstats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Utc {

    @SerializedName("interpreted")
    @Expose
    private Boolean interpreted;
    @SerializedName("requested")
    @Expose
    private String requested;

    public Boolean getInterpreted() {
        return interpreted;
    }

    public void setInterpreted(Boolean interpreted) {
        this.interpreted = interpreted;
    }

    public String getRequested() {
        return requested;
    }

    public void setRequested(String requested) {
        this.requested = requested;
    }

}
