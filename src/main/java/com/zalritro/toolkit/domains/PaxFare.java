/*
 * Holds the base fare and the passenger count for one passenger category, filled by Gson from
 * "baseFare" and "quantity". It is parceled as a float followed by an int, and the Parcel
 * constructor must read them in that same order.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PaxFare implements Parcelable {

    /**
     * Primitive fields, so a value missing from the JSON leaves 0 rather than null.
     */
    @SerializedName("baseFare")
    private float baseFare;

    @SerializedName("quantity")
    private int quantity;

    public float getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(float baseFare) {
        this.baseFare = baseFare;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.baseFare);
        dest.writeInt(this.quantity);
    }

    /**
     * Private, so code outside this class turns a parcel into an object only through CREATOR.
     */
    private PaxFare(Parcel in) {
        this.baseFare = in.readFloat();
        this.quantity = in.readInt();
    }

    public PaxFare() {
    }

    public static final Creator<PaxFare> CREATOR = new Creator<PaxFare>() {
        public PaxFare createFromParcel(Parcel source) {
            return new PaxFare(source);
        }

        public PaxFare[] newArray(int size) {
            return new PaxFare[size];
        }
    };

    @Override
    public String toString() {
        return "PaxFare [baseFare=" + baseFare + ", quantity=" + quantity + "]";
    }
}
