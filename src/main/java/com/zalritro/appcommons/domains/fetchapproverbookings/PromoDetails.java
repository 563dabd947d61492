/*
 * Holds a promo code and promo amount read from JSON by Gson and passed through Android Parcels.
 * Both values are plain strings, written and read in the order code then amount.
 */
package com.zalritro.appcommons.domains.fetchapproverbookings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PromoDetails implements Parcelable{

    @SerializedName("promoCode")
    private String promoCode;

    /**
     * The amount is kept as the raw JSON string. Nothing here parses it as a number.
     */
    @SerializedName("promoAmount")
    private String promoAmount;

    /**
     * Reads promoCode before promoAmount, matching writeToParcel. Both are strings, so swapping
     * the order would go unnoticed and would exchange the two values.
     */
    protected PromoDetails(Parcel in) {
        promoCode = in.readString();
        promoAmount = in.readString();
    }

    public static final Creator<PromoDetails> CREATOR = new Creator<PromoDetails>() {
        @Override
        public PromoDetails createFromParcel(Parcel in) {
            return new PromoDetails(in);
        }

        @Override
        public PromoDetails[] newArray(int size) {
            return new PromoDetails[size];
        }
    };

    public String getPromoAmount() {
        return promoAmount;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoAmount(String promoAmount) {
        this.promoAmount = promoAmount;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the code then the amount, the order the Parcel constructor expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(promoCode);
        dest.writeString(promoAmount);
    }
}
