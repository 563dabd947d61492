/*
 * Gson holder for the "open_now" key. The primitive boolean means an absent key reads as false,
 * not as unknown.
 */
package com.zalritro.travelchat;

import com.google.gson.annotations.SerializedName;

public class OpeningHours {
    @SerializedName("open_now")
    boolean openNow;

    public boolean isOpenNow() {
        return openNow;
    }

    public void setOpenNow(boolean openNow) {
        this.openNow = openNow;
    }
}
