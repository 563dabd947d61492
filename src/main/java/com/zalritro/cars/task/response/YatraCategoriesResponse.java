/*
 * Gson model for the list of available cab categories. isNoCabAvailable reports whether that list
 * is empty.
 */
package com.zalritro.cars.task.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.cars.cabs.models.YatraCategory;

import java.util.ArrayList;
import java.util.List;

public class YatraCategoriesResponse {

    @SerializedName("yatra_categories")
    @Expose
    private List<YatraCategory> yatraCategories = new ArrayList<YatraCategory>();

    /**
     * Stores the caller's list as given, replacing the default empty list. Passing null makes
     * isNoCabAvailable throw.
     */
    public YatraCategoriesResponse(List<YatraCategory> yatraCategories) {
        this.yatraCategories = yatraCategories;
    }


    public YatraCategoriesResponse() {
    }

    public List<YatraCategory> getYatraCategories() {
        return yatraCategories;
    }

    public void setYatraCategories(List<YatraCategory> yatraCategories) {
        this.yatraCategories = yatraCategories;
    }
    /**
     * True for an empty list; a null list throws NullPointerException from size().
     */
    public boolean isNoCabAvailable() {
        return getYatraCategories().size()==0;
    }

}
