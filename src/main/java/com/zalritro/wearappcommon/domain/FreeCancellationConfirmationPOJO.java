/*
 * Read-only holder for a text and an on/off flag parsed from JSON, with no setters.
 */
package com.zalritro.wearappcommon.domain;

import com.google.gson.annotations.SerializedName;

public class FreeCancellationConfirmationPOJO {

    @SerializedName("text")
    private String text;
    /**
     * Filled from the key "ycpOn"; it stays false when the key is absent.
     */
    @SerializedName("ycpOn")
    private boolean isOn;

    public String getText() {
        return text;
    }

    public boolean isOn() {
        return isOn;
    }

}
