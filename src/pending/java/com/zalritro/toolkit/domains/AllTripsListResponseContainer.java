/*
 * Extends ResponseContainer with a TripsList taken from the JSON key response and makes the
 * container Parcelable. The parcel holds tripsList as a nested Parcelable, and the CREATOR
 * rebuilds it through the Parcel constructor.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.domains.ResponseContainer;

public class AllTripsListResponseContainer extends ResponseContainer implements Parcelable {

    @SerializedName("response")
    private TripsList tripsList;

    public TripsList getTripsList() {
        return tripsList;
    }

    public void setTripsList(TripsList tripsList) {
        this.tripsList = tripsList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name before the object, so a null tripsList is written
        // as a null marker and reads back as null.
        dest.writeParcelable(tripsList,flags);
    }

    public AllTripsListResponseContainer(Parcel parcel){
        tripsList = parcel.readParcelable(TripsList.class.getClassLoader());
    }

    /**
     * No-argument constructor for building an empty container outside the parcel path, for example
     * by a JSON deserializer.
     */
    public AllTripsListResponseContainer(){};

    public static final Creator<AllTripsListResponseContainer> CREATOR = new Creator<AllTripsListResponseContainer>() {
        @Override
        public AllTripsListResponseContainer createFromParcel(Parcel source) {
            return new AllTripsListResponseContainer(source);
        }

        @Override
        public AllTripsListResponseContainer[] newArray(int size) {
            return new AllTripsListResponseContainer[size];
        }
    };
}
