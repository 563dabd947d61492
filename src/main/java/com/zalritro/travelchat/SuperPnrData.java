/*
 * Gson model holding the single superPNR string of a JSON object, with a getter and setter.
 */
package com.zalritro.travelchat;

import com.google.gson.annotations.SerializedName;

public class SuperPnrData {
    @SerializedName("superPNR")
    String superPnr;

    public String getSuperPnr() {
        return superPnr;
    }

    public void setSuperPnr(String superPnr) {
        this.superPnr = superPnr;
    }
}
