/*
 * Wraps the two parts of an e-cash transfer reply, the transfer details and the updated totals, so
 * the pair can be passed between Android components as a Parcelable. writeToParcel writes the
 * details first and then the totals, and the Parcel constructor reads them back in that same
 * order, so the two methods must change together.
 */
package com.zalritro.voucher.ecash.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TransferEcashResponse implements Parcelable {

    @SerializedName("transferEcashResponse")
    private TransferEcashResponseData transferEcashResponseData;

    @SerializedName("totalEcash")
    private TransferEcashTotalEcash transferEcashTotalEcash;

    /**
     * Android looks up this static field by the exact name CREATOR to rebuild instances from a
     * Parcel.
     */
    public static final Creator<TransferEcashResponse> CREATOR = new Creator<TransferEcashResponse>() {
        @Override
        public TransferEcashResponse createFromParcel(Parcel in) {
            return new TransferEcashResponse(in);
        }

        @Override
        public TransferEcashResponse[] newArray(int size) {
            return new TransferEcashResponse[size];
        }
    };

    public TransferEcashResponse(Parcel in) {
        // Each nested object is read with its own class's loader so that the class name written by
        // writeParcelable can be resolved. A null that was written comes back as null.
        transferEcashResponseData = in.readParcelable(TransferEcashResponseData.class.getClassLoader());
        transferEcashTotalEcash = in.readParcelable(TransferEcashTotalEcash.class.getClassLoader());
    }

    public TransferEcashResponseData getTransferEcashResponseData() {
        return transferEcashResponseData;
    }

    public TransferEcashTotalEcash getTransferEcashTotalEcash() {
        return transferEcashTotalEcash;
    }

    public void setTransferEcashResponseData(TransferEcashResponseData transferEcashResponseData) {
        this.transferEcashResponseData = transferEcashResponseData;
    }

    public void setTransferEcashTotalEcash(TransferEcashTotalEcash transferEcashTotalEcash) {
        this.transferEcashTotalEcash = transferEcashTotalEcash;
    }

    @Override
    public String toString() {
        return "";
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        parcel
                .writeParcelable(transferEcashResponseData, flags);
        parcel
                .writeParcelable(transferEcashTotalEcash, flags);
    }
}
