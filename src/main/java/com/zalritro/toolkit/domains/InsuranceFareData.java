/*
 * Carries one insurance fare line, a description and an amount, read from JSON by Gson and passed
 * between Android components as a Parcelable.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InsuranceFareData implements Parcelable{

    /**
     * Android calls this to rebuild instances from a Parcel, and it hands the work to the private
     * Parcel constructor.
     */
    public static final Parcelable.Creator<InsuranceFareData> CREATOR = new Parcelable.Creator<InsuranceFareData>() {
        @Override
        public InsuranceFareData createFromParcel(Parcel in) {
            return new InsuranceFareData(in);
        }

        @Override
        public InsuranceFareData[] newArray(int size) {
            return new InsuranceFareData[size];
        }
    };


    @SerializedName("description")
    private String description;

    /**
     * Stored as a float, so fractional amounts can lose precision.
     */
    @SerializedName("amount")
    private float amount;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public InsuranceFareData() {

    }

    /**
     * Writes description and then amount. The Parcel constructor reads them back in this same
     * order, so the two methods must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeFloat(amount);

    }


    private InsuranceFareData(Parcel in) {
        description = in.readString();
        amount = in.readFloat();
    }


}
