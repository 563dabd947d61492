/*
 * A fee with a float amount and a per-passenger amount kept as a string, both read by Gson. It
 * round-trips through a Parcel as a float followed by a string.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ConvenienceFee implements Parcelable {
    public static final Creator<ConvenienceFee> CREATOR = new Creator<ConvenienceFee>() {
        @Override
        public ConvenienceFee createFromParcel(final Parcel parcel) {
            return new ConvenienceFee(parcel);
        }

        @Override
        public ConvenienceFee[] newArray(final int size) {
            return new ConvenienceFee[size];
        }
    };
    @SerializedName("amount")
    private float amount;
    @SerializedName("perPaxAmount")
    private String perPaxAmount;

    public ConvenienceFee() {
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(final float amount) {
        this.amount = amount;
    }

    public String getPerPaxAmount() {
        return perPaxAmount;
    }

    public void setPerPaxAmount(final String perPaxAmount) {
        this.perPaxAmount = perPaxAmount;
    }

    /**
     * Reads the float and then the string, the order writeToParcel uses. Changing one side without
     * the other would misread the data.
     */
    private ConvenienceFee(final Parcel parcel) {
        this.amount = parcel.readFloat();
        this.perPaxAmount = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeFloat(this.amount);
        parcel.writeString(this.perPaxAmount);
    }

}
