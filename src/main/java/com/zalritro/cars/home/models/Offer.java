package com.zalritro.cars.home.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One offer shown when the user is asked to link a vendor account: a badge and its text. */
public class Offer {

    @SerializedName("badge")
    @Expose
    private String badge;
    @SerializedName("description")
    @Expose
    private String description;

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
