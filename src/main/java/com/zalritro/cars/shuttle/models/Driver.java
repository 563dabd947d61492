/*
 * Gson maps name, phone_number, picture_url and rating onto the four fields, and a key missing
 * from the ride's JSON leaves its field null.
 */
package com.zalritro.cars.shuttle.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The driver of a shuttle ride.
 */
public class Driver {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;
    @SerializedName("picture_url")
    @Expose
    private String pictureUrl;
    /**
     * The rating is a boxed Double, so a driver without a rating stays null instead of 0.0, and
     * unboxing it without a check throws NullPointerException.
     */
    @SerializedName("rating")
    @Expose
    private Double rating;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public Double getRating() {
        return rating;
    }

    public void setRating(Double rating) {
        this.rating = rating;
    }
}
