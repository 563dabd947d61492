/*
 * Holds one leg's name and its list of FareRulesDetails, read by Gson from the fareRulesLegsName
 * and fareRulesLegs keys and passed between Android components as a Parcelable. writeToParcel
 * sends the name and then the list, and the private Parcel constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * This will hold the details for for a particular leg
 *
 */
public class FareRulesResponse implements Parcelable {

    @SerializedName("fareRulesLegsName")
    private String fareRulesLegsName;

    @SerializedName("fareRulesLegs")
    private ArrayList<FareRulesDetails> fareRulesDetailsArrayList;

    public ArrayList<FareRulesDetails> getFareRulesDetailsArrayList() {
        return fareRulesDetailsArrayList;
    }

    public void setFareRulesDetailsArrayList(ArrayList<FareRulesDetails> fareRulesDetailsArrayList) {
        this.fareRulesDetailsArrayList = fareRulesDetailsArrayList;
    }

    public String getFareRulesLegsName() {
        return fareRulesLegsName;
    }

    public void setFareRulesLegsName(String fareRulesLegsName) {
        this.fareRulesLegsName = fareRulesLegsName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fareRulesLegsName);
        // writeList writes each element with Parcel.writeValue, so the elements must be of a type
        // Parcel can write, such as a Parcelable.
        dest.writeList(fareRulesDetailsArrayList);
    }

    public static final Creator<FareRulesResponse> CREATOR = new Creator<FareRulesResponse>() {
        @Override
        public FareRulesResponse createFromParcel(Parcel in) {
            return new FareRulesResponse(in);
        }

        @Override
        public FareRulesResponse[] newArray(int size) {
            return new FareRulesResponse[size];
        }
    };

    public FareRulesResponse() {
        // Starts with an empty list instead of null, so callers can add details right away.
        fareRulesDetailsArrayList = new ArrayList<FareRulesDetails>();
    }

    private FareRulesResponse(Parcel input) {
        fareRulesLegsName = input.readString();
        // readList adds into an existing list, so the list is created first; the FareRulesDetails
        // class loader lets the elements be rebuilt.
        fareRulesDetailsArrayList = new ArrayList<FareRulesDetails>();
        input.readList(fareRulesDetailsArrayList, FareRulesDetails.class.getClassLoader());
    }
}
