/*
 * One row of a charge table: a duration string plus separate adult, child and infant values, all
 * kept as the strings Gson reads. It is a Parcelable so that IntDomFareRulesContainer can write
 * lists of these rows with writeList and read them back with this class's loader.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class IntDomCnlRschCharges  implements Parcelable {
    
    @SerializedName("duration")
    String duration;

    @SerializedName("adult")
    String adult;

    @SerializedName("child")
    String child;

    @SerializedName("infant")
    String infant;

    /**
     * Sets all four fields directly, so a row can be built in code without JSON or a parcel.
     */
    public IntDomCnlRschCharges(String duration, String adult, String child, String infant) {
        this.duration = duration;
        this.adult = adult;
        this.child = child;
        this.infant = infant;
    }



    public static final Creator<IntDomCnlRschCharges> CREATOR = new Creator<IntDomCnlRschCharges>() {
        @Override
        public IntDomCnlRschCharges createFromParcel(Parcel in) {
            return new IntDomCnlRschCharges(in);
        }

        @Override
        public IntDomCnlRschCharges[] newArray(int size) {
            return new IntDomCnlRschCharges[size];
        }
    };

    /**
     * Writes duration, adult, child and infant in that order. The Parcel constructor reads the
     * same order; swapping either side would not fail but would put values into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(duration);
        dest.writeString(adult);
        dest.writeString(child);
        dest.writeString(infant);
    }

    public IntDomCnlRschCharges(Parcel in) {
        duration = in.readString();
        adult = in.readString();
        child = in.readString();
        infant = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAdult() {
        return adult;
    }

    public String getChild() {
        return child;
    }

    public String getDuration() {
        return duration;
    }

    public String getInfant() {
        return infant;
    }

    public void setAdult(String adult) {
        this.adult = adult;
    }

    public void setChild(String child) {
        this.child = child;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setInfant(String infant) {
        this.infant = infant;
    }
}
