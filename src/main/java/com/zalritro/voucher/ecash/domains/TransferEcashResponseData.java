/*
 * Holds one completed e-cash transfer: sender and receiver wallet ids, a transaction id and the
 * e-cash amount as an int, filled by Gson and passed between Android components as a Parcelable.
 * The Parcel constructor reads sender, receiver and transaction id and then the int, mirroring
 * writeToParcel exactly. Reordering either side alone would shift every value into the wrong
 * field.
 */
package com.zalritro.voucher.ecash.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TransferEcashResponseData implements Parcelable {

    @SerializedName("transferEcashResponse")
    private String senderWalletId;

    @SerializedName("receiverWalletId")
    private String receiverWalletId;

    @SerializedName("transactionId")
    private String transactionId;

    /**
     * ecash is a primitive int, so a missing key leaves 0. It is parceled with writeInt and
     * readInt, unlike the string fields.
     */
    @SerializedName("ecash")
    private int ecash;

    public static final Creator<TransferEcashResponseData> CREATOR = new Creator<TransferEcashResponseData>() {
        @Override
        public TransferEcashResponseData createFromParcel(Parcel in) {
            return new TransferEcashResponseData(in);
        }

        @Override
        public TransferEcashResponseData[] newArray(int size) {
            return new TransferEcashResponseData[size];
        }
    };

    public TransferEcashResponseData(Parcel in) {
        senderWalletId = in.readString();
        receiverWalletId = in.readString();
        transactionId = in.readString();
        ecash = in.readInt();
    }

    public int getEcash() {
        return ecash;
    }

    public String getReceiverWalletId() {
        return receiverWalletId;
    }

    public String getSenderWalletId() {
        return senderWalletId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setEcash(int ecash) {
        this.ecash = ecash;
    }

    public void setReceiverWalletId(String receiverWalletId) {
        this.receiverWalletId = receiverWalletId;
    }

    public void setSenderWalletId(String senderWalletId) {
        this.senderWalletId = senderWalletId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public String toString() {
        return "";
    }

    /**
     * Returns 0 because the parcel carries only strings and an int, with no file descriptors.
     */
    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(senderWalletId);
        parcel.writeString(receiverWalletId);
        parcel.writeString(transactionId);
        parcel.writeInt(ecash);
    }
}
