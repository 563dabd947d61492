package com.zalritro.base.recentbooking.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A place whose coordinates are kept as strings, under the keys the cab screen's place reads
 * (GTLocation: the address as "name", the city as "city").
 */
public class PlaceLocation implements Serializable {

    @SerializedName("name")
    String address;

    @SerializedName("city")
    String city;

    @SerializedName("latitude")
    String latitude;

    @SerializedName("longitude")
    String longitude;

    /**
     * The arguments run latitude, longitude, city, address, which is not the field order.
     */
    public PlaceLocation(String latitude,String longitude,String city,String address){
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
