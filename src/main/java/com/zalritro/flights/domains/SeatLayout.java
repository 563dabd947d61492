/*
 * Holds the seat map split into three decks, which Gson maps from the JSON keys Lowerdeck,
 * Maindeck and Upperdeck; any deck absent from the JSON stays null. The class is declared
 * Serializable. It also has a Parcel constructor, a CREATOR and writeToParcel, which write and
 * read the three decks with writeValue/readValue in the order lower, main, upper.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SeatLayout implements Serializable {
    @Expose
    @SerializedName("Lowerdeck")
    private Lowerdeck lowerdeck;
    @Expose
    @SerializedName("Maindeck")
    private Maindeck maindeck;
    @Expose
    @SerializedName("Upperdeck")
    private Upperdeck upperdeck;

    public Lowerdeck getLowerdeck() {
        return lowerdeck;
    }

    public void setLowerdeck(Lowerdeck lowerdeck) {
        this.lowerdeck = lowerdeck;
    }

    public Maindeck getMaindeck() {
        return maindeck;
    }

    public void setMaindeck(Maindeck maindeck) {
        this.maindeck = maindeck;
    }

    public Upperdeck getUpperdeck() {
        return upperdeck;
    }

    public void setUpperdeck(Upperdeck upperdeck) {
        this.upperdeck = upperdeck;
    }


    /**
     * Reads the three decks in the order writeToParcel writes them. readValue depends on each deck
     * having been written by writeValue together with its type tag.
     */
    protected SeatLayout(Parcel in) {
        lowerdeck = (Lowerdeck) in.readValue(Lowerdeck.class.getClassLoader());
        maindeck = (Maindeck) in.readValue(Maindeck.class.getClassLoader());
        upperdeck = (Upperdeck) in.readValue(Upperdeck.class.getClassLoader());
    }


    /**
     * No-arg constructor; every deck stays null until it is set.
     */
    public SeatLayout() {
    }

    public static final Parcelable.Creator<SeatLayout> CREATOR = new Parcelable.Creator<SeatLayout>() {
        @Override
        public SeatLayout createFromParcel(Parcel in) {
            return new SeatLayout(in);
        }

        @Override
        public SeatLayout[] newArray(int size) {
            return new SeatLayout[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(lowerdeck);
        dest.writeValue(maindeck);
        dest.writeValue(upperdeck);
    }
}
