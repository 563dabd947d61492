package com.zalritro.activities.travellerdetails;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A hotel suggested for the pickup address: its name and city, shown as "name, city".
 */
public class HotelAutosuggestItem implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("city")
    private String city;

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }
}
