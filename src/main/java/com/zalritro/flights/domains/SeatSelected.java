/*
 * Holds the selected seats of the main deck, which Gson maps from the JSON key Maindeck into a
 * list of Rseat, and passes that list through an Android Parcel. writeTypedList and
 * createTypedArrayList move the list using Rseat's own parcel code, so the layout of each element
 * follows Rseat.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SeatSelected implements Parcelable {
    /**
     * Starts null and stays null when the JSON has no Maindeck key.
     */
    @Expose
    @SerializedName("Maindeck")
    private List<Rseat> seatSelectedMainDeckList = null;


    /**
     * createTypedArrayList rebuilds each element through Rseat.CREATOR; a list written as null
     * comes back null.
     */
    protected SeatSelected(Parcel in) {
        seatSelectedMainDeckList = in.createTypedArrayList(Rseat.CREATOR);
    }

    public static final Creator<SeatSelected> CREATOR = new Creator<SeatSelected>() {
        @Override
        public SeatSelected createFromParcel(Parcel in) {
            return new SeatSelected(in);
        }

        @Override
        public SeatSelected[] newArray(int size) {
            return new SeatSelected[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Rseat> getSeatSelectedMainDeckList() {
        return seatSelectedMainDeckList;
    }

    public void setSeatSelectedMainDeckList(List<Rseat> seatSelectedMainDeckList) {
        this.seatSelectedMainDeckList = seatSelectedMainDeckList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(seatSelectedMainDeckList);
    }
}
