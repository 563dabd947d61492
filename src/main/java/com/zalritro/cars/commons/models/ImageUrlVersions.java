/*
 * Holds one image URL per Android screen-density bucket, filled by Gson from the keys mdpi through
 * xxxhdpi. It picks the URL that fits the current device. getMakerUrlForDeviceVersion reads
 * densityDpi from the application context's display metrics and maps it to a bucket getter. The
 * xxhdpi and xxxhdpi getters fall back to the xhdpi URL when their own value is null, while mdpi
 * and hdpi have no fallback.
 */
package com.zalritro.cars.commons.models;

import android.util.DisplayMetrics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.cars.utils.CabApplication;

public class ImageUrlVersions {
    @SerializedName("mdpi")
    @Expose
    private String mdpi;

    @SerializedName("hdpi")
    @Expose
    private String hdpi;

    @SerializedName("xhdpi")
    @Expose
    private String xhdpi;

    @SerializedName("xxhdpi")
    @Expose
    private String xxhdpi;

    @SerializedName("xxxhdpi")
    @Expose
    private String xxxhdpi;

    public String getMakerUrlForDeviceVersion() {
        DisplayMetrics metrics = CabApplication.getAppContext().getResources().getDisplayMetrics();
        String url;
        // Matches exact dpi values only: a density between the listed cases, for example 280,
        // reaches default and gets the hdpi URL.
        switch (metrics.densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
            case DisplayMetrics.DENSITY_MEDIUM:
                url = getMdpi();
                break;
            case DisplayMetrics.DENSITY_HIGH:
                url = getHdpi();
                break;
            case DisplayMetrics.DENSITY_XHIGH:
            // 360 dpi has no named constant here and is grouped with xhdpi, as is 400.
            case 360:
            case DisplayMetrics.DENSITY_400:
                url = getXhdpi();
                break;
            // 420, 480 and 560 dpi all use the xxhdpi getter, which itself drops to xhdpi when
            // missing.
            case DisplayMetrics.DENSITY_420:
            case DisplayMetrics.DENSITY_XXHIGH:
            case DisplayMetrics.DENSITY_560:
                url = getXxhdpi();
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                url = getXxxhdpi();
                break;
            default:
                url = getHdpi();
        }
        return url;
    }

    public String getHdpi() {
        return hdpi;
    }

    public String getMdpi() {
        return mdpi;
    }

    public String getXhdpi() {
        return xhdpi;
    }

    /**
     * Example: a 480 dpi device whose JSON lacks xxhdpi gets the xhdpi URL, which may itself be
     * null.
     */
    public String getXxhdpi() {
        if(xxhdpi == null)
            return getXhdpi();
        return xxhdpi;
    }

    public String getXxxhdpi() {
        if(xxxhdpi == null)
            return getXhdpi();
        return xxxhdpi;
    }

    public void setHdpi(String hdpi) {
        this.hdpi = hdpi;
    }

    public void setMdpi(String mdpi) {
        this.mdpi = mdpi;
    }

    public void setXhdpi(String xhdpi) {
        this.xhdpi = xhdpi;
    }

    public void setXxhdpi(String xxhdpi) {
        this.xxhdpi = xxhdpi;
    }

    public void setXxxhdpi(String xxxhdpi) {
        this.xxxhdpi = xxxhdpi;
    }
}
