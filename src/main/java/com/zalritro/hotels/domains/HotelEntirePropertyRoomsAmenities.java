/*
 * Gson fills the name and category of one room amenity from JSON; as a Parcelable it is flattened
 * to those two strings and rebuilt from them when it is passed between screens.
 */
package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * One amenity of a room (name and its category), as listed under a room's "amenities".
 */
public class HotelEntirePropertyRoomsAmenities implements Parcelable {

    @SerializedName("name")
    private String name;

    @SerializedName("category")
    private String category;

    public HotelEntirePropertyRoomsAmenities() {
    }

    /**
     * Reads name then category, the order writeToParcel writes them; changing one side without the
     * other would put each string in the other field.
     */
    protected HotelEntirePropertyRoomsAmenities(Parcel in) {
        name = in.readString();
        category = in.readString();
    }

    /**
     * Android uses this creator to rebuild single objects and arrays of them from a Parcel.
     */
    public static final Creator<HotelEntirePropertyRoomsAmenities> CREATOR = new Creator<HotelEntirePropertyRoomsAmenities>() {
        @Override
        public HotelEntirePropertyRoomsAmenities createFromParcel(Parcel in) {
            return new HotelEntirePropertyRoomsAmenities(in);
        }

        @Override
        public HotelEntirePropertyRoomsAmenities[] newArray(int size) {
            return new HotelEntirePropertyRoomsAmenities[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, as no file descriptors are held.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(category);
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

}
