/*
 * Holds one activity decoded from JSON by Gson, which fills each field through its @SerializedName
 * key. The class has getters only, so an instance is read-only after parsing. Being Serializable,
 * along with its GalleryItem and AgeBandModel list elements, it can be written whole with Java
 * serialization.
 */
package com.zalritro.activities.activitydetails;

import com.google.gson.annotations.SerializedName;
import com.zalritro.activities.activitydetails.gallery.GalleryItem;

import java.io.Serializable;
import java.util.List;

/**
 * One activity as the details page shows it (detail.htm's "activityDetailsWSO"): what it is,
 * where, how long, the starting price, its gallery, the texts of its sections and the age bands
 * and traveller limits the availability screen takes over.
 */
public class ActivityDetailsModel implements Serializable {

    @SerializedName("activityId")
    private String activityId;

    @SerializedName("title")
    private String title;

    @SerializedName("location")
    private String location;

    @SerializedName("duration")
    private String duration;

    /**
     * A missing rating key leaves 0 rather than null, since the field is a primitive float.
     */
    @SerializedName("rating")
    private float rating;

    @SerializedName("ecashEarn")
    private int ecashEarn;

    /**
     * The JSON key is startingPrice although the field and getter say price; if the key changes,
     * parsing leaves this at 0 without an error.
     */
    @SerializedName("startingPrice")
    private int price;

    @SerializedName("description")
    private String description;

    @SerializedName("highlights")
    private List<String> highlights;

    @SerializedName("termsAndConditions")
    private List<String> termsAndConditions;

    @SerializedName("additionalInfo")
    private String additionalInfo;

    @SerializedName("meetingPoint")
    private String meetingPoint;

    /**
     * A missing images key leaves this null, not an empty list, so readers check for null first.
     */
    @SerializedName("images")
    private List<GalleryItem> activityImages;

    /**
     * Same null rule as the images list when agebandWSOs is absent.
     */
    @SerializedName("agebandWSOs")
    private List<AgeBandModel> ageBandList;

    /**
     * minPax and maxPax are primitives, so an absent limit reads as 0 and cannot be told apart
     * from a sent 0.
     */
    @SerializedName("minPax")
    private int minPax;

    @SerializedName("maxPax")
    private int maxPax;

    public String getActivityId() {
        return activityId;
    }

    public String getTitle() {
        return title;
    }

    public String getLocation() {
        return location;
    }

    public String getDuration() {
        return duration;
    }

    public float getRating() {
        return rating;
    }

    public int getEcashEarn() {
        return ecashEarn;
    }

    public int getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getHighlights() {
        return highlights;
    }

    public List<String> getTermsAndConditions() {
        return termsAndConditions;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public String getMeetingPoint() {
        return meetingPoint;
    }

    public List<GalleryItem> getActivityImages() {
        return activityImages;
    }

    public List<AgeBandModel> getAgeBandList() {
        return ageBandList;
    }

    public int getMinPax() {
        return minPax;
    }

    public int getMaxPax() {
        return maxPax;
    }

    @Override
    public String toString() {
        // Prints only the id and title; the lists and long texts are left out of logs.
        return "ActivityDetailsModel activityId=" + activityId + ", title=" + title;
    }
}
