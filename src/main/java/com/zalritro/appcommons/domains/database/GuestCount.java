package com.zalritro.appcommons.domains.database;

import com.google.gson.annotations.SerializedName;

/**
 * The guests of one hotel room: adults and children. A recent hotel search keeps one per room,
 * stored as JSON in its GuestCount column.
 */
public class GuestCount {

    @SerializedName("adultCount")
    private int adultCount;

    @SerializedName("childCount")
    private int childCount;

    public GuestCount(int adultCount, int childCount) {
        this.adultCount = adultCount;
        this.childCount = childCount;
    }

    public int getAdultCount() {
        return adultCount;
    }

    public int getChildCount() {
        return childCount;
    }
}
