package com.zalritro.hotels.domains;

import com.google.gson.annotations.SerializedName;

/**
 * The coordinates of a location filter value ("loc" of MultiSelectFilterItem).
 */
public class Location {

    @SerializedName("lat")
    private double latitude;

    @SerializedName("lng")
    private double longitude;
}
