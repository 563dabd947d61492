package com.zalritro.cars.google;

import com.zalritro.cars.utils.CabCommonUtils;
import com.zalritro.cars.utils.CabPreference;

/**
 * Google web API settings of the place tasks (place details, reverse geocoding).
 */
public class GoogleConstants {

    /** Server key of the Google web APIs (the same placeholder GoogleConstantsKotlin seeds). */
    public static final String SERVER_API_KEY_PROD_NEW = "<SERVER_API_KEY_NEW_PLACEHOLDER>";

    private static final String MAPS_API = "https://maps.googleapis.com/";

    private GoogleConstants() {
    }

    /**
     * Where the Google web APIs are called: Google's host, except in a non-production build whose
     * debug cab server is set (IPSettingsEditor), which then answers them as well.
     */
    public static String getMapsApiUrl() {
        if (!CabCommonUtils.isProdBuild() && CabPreference.getRfsIp() != null) {
            return CabPreference.getRfsIp();
        }
        return MAPS_API;
    }
}
