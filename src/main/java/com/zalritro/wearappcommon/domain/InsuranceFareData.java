/*
 * Pairs a description with an amount as a Gson-mapped insurance fare entry that can travel in a
 * Parcel, with the description written before the amount and read back in that order.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InsuranceFareData implements Parcelable {

    @SerializedName("description")
    private String description;
    @SerializedName("amount")
    private float amount;

    public InsuranceFareData() {

    }

    public float getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Builds a complete entry directly, without Gson; the no-arg constructor leaves description
     * null and amount 0.
     */
    public InsuranceFareData(String description, float amount) {

        this.description = description;
        this.amount = amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeFloat(amount);
    }

    /**
     * Private, so parcel data is read only through CREATOR; reads the string then the float, the
     * order writeToParcel uses.
     */
    private InsuranceFareData(Parcel parcel) {
        this.description = parcel.readString();
        this.amount = parcel.readFloat();
    }

    public static final Creator<InsuranceFareData> CREATOR = new Creator<InsuranceFareData>() {
        @Override
        public InsuranceFareData createFromParcel(Parcel parcel) {
            return new InsuranceFareData(parcel);
        }

        @Override
        public InsuranceFareData[] newArray(int size) {
            return new InsuranceFareData[size];
        }
    };
}
