/*
 * Holds one bus traveller's name, age and status, read from the JSON keys "travellerName",
 * "travellerAge" and "status".
 */
package com.zalritro.mini.appcommon.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BusTravellerDetails implements Serializable {

    @SerializedName("travellerName")
    public String busTravellerName;

    /**
     * The age is kept as a String, so any arithmetic needs parsing, and a non-numeric value from
     * JSON is accepted as it is.
     */
    @SerializedName("travellerAge")
    public String busTravellerAge;

    @SerializedName("status")
    public String busTravellerStatus;

    @Override
    public String toString() {
        return "BusTravellerDetails{" +
                "busTravellerName='" + busTravellerName + '\'' +
                ", busTravellerAge='" + busTravellerAge + '\'' +
                ", busTravellerStatus='" + busTravellerStatus + '\'' +
                '}';
    }

}
