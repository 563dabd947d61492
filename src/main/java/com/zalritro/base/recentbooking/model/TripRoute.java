/*
 * A Gson-mapped, serializable pair of PlaceLocation values under the JSON keys "source" and
 * "destination". Either field stays null when its key is absent from the parsed JSON.
 */
package com.zalritro.base.recentbooking.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TripRoute implements Serializable {

    @SerializedName("source")
    PlaceLocation source;

    @SerializedName("destination")
    PlaceLocation destination;

    public PlaceLocation getDestination() {
        return destination;
    }

    public PlaceLocation getSource() {
        return source;
    }


    public void setDestination(PlaceLocation destination) {
        this.destination = destination;
    }

    public void setSource(PlaceLocation source) {
        this.source = source;
    }
}
