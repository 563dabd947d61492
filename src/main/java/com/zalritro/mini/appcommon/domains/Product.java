/*
 * Holds one product entry that Gson fills from the JSON keys productName, isEnable, showP2P and
 * showBusBanner. The setters let other code build or change an entry by hand.
 */
package com.zalritro.mini.appcommon.domains;

import com.google.gson.annotations.SerializedName;

public class Product {
	
	@SerializedName("productName")
    private String name;
	@SerializedName("isEnable")
    private String isEnable;
	/**
	 * Gson uses the public no-argument constructor, so a JSON object without a showP2P key keeps
	 * this value true.
	 */
	@SerializedName("showP2P")
    private boolean showP2P=true;
	@SerializedName("showBusBanner")
    private String showBusBanner;
    public Product() {
    }

    public String getName() {
        return this.name;
    }

    public String getShowBusBanner() {
        return showBusBanner;
    }

    /**
     * Returns the raw isEnable string, not a boolean. It is null when the key was absent.
     */
    public String isEnabled() {
        return this.isEnable;
    }

    public boolean isShowP2P() {
        return showP2P;
    }

    public void setEnabled(String enabled) {
        isEnable = enabled;
    }

    public void setName(String name) {
        this.name = name;
    }


    public void setShowBusBanner(String showBusBanner) {
        this.showBusBanner = showBusBanner;
    }

    public void setShowP2P(boolean showP2P) {
        this.showP2P = showP2P;
    }

}
