/*
 * Gson holder for one image address read from the JSON key "url"; it is null when that key is
 * absent.
 */
package com.zalritro.travelchat;

import com.google.gson.annotations.SerializedName;

public class CloudImage {

    @SerializedName("url")
    String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


}
