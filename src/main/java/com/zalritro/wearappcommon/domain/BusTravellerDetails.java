package com.zalritro.wearappcommon.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One bus traveller of a booking as the traveller cards show it: name and age, read from the
 * "travellerName" and "travellerAge" keys of the booking's traveller list.
 */
public class BusTravellerDetails implements Serializable {

    @SerializedName("travellerName")
    private String name;

    @SerializedName("travellerAge")
    private String age;

    public String getName() {
        return name;
    }

    public String getAge() {
        return age;
    }
}
