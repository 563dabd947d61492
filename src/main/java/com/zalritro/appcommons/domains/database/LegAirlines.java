/*
 * Holds one airline's code and name, filled by Gson from the JSON keys "c" and "n" and passed
 * between Android components as a Parcelable. The private Parcel constructor is reached only
 * through CREATOR and reads the two strings in the order writeToParcel writes them: code first,
 * then name.
 */
package com.zalritro.appcommons.domains.database;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LegAirlines implements Parcelable {
    @SerializedName("c")
    private String airlineCode;
    @SerializedName("n")
    private String airlineName;

    /**
     * Parcel values carry no field names, so these reads must keep writeToParcel's order; swapping
     * them would put the name into airlineCode.
     */
    private LegAirlines(Parcel in) {
        airlineCode = in.readString();
        airlineName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(airlineCode);
        dest.writeString(airlineName);
    }

    public static final Parcelable.Creator<LegAirlines> CREATOR = new Parcelable.Creator<LegAirlines>() {
        public LegAirlines createFromParcel(Parcel in) {
            return new LegAirlines(in);
        }

        public LegAirlines[] newArray(int size) {
            return new LegAirlines[size];
        }
    };

    public String getC() {
        return airlineCode;
    }

    public String getN() {
        return airlineName;
    }

    public void setC(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    public void setN(String airlineName) {
        this.airlineName = airlineName;
    }
}
