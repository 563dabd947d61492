/*
 * Wraps a FlightReviewResponse, read from the JSON key "response", together with an extra payload,
 * on top of the inherited ResponseContainer fields, and moves them between Android components as a
 * Parcelable. The inherited interactionId and interactionType are parcelled first, then the
 * response and the payload, and the private constructor reads them back in that order.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class FlightReviewResponseContainer extends ResponseContainer implements Parcelable {

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Order must match the private constructor: interaction id, interaction type, response,
        // payload.
        parcel.writeString(interactionId);
        parcel.writeString(interactionType);
        parcel.writeParcelable(flightReviewResponse, flags);
        parcel.writeParcelable(extraPayload, flags);
    }

    public FlightReviewResponseContainer() {
    }

    private FlightReviewResponseContainer(Parcel data) {
        interactionId = data.readString();
        interactionType = data.readString();
        // A null response written out reads back as null.
        flightReviewResponse = data.readParcelable(FlightReviewResponse.class.getClassLoader());
        extraPayload = data.readParcelable(ExtraPayload.class.getClassLoader());

    }

    public static final Creator<FlightReviewResponseContainer> CREATOR = new Creator<FlightReviewResponseContainer>() {
        @Override
        public FlightReviewResponseContainer createFromParcel(Parcel in) {
            return new FlightReviewResponseContainer(in);
        }

        @Override
        public FlightReviewResponseContainer[] newArray(int size) {
            return new FlightReviewResponseContainer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @SerializedName("response")
    private FlightReviewResponse flightReviewResponse;

    private boolean isUpdateRequired;

    @SerializedName("extraPayload")
    private ExtraPayload extraPayload;

    public void setExtraPayload(ExtraPayload extraPayload) {
        this.extraPayload = extraPayload;
    }


    public ExtraPayload getExtraPayload() {
        return extraPayload;
    }

    public boolean isUpdateRequired() {
        return this.isUpdateRequired;
    }

    public void setUpdateRequired(boolean isUpdateRequired) {
        this.isUpdateRequired = isUpdateRequired;
    }

    public void setFlightReviewResponse(FlightReviewResponse flightReviewResponse) {
        this.flightReviewResponse = flightReviewResponse;
    }

    public FlightReviewResponse getFlightReviewResponse() {
        return flightReviewResponse;
    }

}
