/*
 * Holds the list of strings found under safetyAssured in a response, and makes it Parcelable as
 * one string list.
 */
package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Messages implements Parcelable {

    @SerializedName("safetyAssured")
    @Expose
    private List<String> safetyAssured = null;

    /**
     * createStringArrayList returns null when writeStringList was given null, so an absent list
     * stays null across the parcel.
     */
    protected Messages( Parcel in) {
        safetyAssured = in.createStringArrayList();
    }

    public static final Creator<Messages> CREATOR = new Creator<Messages>() {
        @Override
        public Messages createFromParcel(Parcel in) {
            return new Messages(in);
        }

        @Override
        public Messages[] newArray(int size) {
            return new Messages[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public List<String> getSafetyAssured() {
        return safetyAssured;
    }

    public void setSafetyAssured(List<String> safetyAssured) {
        this.safetyAssured = safetyAssured;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.safetyAssured);

    }



}
