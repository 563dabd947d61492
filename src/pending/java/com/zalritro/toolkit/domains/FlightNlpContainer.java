/*
 * Extends ResponseContainer with one FlightNLP read from the JSON key "response" and makes it
 * Parcelable. Only flightNLP is written to and read from the Parcel; nothing stored by
 * ResponseContainer goes through these methods.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.domains.ResponseContainer;

public class FlightNlpContainer extends ResponseContainer implements Parcelable {

    @SerializedName("response")
    private FlightNLP flightNLP ;




    @Override
    public int describeContents() {
        return 0;
    }

    public FlightNlpContainer(Parcel in) {
        // FlightNLP's class loader lets readParcelable find FlightNLP.CREATOR. A null written by
        // writeParcelable comes back as null.
        flightNLP = in.readParcelable(FlightNLP.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name and then calls FlightNLP.writeToParcel.
        dest.writeParcelable(flightNLP, flags);
    }

    public static final Parcelable.Creator<FlightNlpContainer> CREATOR = new Parcelable.Creator<FlightNlpContainer>() {
        @Override
        public FlightNlpContainer createFromParcel(Parcel in) {
            return new FlightNlpContainer(in);
        }

        @Override
        public FlightNlpContainer[] newArray(int size) {
            return new FlightNlpContainer[size];
        }
    };

    public FlightNLP getFlightNLP() {
        return flightNLP;
    }

    public void setFlightNLP(FlightNLP flightNLP) {
        this.flightNLP = flightNLP;
    }


}
