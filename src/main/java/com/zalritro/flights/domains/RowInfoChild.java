/*
 * Holds one seat row, a row label in rchar and its seats as a list of Rseat, mapped from JSON. It
 * passes between Android components as a Parcelable that writes the label, then the list.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RowInfoChild implements Parcelable{
    @SerializedName("rchar")
    @Expose
    private String rchar;
    @SerializedName("rseats")
    @Expose
    private List<Rseat> rseats = null;

    protected RowInfoChild(Parcel in) {
        // readValue pairs with writeValue, which stores a type tag ahead of the value, so a null
        // label round-trips as null.
        rchar = (String) in.readValue(String.class.getClassLoader());
        // readList fills the given list, so it must exist first
        rseats = new ArrayList<>();
        // A null list written by writeList reads back here as an empty list, since readList then
        // adds nothing.
        in.readList(rseats, Rseat.class.getClassLoader());
    }

    /**
     * For building a row without a Parcel; rseats stays null until set.
     */
    public RowInfoChild() {
    }

    public static final Creator<RowInfoChild> CREATOR = new Creator<RowInfoChild>() {
        @Override
        public RowInfoChild createFromParcel(Parcel in) {
            return new RowInfoChild(in);
        }

        @Override
        public RowInfoChild[] newArray(int size) {
            return new RowInfoChild[size];
        }
    };

    public String getRchar() {
        return rchar;
    }

    public void setRchar(String rchar) {
        this.rchar = rchar;
    }

    public List<Rseat> getRseats() {
        return rseats;
    }

    public void setRseats(List<Rseat> rseats) {
        this.rseats = rseats;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(rchar);
        dest.writeList(rseats);
    }
}
