package com.zalritro.base.domains;

import com.google.gson.annotations.SerializedName;

/**
 * The "response" of hotellatlng.htm: where a booked hotel is (latitude and longitude as text, as
 * the map and directions take them) and the hotel's name to mark it with.
 */
public class HotelLatLongResponse {

    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    @SerializedName("originalName")
    private String originalName;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getOriginalName() {
        return originalName;
    }
}
