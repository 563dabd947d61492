package com.zalritro.activities.activitydetails;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A traveller age band of an activity ("Adult", "Child (Age 2 to 11)"...): its band id, which
 * the product and price requests count travellers by, its title, its age range (absent or 0..0
 * when the band has none) and whether it counts as an adult (a booking needs one).
 */
public class AgeBandModel implements Serializable {

    @SerializedName("bandId")
    private int bandId;

    @SerializedName("title")
    private String title;

    @SerializedName("ageFrom")
    private Integer ageFrom;

    @SerializedName("ageTo")
    private Integer ageTo;

    @SerializedName("adult")
    private boolean adult;

    public int getBandId() {
        return bandId;
    }

    public String getTitle() {
        return title;
    }

    public Integer getAgeFrom() {
        return ageFrom;
    }

    public Integer getAgeTo() {
        return ageTo;
    }

    public boolean isAdult() {
        return adult;
    }
}
