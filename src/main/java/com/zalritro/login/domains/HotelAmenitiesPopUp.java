/*
 * Holds one amenity category and its list of value strings, filled by Gson from the JSON keys
 * category and values, and passed between Android components as a Parcelable.
 */
package com.zalritro.login.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HotelAmenitiesPopUp implements Parcelable {

    @SerializedName("category")
    private String category;

    @SerializedName("values")
    private List<String> valuesArrayList;

    /**
     * This is the only constructor and it reads from a Parcel. It restores the category first,
     * then fills a fresh ArrayList with readList, matching the order writeToParcel uses. The
     * String class loader is passed because the list holds strings.
     */
    public HotelAmenitiesPopUp(Parcel in) {
        category = in.readString();
        valuesArrayList = new ArrayList<>();
        in.readList(valuesArrayList, String.class.getClassLoader());
    }

    public static final Parcelable.Creator<HotelAmenitiesPopUp> CREATOR = new Parcelable.Creator<HotelAmenitiesPopUp>() {
        @Override
        public HotelAmenitiesPopUp createFromParcel(Parcel source) {
            return new HotelAmenitiesPopUp(source);
        }

        @Override
        public HotelAmenitiesPopUp[] newArray(int size) {
            return new HotelAmenitiesPopUp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(category);
        // writeList pairs with readList in the constructor, and both must stay after the category
        // string.
        dest.writeList(valuesArrayList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCategory() {
        return category;
    }

    public List<String> getValuesArrayList() {
        return valuesArrayList;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setValuesArrayList(List<String> valuesArrayList) {
        this.valuesArrayList = valuesArrayList;
    }
}
