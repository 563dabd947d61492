/*
 * Groups a list of HotelPolicies with an allowedText string and a notAllowedText string, read from
 * the JSON keys policies, allowedText and notAllowedText. It parcels the list first and the two
 * strings after it.
 */
package com.zalritro.login.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HotelOtherPolicies implements Parcelable {

    /**
     * The JSON key is policies rather than the field name, so the annotation is what Gson matches.
     */
    @SerializedName("policies")
    private ArrayList<HotelPolicies> hotelPoliciesArrayLists;

    @SerializedName("allowedText")
    private String allowedText;

    @SerializedName("notAllowedText")
    private String notAllowedText;

    /**
     * This constructor leaves hotelPoliciesArrayLists null, so getHotelPoliciesArrayLists returns
     * null until Gson, the setter or the Parcel constructor assigns a list.
     */
    public HotelOtherPolicies() {

    }

    public String getAllowedText() {
        return allowedText;
    }

    public ArrayList<HotelPolicies> getHotelPoliciesArrayLists() {
        return hotelPoliciesArrayLists;
    }

    public String getNotAllowedText() {
        return notAllowedText;
    }

    public void setAllowedText(String allowedText) {
        this.allowedText = allowedText;
    }

    public void setHotelPoliciesArrayLists(ArrayList<HotelPolicies> hotelPoliciesArrayLists) {
        this.hotelPoliciesArrayLists = hotelPoliciesArrayLists;
    }

    public void setNotAllowedText(String notAllowedText) {
        this.notAllowedText = notAllowedText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.hotelPoliciesArrayLists);
        dest.writeString(this.allowedText);
        dest.writeString(this.notAllowedText);
    }

    /**
     * After unparceling the list is never null, because it is created here before readList fills
     * it with HotelPolicies rebuilt through their class loader.
     */
    public HotelOtherPolicies(Parcel in) {
        this.hotelPoliciesArrayLists = new ArrayList<HotelPolicies>();
        in.readList(this.hotelPoliciesArrayLists, HotelPolicies.class.getClassLoader());
        this.allowedText = in.readString();
        this.notAllowedText = in.readString();
    }

    public static final Creator<HotelOtherPolicies> CREATOR = new Creator<HotelOtherPolicies>() {
        @Override
        public HotelOtherPolicies createFromParcel(Parcel source) {
            return new HotelOtherPolicies(source);
        }

        @Override
        public HotelOtherPolicies[] newArray(int size) {
            return new HotelOtherPolicies[size];
        }
    };
}
