/*
 * Holds an e-wallet summary made of eCash amounts plus a list of transactions. The amounts are
 * redeemable (overall, on mobile and on other platforms), pending, redeemed, total, convertible
 * and transferable. Gson fills the fields from the JSON keys named in the SerializedName
 * annotations. The Parcelable implementation lets the object travel between Android components.
 * The parcel constructor and writeToParcel must follow the same field order, which puts
 * transferable before convertible, unlike the declaration order.
 */
package com.zalritro.voucher.ecash.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EWalletTransactionMO implements Parcelable {

    @SerializedName("redeemable")
    private EcashTypeAndValue redeemable;

    @SerializedName("redeemableOnMobile")
    private EcashTypeAndValue redeemableOnMobile;

    @SerializedName("redeemableOnOtherPlatforms")
    private EcashTypeAndValue redeemableOnOtherPlatforms;

    @SerializedName("pending")
    private EcashTypeAndValue pending;

    @SerializedName("redeemed")
    private EcashTypeAndValue redeemed;

    @SerializedName("totalAmount")
    private EcashTypeAndValue totalAmount;

    @SerializedName("transactionMOs")
    private List<TransactionMO> transactionMOs;

    @SerializedName("convertible")
    private EcashTypeAndValue convertible;

    @SerializedName("transferable")
    private EcashTypeAndValue transferable;

    /**
     * Rebuilds an instance from a parcel in exactly the order writeToParcel wrote it. Swapping any
     * two reads would put values into the wrong fields or misread the list that follows. An amount
     * comes back null if null was written for it.
     */
    public EWalletTransactionMO(Parcel parcel) {
        this.redeemable = parcel.readParcelable(EcashTypeAndValue.class.getClassLoader());
        this.redeemableOnMobile = parcel.readParcelable(EcashTypeAndValue.class.getClassLoader());
        this.redeemableOnOtherPlatforms = parcel.readParcelable(EcashTypeAndValue.class.getClassLoader());
        this.pending = parcel.readParcelable(EcashTypeAndValue.class.getClassLoader());
        this.redeemed = parcel.readParcelable(EcashTypeAndValue.class.getClassLoader());
        this.totalAmount = parcel.readParcelable(EcashTypeAndValue.class.getClassLoader());
        this.transferable = parcel.readParcelable(EcashTypeAndValue.class.getClassLoader());
        this.convertible = parcel.readParcelable(EcashTypeAndValue.class.getClassLoader());
        // A new list is created and filled by readList, so transactionMOs is not null after
        // unparceling.
        this.transactionMOs = new ArrayList<>();
        parcel.readList(transactionMOs, TransactionMO.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the constructor's read order. The transaction list goes last,
        // written as a generic list.
        dest.writeParcelable(redeemable, flags);
        dest.writeParcelable(redeemableOnMobile, flags);
        dest.writeParcelable(redeemableOnOtherPlatforms, flags);
        dest.writeParcelable(pending, flags);
        dest.writeParcelable(redeemed, flags);
        dest.writeParcelable(totalAmount, flags);
        dest.writeParcelable(transferable, flags);
        dest.writeParcelable(convertible, flags);
        dest.writeList(transactionMOs);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    public EcashTypeAndValue getConvertible() {
        return convertible;
    }

    public EcashTypeAndValue getPending() {
        return pending;
    }

    public EcashTypeAndValue getRedeemable() {
        return redeemable;
    }

    public EcashTypeAndValue getRedeemableOnMobile() {
        return redeemableOnMobile;
    }

    public EcashTypeAndValue getRedeemableOnOtherPlatforms() {
        return redeemableOnOtherPlatforms;
    }

    public EcashTypeAndValue getRedeemed() {
        return redeemed;
    }

    public EcashTypeAndValue getTotalAmount() {
        return totalAmount;
    }

    public List<TransactionMO> getTransactionMOs() {
        return transactionMOs;
    }

    public EcashTypeAndValue getTransferable() {
        return transferable;
    }

    public void setConvertible(EcashTypeAndValue convertible) {
        this.convertible = convertible;
    }

    public void setPending(EcashTypeAndValue pending) {
        this.pending = pending;
    }

    public void setRedeemable(EcashTypeAndValue redeemable) {
        this.redeemable = redeemable;
    }

    public void setRedeemableOnMobile(EcashTypeAndValue redeemableOnMobile) {
        this.redeemableOnMobile = redeemableOnMobile;
    }

    public void setRedeemableOnOtherPlatforms(EcashTypeAndValue redeemableOnOtherPlatforms) {
        this.redeemableOnOtherPlatforms = redeemableOnOtherPlatforms;
    }

    public void setRedeemed(EcashTypeAndValue redeemed) {
        this.redeemed = redeemed;
    }

    public void setTotalAmount(EcashTypeAndValue totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTransactionMOs(List<TransactionMO> transactionMOs) {
        this.transactionMOs = transactionMOs;
    }

    public void setTransferable(EcashTypeAndValue transferable) {
        this.transferable = transferable;
    }

    /**
     * Parcel uses this to recreate instances, for example from Intent extras; newArray supplies
     * typed arrays when arrays of this type are parcelled.
     */
    public static final Creator<EWalletTransactionMO> CREATOR = new Creator<EWalletTransactionMO>() {
        @Override
        public EWalletTransactionMO createFromParcel(Parcel in) {
            return new EWalletTransactionMO(in);
        }

        @Override
        public EWalletTransactionMO[] newArray(int size) {
            return new EWalletTransactionMO[size];
        }
    };

    @Override
    public String toString() {
        // Nested output depends on the toString of EcashTypeAndValue and of each TransactionMO.
        return "EWalletTransactionMO{" +
                "redeemable=" + redeemable +
                ", redeemableOnMobile=" + redeemableOnMobile +
                ", redeemableOnOtherPlatforms=" + redeemableOnOtherPlatforms +
                ", pending=" + pending +
                ", redeemed=" + redeemed +
                ", totalAmount=" + totalAmount +
                ", transactionMOs=" + transactionMOs +
                ", convertible=" + convertible +
                ", transferable=" + transferable +
                '}';
    }

}
