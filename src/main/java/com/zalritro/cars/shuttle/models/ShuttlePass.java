/*
 * Gson fills the pass from id, display_name, rides_count, rides_per_day_text and validity, with
 * validity read as a nested object into Validity. Any absent key leaves its field null.
 */
package com.zalritro.cars.shuttle.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A pass sold on a route: its name, how many rides it holds, the rides a day it allows and its
 * validity.
 */
public class ShuttlePass {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("display_name")
    @Expose
    private String displayName;
    /**
     * The count is an Integer rather than an int, so a pass without a count stays null, and
     * unboxing it directly throws NullPointerException.
     */
    @SerializedName("rides_count")
    @Expose
    private Integer ridesCount;
    /**
     * The daily limit comes as display text rather than a number, so nothing here can compare it
     * with a ride count.
     */
    @SerializedName("rides_per_day_text")
    @Expose
    private String ridesPerDayText;
    @SerializedName("validity")
    @Expose
    private Validity validity;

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

    public Integer getRidesCount() {
        return ridesCount;
    }

    public void setRidesCount(Integer ridesCount) {
        this.ridesCount = ridesCount;
    }

    public String getRidesPerDayText() {
        return ridesPerDayText;
    }

    public void setRidesPerDayText(String ridesPerDayText) {
        this.ridesPerDayText = ridesPerDayText;
    }

    public Validity getValidity() {
        return validity;
    }

    public void setValidity(Validity validity) {
        this.validity = validity;
    }
}
