/*
 * Holds one sub-rating as Gson reads it: a localized name, a rating image URL and a value, all
 * kept as strings. It is Parcelable, so it can travel inside other parcelled objects.
 */
package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HotelSubRating implements Parcelable {

    /**
     * The snake_case JSON key localized_name maps onto this camelCase field.
     */
    @SerializedName("localized_name")
    private String localizedName;

    @SerializedName("rating_image_url")
    private String ratingImageUrl;

    @SerializedName("value")
    private String value;


    /**
     * Reads the three strings in the order writeToParcel writes them: name, image URL, then value.
     * Changing one side alone swaps values between fields.
     */
    public HotelSubRating(Parcel in) {
        this.localizedName = in.readString();
        this.ratingImageUrl = in.readString();
        this.value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.localizedName);
        dest.writeString(this.ratingImageUrl);
        dest.writeString(this.value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HotelSubRating> CREATOR = new Creator<HotelSubRating>() {
        @Override
        public HotelSubRating createFromParcel(Parcel in) {
            return new HotelSubRating(in);
        }

        @Override
        public HotelSubRating[] newArray(int size) {
            return new HotelSubRating[size];
        }
    };

    public String getLocalizedName() {
        return localizedName;
    }

    public String getValue() {
        return value;
    }

    public void setLocalizedName(String localized_name) {
        this.localizedName = localized_name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
