/*
 * Gson model of a coordinate pair from the JSON keys "lat" and "lng", used by Geometry. As
 * primitive doubles, a missing key leaves 0.0 rather than null.
 */
package com.zalritro.travelchat;

import com.google.gson.annotations.SerializedName;

public class LatLng2 {
    @SerializedName("lat")
    double latitude;

    @SerializedName("lng")
    double longitude;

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
