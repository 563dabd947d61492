/*
 * Gson-mapped fare that holds a Price and free-text notes, and hands advance-type checks over to
 * the price.
 */
package com.zalritro.cars.cabs.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FareDetails {

    @Expose
    @SerializedName("price")
    private Price price;

    @Expose
    @SerializedName("notes")
    private String notes;

    public String getNotes() {
        return notes;
    }

    public Price getPrice() {
        return price;
    }

    /**
     * Throws NullPointerException when no price was set or deserialized; Price alone decides
     * whether the type matches.
     */
    public boolean isAdvTypeMatching(String advType) {
        return price.isAdvTypeMatching(advType);
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPrice(Price price) {
        this.price = price;
    }
}
