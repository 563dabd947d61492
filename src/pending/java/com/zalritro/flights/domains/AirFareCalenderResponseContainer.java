/*
 * Response container that Gson fills with the least fare as a string and a list of MonthArray
 * entries read from the "monthView" key. Accessors return the stored list itself, not a copy.
 */
package com.zalritro.flights.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class AirFareCalenderResponseContainer extends ResponseContainer {

    @SerializedName("leastFare")
    private String leastFare;
    /**
     * Filled from the JSON key "monthView". It stays null when that key is absent.
     */
    @SerializedName("monthView")
    private ArrayList<MonthArray> mnthArray;

    public String getLeastFare() {
        return leastFare;
    }

    public ArrayList<MonthArray> getMnthArray() {
        return mnthArray;
    }

    public void setLeastFare(String leastFare) {
        this.leastFare = leastFare;
    }

    public void setMnthArray(ArrayList<MonthArray> mnthArray) {
        this.mnthArray = mnthArray;
    }
}
