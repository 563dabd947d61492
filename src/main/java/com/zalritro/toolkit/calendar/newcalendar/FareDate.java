package com.zalritro.toolkit.calendar.newcalendar;

import com.google.gson.annotations.SerializedName;

/**
 * The fare of one day in the fare calendar: the lowest fare ("f") and its colour band ("c": "g" cheap,
 * "r" dear, anything else in between).
 */
public class FareDate {

    @SerializedName("f")
    float fareOfTheDay;
    @SerializedName("c")
    String colorCode;

    public float getFareOfTheDay() {
        return fareOfTheDay;
    }

    public void setFareOfTheDay(float fareOfTheDay) {
        this.fareOfTheDay = fareOfTheDay;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }
}
