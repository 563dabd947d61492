/*
 * Gson model of a point read from the short JSON keys "la", "lo" and "a". The coordinates are
 * primitive doubles, so a missing key yields 0.0 instead of null.
 */
package com.zalritro.travelchat;

import com.google.gson.annotations.SerializedName;

public class GeoLocation {
    @SerializedName("la")
    double latitude;

    @SerializedName("lo")
    double longitude;

    @SerializedName("a")
    String label;

    public String getLabel() {
        return label;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }


}
