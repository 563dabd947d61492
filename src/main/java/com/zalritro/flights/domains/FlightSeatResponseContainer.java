/*
 * Holds the seat response from the "response" key, alongside the fields ResponseContainer
 * supplies, and lets the whole container pass between Android components as a Parcelable.
 * writeToParcel writes interactionId, interactionType and then the response, and the private
 * Parcel constructor reads them back in that same order, so the two must stay in step. The update
 * flag lives only in memory.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class FlightSeatResponseContainer extends ResponseContainer implements Parcelable {
    @SerializedName("response")
    private FlightSeatResponse flightSeatResponse;
    /**
     * Not written to the parcel, so an instance rebuilt by CREATOR always holds false here until
     * setUpdateRequired is called.
     */
    private boolean isUpdateRequired;

    /**
     * Reads in exactly the order writeToParcel writes; swapping either side alone would put each
     * string into the wrong field.
     */
    private FlightSeatResponseContainer(Parcel in) {
        interactionId = in.readString();
        interactionType = in.readString();
        flightSeatResponse = in.readParcelable(FlightReviewResponse.class.getClassLoader());
    }

    public static final Creator<FlightSeatResponseContainer> CREATOR = new Creator<FlightSeatResponseContainer>() {
        @Override
        public FlightSeatResponseContainer createFromParcel(Parcel in) {
            return new FlightSeatResponseContainer(in);
        }

        @Override
        public FlightSeatResponseContainer[] newArray(int size) {
            return new FlightSeatResponseContainer[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(interactionId);
        dest.writeString(interactionType);
        dest.writeParcelable(flightSeatResponse, flags);
    }

    public FlightSeatResponseContainer() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public FlightSeatResponse getFlightSeatResponse() {
        return flightSeatResponse;
    }

    public boolean isUpdateRequired() {
        return isUpdateRequired;
    }

    /**
     * Sets the same field that getFlightSeatResponse returns.
     */
    public void setFlightReviewResponse(FlightSeatResponse flightSeatResponse) {
        this.flightSeatResponse = flightSeatResponse;
    }

    public void setUpdateRequired(boolean updateRequired) {
        isUpdateRequired = updateRequired;
    }
}
