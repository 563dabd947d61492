/*
 * Holds one refund record as five strings: mode, amount, transaction id, card type and card
 * number. The fields are mapped to JSON keys for Gson, and the class can be written to an Android
 * Parcel. The Parcel constructor and writeToParcel must keep the same five-string order, and the
 * class has no other logic.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RefundDetails implements Parcelable {

    @SerializedName("refundMode")
    private String refundMode;

    @SerializedName("refundAmount")
    private String refundAmount;

    @SerializedName("transactionID")
    private String transactionId;

    @SerializedName("cardType")
    private String cardType;

    @SerializedName("cardNumber")
    private String cardNumber;

    /**
     * Reads refundMode, refundAmount, transactionId, cardType and cardNumber in that order. A
     * mismatch with writeToParcel would shift every later value into the wrong field without any
     * error.
     */
    public RefundDetails(Parcel in) {
        refundMode = in.readString();
        refundAmount = in.readString();
        transactionId = in.readString();
        cardType = in.readString();
        cardNumber = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(refundMode);
        parcel.writeString(refundAmount);
        parcel.writeString(transactionId);
        parcel.writeString(cardType);
        parcel.writeString(cardNumber);
    }

    public String getCardNumber() {
        return this.cardNumber;
    }

    public String getCardType() {
        return this.cardType;
    }

    public String getRefundAmount() {
        return this.refundAmount;
    }

    public String getRefundMode() {
        return this.refundMode;
    }

    /**
     * 0 means the Parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getTransactionId() {
        return this.transactionId;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundMode(String refundMode) {
        this.refundMode = refundMode;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * Android finds this static CREATOR to rebuild RefundDetails from a Parcel; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<RefundDetails> CREATOR = new Creator<RefundDetails>() {
        @Override
        public RefundDetails createFromParcel(Parcel in) {
            return new RefundDetails(in);
        }

        @Override
        public RefundDetails[] newArray(int size) {
            return new RefundDetails[size];
        }
    };

}
