/*
 * Extends the shared response wrapper with two payload fields mapped by Gson: the login details
 * under the JSON key "response" and the trips under "trips". It only stores and returns them.
 */
package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.login.domains.LoginDetails;
import com.zalritro.wearappcommon.domain.TripsList;

public class MyBookingLoginResponseContainer extends ResponseContainer {

    /**
     * The Java name differs from its JSON key, so renaming the field keeps parsing working but
     * changing the annotation value does not.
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
