/*
 * Gives the fare for one passenger type (the type, how many passengers and their total), mapped by
 * Gson and parcelled as a string, an int and a double in that order.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MyBookingTrainPassengerFare implements Parcelable {

    @SerializedName("passengerType")
    private String passengerType;

    @SerializedName("count")
    private int count;

    /**
     * A double, unlike the float amounts in the fare summary, and written with writeDouble, so its
     * full precision survives the parcel.
     */
    @SerializedName("totalAmount")
    private double totalAmount;

    /**
     * Reads in write order; CREATOR uses this constructor when MyBookingTrainFareInfo reads its
     * passengersFare list, since readList rebuilds Parcelable elements through their CREATOR.
     */
    public MyBookingTrainPassengerFare(Parcel in) {
        passengerType = in.readString();
        count = in.readInt();
        totalAmount = in.readDouble();
    }

    public static final Creator<MyBookingTrainPassengerFare> CREATOR = new Creator<MyBookingTrainPassengerFare>() {
        @Override
        public MyBookingTrainPassengerFare createFromParcel(Parcel in) {
            return new MyBookingTrainPassengerFare(in);
        }

        @Override
        public MyBookingTrainPassengerFare[] newArray(int size) {
            return new MyBookingTrainPassengerFare[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(passengerType);
        parcel.writeInt(count);
        parcel.writeDouble(totalAmount);
    }

    public int getCount() {
        return count;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPassengerType(String passengerType) {
        this.passengerType = passengerType;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
