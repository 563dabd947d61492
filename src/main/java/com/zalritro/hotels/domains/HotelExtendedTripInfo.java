/*
 * Wraps the list of HotelSubRating values read from the JSON key subratings and carries it across
 * Android components as a Parcelable. The list is the only state, so writeToParcel and the Parcel
 * constructor just write and read that one list.
 */
package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HotelExtendedTripInfo implements Parcelable {

    @SerializedName("subratings")
    private ArrayList<HotelSubRating> hotelSubRatingList;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
        out.writeList(hotelSubRatingList);
	}

    /**
     * The only declared constructor. It creates a fresh ArrayList because readList appends into
     * the list it is given, and the HotelSubRating class loader lets Parcel rebuild each element.
     */
    public HotelExtendedTripInfo(Parcel in) {
        hotelSubRatingList = new ArrayList<HotelSubRating>();
        in.readList(hotelSubRatingList, HotelSubRating.class.getClassLoader());
    }


    public static final Parcelable.Creator<HotelExtendedTripInfo> CREATOR = new Parcelable.Creator<HotelExtendedTripInfo>() {
        @Override
        public HotelExtendedTripInfo createFromParcel(Parcel in) {
            return new HotelExtendedTripInfo(in);
        }

        @Override
        public HotelExtendedTripInfo[] newArray(int size) {
            return new HotelExtendedTripInfo[size];
        }
    };

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<HotelSubRating> getHotelSubRatingList() {
        return hotelSubRatingList;
    }

    public void setHotelSubRatingList(ArrayList<HotelSubRating> hotelSubRatingList) {
        this.hotelSubRatingList = hotelSubRatingList;
    }
}
