/*
 * Holds a promo code with its display title, filled from the JSON keys promo_code and title, and
 * parcels the two strings as code then title so the Parcel constructor can read them back in that
 * order.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PromoCodes implements Parcelable {
    @SerializedName("promo_code")
    private String promo_code;
    @SerializedName("title")
    private String title;

    /**
     * Reached through CREATOR; reads the strings in the order writeToParcel wrote them, and a
     * string written as null reads back as null.
     */
    protected PromoCodes(Parcel in){
        promo_code = in.readString();
        title = in.readString();
    }

    public static final Parcelable.Creator<PromoCodes> CREATOR = new Parcelable.Creator<PromoCodes>() {
        @Override
        public PromoCodes createFromParcel(Parcel parcel) {
            return new PromoCodes(parcel);
        }
        @Override
        public PromoCodes[] newArray(int i) {
            return new PromoCodes[i];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means writing it here and reading it in the constructor at the same
        // position.
        dest.writeString(promo_code);
        dest.writeString(title);

    }

    public String getPromo_code() {
        return promo_code;
    }

    public void setPromo_code(String promo_code) {
        this.promo_code = promo_code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
