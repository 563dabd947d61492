/*
 * Gson maps name, rating, phone_number and picture_url onto the four fields. The phone number is
 * kept under the name mobileNumber, and an absent key leaves its field null.
 */
package com.zalritro.cars.models.p2p;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The driver assigned to an order. */
public class Driver {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The rating is kept as a String, unlike the Double of the shuttle driver, so code that
     * compares or averages it must parse it first.
     */
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("phone_number")
    @Expose
    private String mobileNumber;
    @SerializedName("picture_url")
    @Expose
    private String pictureUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
}
