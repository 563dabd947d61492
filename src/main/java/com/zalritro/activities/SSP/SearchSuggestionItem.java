/*
 * Holds one search suggestion of any kind, filled by Gson from JSON through the SerializedName
 * keys or through the setters. The kind is not stored: getSuggestionType derives it from which
 * identifying field is non-null, checking them in a fixed order.
 */
package com.zalritro.activities.SSP;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Search Suggestion Item - contains destination, destinationId, activity title
 * to be shown in suggestion list
 */
public class SearchSuggestionItem implements Serializable {

    /**
     * Gson keys are case-sensitive, so "Id" fills destinationId while "id" fills activityId.
     */
    @SerializedName("Destination")
    String destination;

    @SerializedName("Id")
    Integer destinationId;

    @SerializedName("NoOfActivities")
    private String noOfActivities;

    @SerializedName("title")
    String activityTitle;

    @SerializedName("price")
    private String activityPrice;

    @SerializedName("id")
    String activityId;

    /**
     * This field and recentSearchString have no SerializedName, so Gson matches them by their own
     * field names.
     */
    private String seeAllQuery;

    private String recentSearchString;

    public enum TYPE {
        DESTINATION,
        ACTIVITY,
        SEE_ALL,
        RECENT_STRING_QUERY,
    };

    /**
     * Order decides the result: an item with both a destination and a title counts as DESTINATION.
     * The method returns null when none of the four fields is set, and the adapter throws on that.
     */
    public TYPE getSuggestionType() {
        if(getDestination() != null) {
            return TYPE.DESTINATION;
        }
        else if(getActivityTitle() != null) {
            return TYPE.ACTIVITY;
        }
        else if(getSeeAllQuery() != null) {
            return TYPE.SEE_ALL;
        }
        else if(recentSearchString != null) {
            return TYPE.RECENT_STRING_QUERY;
        }

        return null;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getActivityPrice() {
        return activityPrice;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getDestination() {
        return destination;
    }

    public int getDestinationId() {
        return destinationId;
    }

    public String getNoOfActivities() {
        return noOfActivities;
    }

    public String getRecentSearchString() {
        return recentSearchString;
    }

    public String getSeeAllQuery() {
        return seeAllQuery;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setDestination(String destinationName) {
        this.destination = destinationName;
    }

    public void setDestinationId(Integer destinationId) {
        this.destinationId = destinationId;
    }

    public void setRecentSearchString(String recentSearchString) {
        this.recentSearchString = recentSearchString;
    }

    public void setSeeAllQuery(String seeAllQuery) {
        this.seeAllQuery = seeAllQuery;
    }
}
