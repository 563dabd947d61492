/*
 * Holds a hotel's fare breakdown and total fare, read from the JSON keys fareBreakup and
 * totalFare, and passes them between Android components as a Parcelable. The Parcel constructor
 * and writeToParcel must both handle the list first and the total second. CREATOR routes
 * unparcelling through that constructor.
 */
package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.toolkit.domains.FareBreakup;

import java.util.ArrayList;
import java.util.List;

public class HotelFareDetails implements Parcelable {

    @SerializedName("fareBreakup")
    private List<FareBreakup> fareBreakupList;

    @SerializedName(value = "totalFare")
    private HotelTotalFareAmount hotelTotalFareAmount;

    /**
     * Leaves both fields null, so callers must set them or null-check the getters.
     */
    public HotelFareDetails(){

    }

    public HotelFareDetails(Parcel in) {
        // readList appends into the list it is given, so a fresh list is made first; a null list
        // written by writeList reads back as empty.
        fareBreakupList = new ArrayList<FareBreakup>();
        in.readList(fareBreakupList, FareBreakup.class.getClassLoader());
        hotelTotalFareAmount = in.readParcelable(HotelTotalFareAmount.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(fareBreakupList);
        dest.writeParcelable(hotelTotalFareAmount, flags);
    }


    public static final Creator<HotelFareDetails> CREATOR = new Parcelable.Creator<HotelFareDetails>() {
        public HotelFareDetails createFromParcel(Parcel in) {
            return new HotelFareDetails(in);
        }
        public HotelFareDetails[] newArray(int size) {
            return new HotelFareDetails[size];
        }
    };

    public List<FareBreakup> getFareBreakupList() {
        return fareBreakupList;
    }

    public void setFareBreakupList(List<FareBreakup> fareBreakupList) {
        this.fareBreakupList = fareBreakupList;
    }

    public HotelTotalFareAmount getHotelTotalFareAmount() {
        return hotelTotalFareAmount;
    }

    public void setHotelTotalFareAmount(HotelTotalFareAmount hotelTotalFareAmount) {
        this.hotelTotalFareAmount = hotelTotalFareAmount;
    }
}
