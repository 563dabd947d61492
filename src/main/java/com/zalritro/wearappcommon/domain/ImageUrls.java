/*
 * Holds one image at five Android screen-density buckets, from mdpi through xxxhdpi, with each URL
 * read from its own JSON key. Nothing here chooses a bucket or falls back when one is missing, so
 * callers pick the URL for the device and must handle nulls.
 */
package com.zalritro.wearappcommon.domain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageUrls {

    @SerializedName("XXHDPI_ImageURL")
    @Expose
    private String xxhdpiImageUrl;
    @SerializedName("HDPI_ImageURL")
    @Expose
    private String hdpiImageUrl;
    @SerializedName("MDPI_ImageURL")
    @Expose
    private String mdpiImageUrl;
    @SerializedName("XHDPI_ImageURL")
    @Expose
    private String xhdpiImageUrl;
    @SerializedName("XXXHDPI_ImageURL")
    @Expose
    private String xxxhdpiImageUrl;

    public String getHdpiImageUrl() {
        return hdpiImageUrl;
    }

    public String getMdpiImageUrl() {
        return mdpiImageUrl;
    }

    public String getXhdpiImageUrl() {
        return xhdpiImageUrl;
    }

    public String getXxhdpiImageUrl() {
        return xxhdpiImageUrl;
    }

    public String getXxxhdpiImageUrl() {
        return xxxhdpiImageUrl;
    }

    public void setHdpiImageUrl(String hdpiImageUrl) {
        this.hdpiImageUrl = hdpiImageUrl;
    }

    public void setMdpiImageUrl(String mdpiImageUrl) {
        this.mdpiImageUrl = mdpiImageUrl;
    }

    public void setXhdpiImageUrl(String xhdpiImageUrl) {
        this.xhdpiImageUrl = xhdpiImageUrl;
    }

    public void setXxhdpiImageUrl(String xxhdpiImageUrl) {
        this.xxhdpiImageUrl = xxhdpiImageUrl;
    }

    public void setXxxhdpiImageUrl(String xxxhdpiImageUrl) {
        this.xxxhdpiImageUrl = xxxhdpiImageUrl;
    }
}
