package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

/**
 * Gson binds the "response" object to a FlightNLP. Only that object is written to a Parcel.
 */
public class FlightNlpContainer extends ResponseContainer implements Parcelable {

    @SerializedName("response")
    private FlightNLP flightNLP;

    public static final Creator<FlightNlpContainer> CREATOR = new Creator<FlightNlpContainer>() {
        @Override
        public FlightNlpContainer createFromParcel(Parcel in) {
            return new FlightNlpContainer(in);
        }

        @Override
        public FlightNlpContainer[] newArray(int size) {
            return new FlightNlpContainer[size];
        }
    };

    public FlightNlpContainer(Parcel in) {
        // FlightNLP's class loader is needed to find its CREATOR. A null written by
        // writeParcelable reads back as null.
        flightNLP = in.readParcelable(FlightNLP.class.getClassLoader());
    }

    public FlightNLP getFlightNLP() {
        return flightNLP;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(flightNLP,i);
    }

    public void setFlightNLP(FlightNLP flightNLP) {
        this.flightNLP = flightNLP;
    }
}
