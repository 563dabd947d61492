/*
 * Gson model of one category. Each field maps to the snake_case JSON key in its @SerializedName,
 * and any key absent from the answer leaves its field null, so callers check before use. The seat
 * range is a nested object of its own, read through getSeats.
 */
package com.zalritro.cars.cabs.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.cars.models.ResolutionBasedImages;

/**
 * A car category of a cab search (hatchback, sedan, SUV...): what the vendors' offers are grouped
 * by, with its picture and how many people it seats.
 */
public class YatraCategory {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("display_name")
    @Expose
    private String displayName;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    /**
     * Read from its own key, independent of imageUrl; either can be null without the other.
     */
    @SerializedName("image_url_versions")
    @Expose
    private ResolutionBasedImages imageUrlVersions;
    /**
     * Null when the answer has no seats object, so getSeats().getMin() needs a null check first.
     */
    @SerializedName("seats")
    @Expose
    private Seats seats;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public ResolutionBasedImages getImageUrlVersions() {
        return imageUrlVersions;
    }

    public void setImageUrlVersions(ResolutionBasedImages imageUrlVersions) {
        this.imageUrlVersions = imageUrlVersions;
    }

    public Seats getSeats() {
        return seats;
    }

    public void setSeats(Seats seats) {
        this.seats = seats;
    }

    /** How many travellers the category takes, at least and at most. */
    public static class Seats {

        /**
         * A boxed Integer, so a missing min or max stays null rather than 0; unboxing it without a
         * check throws NullPointerException.
         */
        @SerializedName("min")
        @Expose
        private Integer min;
        @SerializedName("max")
        @Expose
        private Integer max;

        public Integer getMin() {
            return min;
        }

        public void setMin(Integer min) {
            this.min = min;
        }

        public Integer getMax() {
            return max;
        }

        public void setMax(Integer max) {
            this.max = max;
        }
    }
}
