/*
 * Top level of the recognition reply. Gson fills the "results" list, which stays null if the JSON
 * has no such key.
 */
package com.zalritro.hotels.domains;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SpeechResponse {
    @SerializedName("results")
    ArrayList<SpeechResponseAlternatives> results;

    public ArrayList<SpeechResponseAlternatives> getResults() {
        return results;
    }

    public void setResults(ArrayList<SpeechResponseAlternatives> results) {
        this.results = results;
    }
}
