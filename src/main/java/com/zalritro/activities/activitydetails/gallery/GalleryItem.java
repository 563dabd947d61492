package com.zalritro.activities.activitydetails.gallery;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One picture of an activity's gallery: its address (a path starting with "/images" is on the
 * supplier's image host) and the caption shown under it.
 */
public class GalleryItem implements Serializable {

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("label")
    private String label;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLabel() {
        return label;
    }
}
