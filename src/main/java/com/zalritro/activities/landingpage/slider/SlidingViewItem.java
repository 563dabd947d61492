package com.zalritro.activities.landingpage.slider;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A featured activity on the landing page slider, read from the landing response's "activities":
 * the activity id the details screen loads, its title, subtitle and picture.
 */
public class SlidingViewItem implements Serializable {

    @SerializedName("activityId")
    private String activityId;

    @SerializedName("title")
    private String title;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("image")
    private String image;

    public String getActivityId() {
        return activityId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImage() {
        return image;
    }
}
