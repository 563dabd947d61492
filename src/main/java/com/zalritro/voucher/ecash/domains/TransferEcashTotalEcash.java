/*
 * Holds the wallet's current and transferable e-cash amounts as strings read from the keys
 * currentECash and transferableECash, and parcels them for passing between Android components. The
 * constructor reads currentECash and then transferableECash, the same order in which writeToParcel
 * writes them, and the two methods must stay in step.
 */
package com.zalritro.voucher.ecash.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TransferEcashTotalEcash implements Parcelable {

    /**
     * Both amounts stay strings as received, so a missing key gives null, and display code must
     * parse them before doing any arithmetic.
     */
    @SerializedName("currentECash")
    private String currentECash;

    @SerializedName("transferableECash")
    private String transferableECash;

    public static final Creator<TransferEcashTotalEcash> CREATOR = new Creator<TransferEcashTotalEcash>() {
        @Override
        public TransferEcashTotalEcash createFromParcel(Parcel in) {
            return new TransferEcashTotalEcash(in);
        }

        @Override
        public TransferEcashTotalEcash[] newArray(int size) {
            return new TransferEcashTotalEcash[size];
        }
    };

    public TransferEcashTotalEcash(Parcel in) {
        currentECash = in.readString();
        transferableECash = in.readString();
    }

    public String getCurrentECash() {
        return currentECash;
    }

    public String getTransferableECash() {
        return transferableECash;
    }

    public void setCurrentECash(String currentECash) {
        this.currentECash = currentECash;
    }

    public void setTransferableECash(String transferableECash) {
        this.transferableECash = transferableECash;
    }

    @Override
    public String toString() {
        return "";
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(currentECash);
        parcel.writeString(transferableECash);
    }
}
