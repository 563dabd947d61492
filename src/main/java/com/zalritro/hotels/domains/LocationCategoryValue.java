package com.zalritro.hotels.domains;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a location category (e.g. a popular city): its label and the value searched for it.
 */
public class LocationCategoryValue {

    @SerializedName("label")
    private String categoryLabel;

    @SerializedName("value")
    private String categoryValue;

    public LocationCategoryValue() {
    }

    public String getCategoryLabel() {
        return categoryLabel;
    }

    public String getCategoryValue() {
        return categoryValue;
    }

}
