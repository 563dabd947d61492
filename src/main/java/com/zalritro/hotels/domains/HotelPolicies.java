/*
 * One policy category with its list of HotelPoliciesValues, parsed from the JSON keys values and
 * category. It is parcelled as an element of HotelOtherPolicies' list. writeToParcel puts the list
 * before the category, and the Parcel constructor reads them in the same order.
 */
package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import com.zalritro.login.domains.HotelPoliciesValues;

public class HotelPolicies implements Parcelable {

    @SerializedName("values")
    private ArrayList<HotelPoliciesValues> hotelPoliciesValuesArrayList;
    @SerializedName("category")
    private String category;

    /**
     * Leaves the values list null until it is set. A round trip through a parcel turns a null list
     * into an empty one, because readList adds no entries to the fresh ArrayList.
     */
    public HotelPolicies() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeList(hotelPoliciesValuesArrayList);
        out.writeString(category);

    }

    public HotelPolicies(Parcel in) {
        hotelPoliciesValuesArrayList = new ArrayList<HotelPoliciesValues>();
        // The class loader lets Parcel find the HotelPoliciesValues class for each element.
        in.readList(hotelPoliciesValuesArrayList, HotelPoliciesValues.class.getClassLoader());
        category = in.readString();
    }

    /**
     * Parcel uses this to rebuild each HotelPolicies element when HotelOtherPolicies reads its
     * list.
     */
    public static final Creator<HotelPolicies> CREATOR = new Creator<HotelPolicies>() {
        @Override
        public HotelPolicies createFromParcel(Parcel in) {
            return new HotelPolicies(in);
        }

        @Override
        public HotelPolicies[] newArray(int size) {
            return new HotelPolicies[size];
        }
    };

    public String getCategory() {
        return category;
    }

    public ArrayList<HotelPoliciesValues> getHotelPoliciesValuesArrayList() {
        return hotelPoliciesValuesArrayList;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setHotelPoliciesValuesArrayList(
            ArrayList<HotelPoliciesValues> hotelPoliciesValuesArrayList) {
        this.hotelPoliciesValuesArrayList = hotelPoliciesValuesArrayList;
    }

}
