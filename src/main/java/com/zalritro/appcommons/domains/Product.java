/*
 * Holds one product's flags as Gson reads them from JSON: the name, the enable flag and the
 * bus-banner flag kept as raw strings, plus a boolean P2P flag, all read and set through plain
 * accessors.
 */
package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;

public class Product {
    @SerializedName("productName")
    private String name;
    @SerializedName("isEnable")
    private String isEnable;
    @SerializedName("showBusBanner")
    private String showBusBanner;
    /**
     * Starts true, and the class has an implicit no-argument constructor, so Gson keeps true when
     * the JSON omits "showP2P".
     */
    @SerializedName("showP2P")
    private boolean showP2P = true;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShowBusBanner() {
        return showBusBanner;
    }

    public void setShowBusBanner(String showBusBanner) {
        this.showBusBanner = showBusBanner;
    }

    /**
     * Returns the raw JSON string, not a boolean, so callers compare its text.
     */
    public String isEnabled() {
        return isEnable;
    }

    public void setEnabled(String enabled) {
        isEnable = enabled;
    }

    public boolean isShowP2P() {
        return showP2P;
    }

    public void setShowP2P(boolean showP2P) {
        this.showP2P = showP2P;
    }
}
