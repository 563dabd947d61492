/*
 * Holds the details of one refund as strings: the mode, amount, transaction ID, card type and card
 * number. Instances are built from a parcel and changed through setters. The Parcel constructor
 * and writeToParcel share one fixed order of five strings.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

public class RefundDetails implements Parcelable {

    private String refundMode;
    private String refundAmount;
    private String transactionID;


    private String cardType;
    private String cardNumber;

    /**
     * Reads the five strings in the order writeToParcel writes them: refundMode, refundAmount,
     * transactionID, cardType, cardNumber. Every value is a string, so a mismatch would not fail;
     * it would place, for example, the amount in the mode field.
     */
    public RefundDetails(Parcel in) {
        refundMode = in.readString();
        refundAmount = in.readString();
        transactionID = in.readString();
        cardType = in.readString();
        cardNumber = in.readString();
    }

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

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getRefundMode() {
        return refundMode;
    }

    public String getTransactionID() {
        return transactionID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A new field must be added here and read in the same position in the constructor.
        parcel.writeString(refundMode);
        parcel.writeString(refundAmount);
        parcel.writeString(transactionID);
        parcel.writeString(cardType);
        parcel.writeString(cardNumber);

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

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }
}
