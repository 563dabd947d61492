/*
 * Holds a cab provider's image URL for each of five Android screen-density buckets, MDPI through
 * XXXHDPI, as Gson reads them from JSON. Each field pairs with a getter and setter. Nothing here
 * chooses a density for the device, so callers pick the getter, and a bucket missing from the JSON
 * stays null.
 */
package com.zalritro.toolkit.domains.cars;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CabProviderImageURL
{
    @SerializedName("XXHDPI_ImageURL")
    @Expose
    private String XXHDPIImageURL;
    @SerializedName("HDPI_ImageURL")
    @Expose
    private String HDPIImageURL;
    @SerializedName("MDPI_ImageURL")
    @Expose
    private String MDPIImageURL;
    @SerializedName("XHDPI_ImageURL")
    @Expose
    private String XHDPIImageURL;
    @SerializedName("XXXHDPI_ImageURL")
    @Expose
    private String XXXHDPIImageURL;

    /**
     * 
     * @return
     *     The XXHDPIImageURL
     */
    public String getXXHDPIImageURL() {
        // Null when the JSON had no XXHDPI_ImageURL key.
        return XXHDPIImageURL;
    }

    /**
     * 
     * @param XXHDPIImageURL
     *     The XXHDPI_ImageURL
     */
    public void setXXHDPIImageURL(String XXHDPIImageURL) {
        this.XXHDPIImageURL = XXHDPIImageURL;
    }

    /**
     * 
     * @return
     *     The HDPIImageURL
     */
    public String getHDPIImageURL() {
        return HDPIImageURL;
    }

    /**
     * 
     * @param HDPIImageURL
     *     The HDPI_ImageURL
     */
    public void setHDPIImageURL(String HDPIImageURL) {
        this.HDPIImageURL = HDPIImageURL;
    }

    /**
     * 
     * @return
     *     The MDPIImageURL
     */
    public String getMDPIImageURL() {
        return MDPIImageURL;
    }

    /**
     * 
     * @param MDPIImageURL
     *     The MDPI_ImageURL
     */
    public void setMDPIImageURL(String MDPIImageURL) {
        this.MDPIImageURL = MDPIImageURL;
    }

    /**
     * 
     * @return
     *     The XHDPIImageURL
     */
    public String getXHDPIImageURL() {
        return XHDPIImageURL;
    }

    /**
     * 
     * @param XHDPIImageURL
     *     The XHDPI_ImageURL
     */
    public void setXHDPIImageURL(String XHDPIImageURL) {
        this.XHDPIImageURL = XHDPIImageURL;
    }

    /**
     * 
     * @return
     *     The XXXHDPIImageURL
     */
    public String getXXXHDPIImageURL() {
        return XXXHDPIImageURL;
    }

    /**
     * 
     * @param XXXHDPIImageURL
     *     The XXXHDPI_ImageURL
     */
    public void setXXXHDPIImageURL(String XXXHDPIImageURL) {
        this.XXXHDPIImageURL = XXXHDPIImageURL;
    }


}
