/*
 * Gson wrapper that nests a LatLng2 under the JSON key "location", which is the shape
 * PlaceResult's geometry field expects; it is null when the key is absent.
 */
package com.zalritro.travelchat;

import com.google.gson.annotations.SerializedName;

public class Geometry {
    @SerializedName("location")
    LatLng2 location;

    public LatLng2 getLocation() {
        return location;
    }

    public void setLocation(LatLng2 location) {
        this.location = location;
    }
}
