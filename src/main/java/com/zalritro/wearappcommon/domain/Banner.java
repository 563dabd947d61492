/*
 * Holds one banner as an image URL and the URL it leads to, both read from JSON keys of the same
 * names; nothing checks that either is set or well formed.
 */
package com.zalritro.wearappcommon.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Banner implements Serializable {

    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("redirectUrl")
    private String redirectUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
}
