/*
 * Holds one policy category name with its list of HotelPoliciesValues, filled by Gson from the
 * keys category and values. It is parcelable so that HotelOtherPolicies can carry it as a list
 * element.
 */
package com.zalritro.login.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HotelPolicies implements Parcelable {

    @SerializedName("category")
    private String category;

    @SerializedName("values")
    private ArrayList<HotelPoliciesValues> hotelPoliciesValuesArrayList;

    /**
     * Leaves both fields unset, so getHotelPoliciesValuesArrayList returns null on a new instance
     * until a list is assigned.
     */
    public HotelPolicies() {    }

    public String getCategory() {
        return category;
    }

    public ArrayList<HotelPoliciesValues> getHotelPoliciesValuesArrayList() {
        return hotelPoliciesValuesArrayList;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setHotelPoliciesValuesArrayList(ArrayList<HotelPoliciesValues> hotelPoliciesValuesArrayList) {
        this.hotelPoliciesValuesArrayList = hotelPoliciesValuesArrayList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The values list is written before category, the reverse of declaration order, and the
        // Parcel constructor reads in this same list-then-string order.
        dest.writeList(this.hotelPoliciesValuesArrayList);
        dest.writeString(this.category);
    }

    public HotelPolicies(Parcel in) {
        this.hotelPoliciesValuesArrayList = new ArrayList<HotelPoliciesValues>();
        in.readList(this.hotelPoliciesValuesArrayList, HotelPoliciesValues.class.getClassLoader());
        this.category = in.readString();
    }

    public static final Creator<HotelPolicies> CREATOR = new Creator<HotelPolicies>() {
        @Override
        public HotelPolicies createFromParcel(Parcel source) {
            return new HotelPolicies(source);
        }

        @Override
        public HotelPolicies[] newArray(int size) {
            return new HotelPolicies[size];
        }
    };
}
