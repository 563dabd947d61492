/*
 * Gson model of a rental package: id and display_text map to the two fields. The no-argument
 * constructor leaves both null for Gson to fill, while the two-argument one builds a package in
 * code.
 */
package com.zalritro.cars.cabs.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** An hourly rental package, e.g. "4 hours / 40 kms". */
public class Package {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("display_text")
    @Expose
    private String displayText;

    public Package() {
    }

    public Package(String id, String displayText) {
        this.id = id;
        this.displayText = displayText;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }
}
