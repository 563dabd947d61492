/*
 * Holds a popup's mode, main message and list of sub-text lines as Gson-mapped fields. The list is
 * stored and returned by reference, and it stays null when the JSON leaves it out.
 */
package com.zalritro.wearappcommon.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PopupMessage {
    @SerializedName("mode")
    private String mode;

    @SerializedName("message")
    private String message;

    @SerializedName("subText")
    private List<String> subText;

    public String getMessage() {
        return message;
    }

    public String getMode() {
        return mode;
    }

    public List<String> getSubText() {
        return subText;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setSubText(List<String> subText) {
        this.subText = subText;
    }
}
