/*
 * Holds the fare breakdown of a train booking: a list of per-passenger-type fares, several charge
 * amounts as floats, payment identifiers and a nested MyBookingTrainEcashDetails. Gson fills it
 * from JSON by the annotated keys. Android parcels it through the Parcel constructor and
 * writeToParcel, which must list the fields in the same order. That order is the list first, then
 * supplierCharges, yatraCharges, transactionCharges and totalBookingAmount, then the two strings
 * and the nested eCash object; it does not follow the declaration order.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MyBookingTrainFareInfo implements Parcelable {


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
    @SerializedName("passengersFare")
    private ArrayList<MyBookingTrainPassengerFare> passengersFareList;
    @SerializedName("supplierCharges")
    private float supplierCharges;
    @SerializedName("transactionCharges")
    private float transactionCharges;
    @SerializedName("yatraCharges")
    private float yatraCharges;
    /**
     * Taken as given by the JSON; nothing in this class adds the charges up into this total.
     */
    @SerializedName("totalBookingAmount")
    private float totalBookingAmount;
    @SerializedName("eCashDetails")
    private MyBookingTrainEcashDetails eCashDetails;
    @SerializedName("transactionId")
    private String transactionId;
    @SerializedName("paymentCardType")
    private String paymentCardType;

    public MyBookingTrainFareInfo(Parcel in) {
        // readList appends into the list it is given, so a fresh list is made first. A null list
        // on the writing side arrives as an empty one.
        passengersFareList = new ArrayList<>();
        in.readList(passengersFareList, MyBookingTrainPassengerFare.class.getClassLoader());
        supplierCharges = in.readFloat();
        // yatraCharges is read before transactionCharges to mirror writeToParcel. Swapping only
        // one side would quietly exchange the two amounts, since both are floats.
        yatraCharges = in.readFloat();
        transactionCharges = in.readFloat();
        totalBookingAmount = in.readFloat();
        transactionId = in.readString();
        paymentCardType = in.readString();
        // A null eCashDetails written with writeParcelable reads back as null.
        eCashDetails = in.readParcelable(MyBookingTrainEcashDetails.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(passengersFareList);
        dest.writeFloat(supplierCharges);
        dest.writeFloat(yatraCharges);
        dest.writeFloat(transactionCharges);
        dest.writeFloat(totalBookingAmount);
        dest.writeString(transactionId);
        dest.writeString(paymentCardType);
        dest.writeParcelable(eCashDetails, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<MyBookingTrainPassengerFare> getPassengersFareList() {
        return passengersFareList;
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

    public MyBookingTrainEcashDetails geteCashDetails() {
        return eCashDetails;
    }

    public void setPassengersFareList(ArrayList<MyBookingTrainPassengerFare> passengersFareList) {
        this.passengersFareList = passengersFareList;
    }

    public void setPaymentCardType(String paymentCardType) {
        this.paymentCardType = paymentCardType;
    }

    /**
     * The int argument is widened to the float field, so values set here are whole amounts.
     */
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

    public void seteCashDetails(MyBookingTrainEcashDetails eCashDetails) {
        this.eCashDetails = eCashDetails;
    }
}
