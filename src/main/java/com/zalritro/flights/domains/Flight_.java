/*
 * Extends Flight with one more JSON flag, isNearby, which Gson reads and writes.
 */
package com.zalritro.flights.domains;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Flight_ extends Flight {

    /**
     * The flag is a boxed Boolean, so it stays null when the "isNearby" key is missing from the
     * JSON.
     */
    @SerializedName("isNearby")
    @Expose
    private Boolean isNearby;

    /**
     *
     * @return
     * The isNearby
     */
    public Boolean getIsNearby() {
        return isNearby;
    }

    /**
     *
     * @param isNearby
     * The isNearby
     */
    public void setIsNearby(Boolean isNearby) {
        this.isNearby = isNearby;
    }

}
