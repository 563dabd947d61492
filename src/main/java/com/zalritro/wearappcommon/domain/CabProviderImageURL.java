/*
 * Holds one image URL for each screen-density bucket, read from JSON keys such as "MDPI_ImageURL".
 * The Java field names drop the underscore, so @SerializedName carries the mapping. @Expose only
 * matters when Gson is built with excludeFieldsWithoutExposeAnnotation.
 */
package com.zalritro.wearappcommon.domain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CabProviderImageURL {

    /**
     * Fields can be renamed freely, but changing an annotation string breaks parsing, because Gson
     * matches these keys exactly and case-sensitively.
     */
    @SerializedName("MDPI_ImageURL")
    @Expose
    private String MDPIImageURL;

    @SerializedName("XHDPI_ImageURL")
    @Expose
    private String XHDPIImageURL;

    @SerializedName("HDPI_ImageURL")
    @Expose
    private String HDPIImageURL;

    @SerializedName("XXXHDPI_ImageURL")
    @Expose
    private String XXXHDPIImageURL;

    @SerializedName("XXHDPI_ImageURL")
    @Expose
    private String XXHDPIImageURL;

    /**
     * The accessors do no fallback between densities, so any URL may be null when its key was
     * missing from the response.
     */
    public String getXXHDPIImageURL() {
        return XXHDPIImageURL;
    }

    public void setXXHDPIImageURL(String XXHDPIImageURL) {
        this.XXHDPIImageURL = XXHDPIImageURL;
    }

    public String getHDPIImageURL() {
        return HDPIImageURL;
    }

    public void setHDPIImageURL(String HDPIImageURL) {
        this.HDPIImageURL = HDPIImageURL;
    }

    public String getMDPIImageURL() {
        return MDPIImageURL;
    }

    public void setMDPIImageURL(String MDPIImageURL) {
        this.MDPIImageURL = MDPIImageURL;
    }

    public String getXHDPIImageURL() {
        return XHDPIImageURL;
    }

    public void setXHDPIImageURL(String XHDPIImageURL) {
        this.XHDPIImageURL = XHDPIImageURL;
    }

    public String getXXXHDPIImageURL() {
        return XXXHDPIImageURL;
    }

    public void setXXXHDPIImageURL(String XXXHDPIImageURL) {
        this.XXXHDPIImageURL = XXXHDPIImageURL;
    }

}
