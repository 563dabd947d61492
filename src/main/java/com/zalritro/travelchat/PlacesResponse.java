/*
 * Gson wrapper that reads the JSON array "results" into PlaceResult entries and is shared by
 * HotelSearchResult's place fields. It is null when the key is missing.
 */
package com.zalritro.travelchat;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PlacesResponse {

    @SerializedName("results")
    ArrayList<PlaceResult> results;

    public ArrayList<PlaceResult> getResults() {
        return results;
    }

    public void setResults(ArrayList<PlaceResult> results) {
        this.results = results;
    }
}
