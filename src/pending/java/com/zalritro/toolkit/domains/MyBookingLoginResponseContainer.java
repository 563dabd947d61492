/*
 * Maps a login JSON response with Gson. The "response" object becomes LoginDetails and the "trips"
 * object becomes a TripsList, on top of whatever ResponseContainer declares.
 */
package com.zalritro.toolkit.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.appcommons.domains.LoginDetails;
import com.zalritro.networking.domains.ResponseContainer;

/**
 * Model class using gson library to parse the login JSON reponse received on successful login.
 *
 */
public class MyBookingLoginResponseContainer extends ResponseContainer {

    /**
     * Gson fills this from the "response" key, and it stays null when that key is absent.
     */
    @SerializedName("response")
    private LoginDetails myBookingLoginDetails;

    @SerializedName("trips")
    private TripsList tripList;

    public LoginDetails getMyBookingLoginDetails() {
        return myBookingLoginDetails;
    }

    public void setMyBookingLoginDetails(LoginDetails myBookingLoginDetails) {
        this.myBookingLoginDetails = myBookingLoginDetails;
    }

    public TripsList getTripList() {
        return tripList;
    }

    public void setTripList(TripsList tripList) {
        this.tripList = tripList;
    }
}
