package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.wearappcommon.domain.TripsList;

public class AllTripsListResponseContainer extends ResponseContainer implements Parcelable {

    @SerializedName("response")
    private TripsList tripsList;

    public AllTripsListResponseContainer(Parcel in) {
        tripsList = in.readParcelable(TripsList.class.getClassLoader());
    }

    public AllTripsListResponseContainer() {

    }

    public static final Creator<AllTripsListResponseContainer> CREATOR = new Creator<AllTripsListResponseContainer>() {
        @Override
        public AllTripsListResponseContainer createFromParcel(Parcel in) {
            return new AllTripsListResponseContainer(in);
        }

        @Override
        public AllTripsListResponseContainer[] newArray(int size) {
            return new AllTripsListResponseContainer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public TripsList getTripsList() {
        return tripsList;
    }

    public void setTripsList(TripsList tripsList) {
        this.tripsList = tripsList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(tripsList, flags);
    }
}
