/*
 * Implements Parcelable with no state. writeToParcel writes nothing and the Parcel constructor
 * reads nothing, so each instance rebuilt through CREATOR is an empty object.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

public class TravellersData implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * This constructor must stay empty while writeToParcel writes nothing; otherwise it would
     * consume bytes that belong to whatever follows in the Parcel.
     */
    protected TravellersData(Parcel in) {
    }

    public static final Creator<TravellersData> CREATOR = new Creator<TravellersData>() {
        @Override
        public TravellersData createFromParcel(Parcel source) {
            return new TravellersData(source);
        }

        @Override
        public TravellersData[] newArray(int size) {
            return new TravellersData[size];
        }
    };
}
