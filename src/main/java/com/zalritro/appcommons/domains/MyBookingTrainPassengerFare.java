/*
 * Holds the fare for one passenger type in a booking: the type label, how many passengers share it
 * and their total amount. Gson reads it from JSON, and it is parcelled as a string, an int and a
 * double in that order.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MyBookingTrainPassengerFare implements Parcelable {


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
    @SerializedName("passengerType")
    private String passengerType;
    @SerializedName("count")
    private int count;
    /**
     * Held as a double, unlike the float amounts in MyBookingTrainFareInfo.
     */
    @SerializedName("totalAmount")
    private double totalAmount;

    /**
     * Reads the string, int and double in the order writeToParcel writes them. A mismatch would
     * read the amount's bytes as other values.
     */
    public MyBookingTrainPassengerFare(Parcel in) {
        passengerType = in.readString();
        count = in.readInt();
        totalAmount = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(passengerType);
        dest.writeInt(count);
        dest.writeDouble(totalAmount);
    }

    @Override
    public int describeContents() {
        return 0;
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

    /**
     * Stores the count as given; totalAmount is not recalculated from it.
     */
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
