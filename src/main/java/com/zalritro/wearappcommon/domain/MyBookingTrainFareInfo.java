/*
 * Holds a train booking's fare summary (per-passenger-type fares, charge amounts, the total,
 * transaction and card details and e-cash flags), mapped by Gson and passed as a Parcelable.
 * writeToParcel writes the passenger list, four floats, two strings and the e-cash object, and the
 * Parcel constructor reads them in that order. The list elements and the e-cash object use their
 * own classes' parcel code.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MyBookingTrainFareInfo implements Parcelable {

    @SerializedName("passengersFare")
    private ArrayList<MyBookingTrainPassengerFare> passengersFare;

    @SerializedName("supplierCharges")
    private float supplierCharges;

    @SerializedName("yatraCharges")
    private float yatraCharges;

    @SerializedName("transactionCharges")
    private float transactionCharges;

    /**
     * Taken as sent; nothing here computes it from the other charges.
     */
    @SerializedName("totalBookingAmount")
    private float totalBookingAmount;

    @SerializedName("transactionId")
    private String transactionId;

    @SerializedName("paymentCardType")
    private String paymentCardType;

    /**
     * The JSON key "eCashDetails" matches the field name exactly; the accessors capitalise it as
     * ECashDetails.
     */
    @SerializedName("eCashDetails")
    private MyBookingTrainEcashDetails eCashDetails;

    /**
     * The list is created before readList fills it, so a list written as null comes back empty.
     * The four floats are read by position, so swapping two writes, for example supplierCharges
     * and yatraCharges, would swap their amounts without any error.
     */
    public MyBookingTrainFareInfo(Parcel in) {
        passengersFare = new ArrayList<MyBookingTrainPassengerFare>();
        in.readList(passengersFare, MyBookingTrainPassengerFare.class.getClassLoader());
        supplierCharges = in.readFloat();
        yatraCharges = in.readFloat();
        transactionCharges = in.readFloat();
        totalBookingAmount  = in.readFloat();
        transactionId = in.readString();
        paymentCardType = in.readString();
        // readParcelable returns null when the writer stored a null eCashDetails, so callers of
        // getECashDetails must allow for null.
        eCashDetails = in.readParcelable(MyBookingTrainEcashDetails.class.getClassLoader());
    }

    public static final Creator<MyBookingTrainFareInfo> CREATOR = new Creator<MyBookingTrainFareInfo>() {
        @Override
        public MyBookingTrainFareInfo createFromParcel(Parcel in) {
            return new MyBookingTrainFareInfo(in);
        }

        @Override
        public MyBookingTrainFareInfo[] newArray(int size) {
            return new MyBookingTrainFareInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeList writes each MyBookingTrainPassengerFare through writeValue, which handles
        // Parcelable elements.
        parcel.writeList(passengersFare);
        parcel.writeFloat(supplierCharges);
        parcel.writeFloat(yatraCharges);
        parcel.writeFloat(transactionCharges);
        parcel.writeFloat(totalBookingAmount);
        parcel.writeString(transactionId);
        parcel.writeString(paymentCardType);
        // Passing the flags on lets the nested e-cash object see the same write context.
        parcel.writeParcelable(eCashDetails, i);
    }

    public ArrayList<MyBookingTrainPassengerFare> getPassengersFare() {
        return passengersFare;
    }

    public String getPaymentCardType() {
        return paymentCardType;
    }

    public float getSupplierCharges() {
        return supplierCharges;
    }

    public float getTotalBookingAmount() {
        return totalBookingAmount;
    }

    public float getTransactionCharges() {
        return transactionCharges;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public float getYatraCharges() {
        return yatraCharges;
    }

    public MyBookingTrainEcashDetails getECashDetails() {
        return eCashDetails;
    }

    public void setPassengersFare(
            ArrayList<MyBookingTrainPassengerFare> passengersFare) {
        this.passengersFare = passengersFare;
    }

    public void setPaymentCardType(String paymentCardType) {
        this.paymentCardType = paymentCardType;
    }

    public void setSupplierCharges(int supplierCharges) {
        this.supplierCharges = supplierCharges;
    }

    public void setTotalBookingAmount(float totalBookingAmount) {
        this.totalBookingAmount = totalBookingAmount;
    }

    public void setTransactionCharges(float transactionCharges) {
        this.transactionCharges = transactionCharges;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setYatraCharges(int yatraCharges) {
        this.yatraCharges = yatraCharges;
    }

    public void setECashDetails(MyBookingTrainEcashDetails eCashDetails) {
        this.eCashDetails = eCashDetails;
    }

}
