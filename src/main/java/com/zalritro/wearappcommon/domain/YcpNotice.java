/*
 * Holds a Gson-mapped flag and text with no setters, so the fields are filled only by reflection.
 */
package com.zalritro.wearappcommon.domain;

import com.google.gson.annotations.SerializedName;

public class YcpNotice {

    @SerializedName("ycpOn")
    private boolean ycpOn;

    @SerializedName("text")
    private String text;

    public String getText() {
        return text;
    }

    public boolean isYcpOn() {
        return ycpOn;
    }
}
