/*
 * Gson target for the "paxList" JSON array, held as an ArrayList of PassengerMasterList entries.
 * The list is null when the key is absent, and the getter returns the stored list itself.
 */
package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.appcommons.domains.database.PassengerMasterList;

import java.util.ArrayList;

public class PassengerMasterListResponse {
    @SerializedName("paxList")
    private ArrayList<PassengerMasterList> passengerMasterLists;

    public ArrayList<PassengerMasterList> getPassengerMasterLists() {
        return passengerMasterLists;
    }

    public void setPassengerMasterLists(ArrayList<PassengerMasterList> passengerMasterLists) {
        this.passengerMasterLists = passengerMasterLists;
    }
}
