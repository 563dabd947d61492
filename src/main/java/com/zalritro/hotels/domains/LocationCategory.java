package com.zalritro.hotels.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One category of hotel locations (e.g. "popularCities") with its entries, as the category list
 * answer (LocationResponseContainer) and the built-in popular cities give it.
 */
public class LocationCategory {

    @SerializedName("categoryId")
    private String categoryId;

    @SerializedName("categoryName")
    private String categoryName;

    @SerializedName("categoryValues")
    private List<LocationCategoryValue> categoryValueList;

    public List<LocationCategoryValue> getCategoryValueList() {
        return categoryValueList;
    }
}
