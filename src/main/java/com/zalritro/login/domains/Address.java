package com.zalritro.login.domains;

import com.google.gson.annotations.SerializedName;

/**
 * A trending hotel's address as the home screen reads it from the hotel JSON: city and area.
 */
public class Address {

    @SerializedName("city")
    private String city;

    @SerializedName("area")
    private String area;

    public Address(String city, String area) {
        this.city = city;
        this.area = area;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }
}
