package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The "totalFare" of a hotel fare (HotelFareDetails). Nothing reads its fields yet; it only has to
 * travel with the fare details when they are parcelled.
 */
public class HotelTotalFareAmount implements Parcelable {

    public HotelTotalFareAmount() {
    }

    protected HotelTotalFareAmount(Parcel in) {
    }

    public static final Creator<HotelTotalFareAmount> CREATOR = new Creator<HotelTotalFareAmount>() {
        @Override
        public HotelTotalFareAmount createFromParcel(Parcel in) {
            return new HotelTotalFareAmount(in);
        }

        @Override
        public HotelTotalFareAmount[] newArray(int size) {
            return new HotelTotalFareAmount[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
