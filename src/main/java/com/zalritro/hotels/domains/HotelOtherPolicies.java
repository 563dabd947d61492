/*
 * Groups a property's policy categories with texts for allowed and not-allowed items, parsed from
 * JSON. As a Parcelable it writes the policy list first and the two texts after it. The Parcel
 * constructor reads them back in that same order.
 */
package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HotelOtherPolicies implements Parcelable {

    @SerializedName("allowedText")
    private String allowedText;
    @SerializedName("policies")
    private ArrayList<HotelPolicies> hotelPoliciesArrayLists;
    @SerializedName("notAllowedText")
    private String notAllowedText;

    /**
     * Leaves hotelPoliciesArrayLists null until a setter fills it. After a parcel round trip it
     * becomes an empty list instead: writeList records null as a length of -1, and readList then
     * adds nothing to the fresh list.
     */
    public HotelOtherPolicies() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeList(hotelPoliciesArrayLists);
        out.writeString(allowedText);
        out.writeString(notAllowedText);

    }

    public HotelOtherPolicies(Parcel in) {
        hotelPoliciesArrayLists = new ArrayList<HotelPolicies>();
        // The HotelPolicies class loader lets Parcel find HotelPolicies.CREATOR for each element.
        in.readList(hotelPoliciesArrayLists, HotelPolicies.class.getClassLoader());
        allowedText = in.readString();
        notAllowedText = in.readString();
    }

    public static final Creator<HotelOtherPolicies> CREATOR = new Creator<HotelOtherPolicies>() {
        @Override
        public HotelOtherPolicies createFromParcel(Parcel in) {
            return new HotelOtherPolicies(in);
        }

        @Override
        public HotelOtherPolicies[] newArray(int size) {
            return new HotelOtherPolicies[size];
        }
    };

    public String getAllowedText() {
        return allowedText;
    }

    /**
     * Returns the stored list, which is null on an object built with the no-argument constructor
     * and never set.
     */
    public ArrayList<HotelPolicies> getHotelPoliciesArrayLists() {
        return hotelPoliciesArrayLists;
    }

    public String getNotAllowedText() {
        return notAllowedText;
    }

    public void setAllowedText(String allowedText) {
        this.allowedText = allowedText;
    }

    public void setHotelPoliciesArrayLists(
            ArrayList<HotelPolicies> hotelPoliciesArrayLists) {
        this.hotelPoliciesArrayLists = hotelPoliciesArrayLists;
    }

    public void setNotAllowedText(String notAllowedText) {
        this.notAllowedText = notAllowedText;
    }

}
