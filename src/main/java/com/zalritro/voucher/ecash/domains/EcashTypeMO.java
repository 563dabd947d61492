/*
 * Groups five EcashTypeAndValue entries for one wallet, each bound to its own JSON key for Gson
 * and also flattened into an Android Parcel so the object can be passed between components. Parcel
 * writing and reading are positional: writeToParcel emits the five entries in a fixed order and
 * the Parcel constructor reads them back in that same order, so the two lists must change
 * together. CREATOR is the hook Android calls to rebuild instances from a Parcel.
 */
package com.zalritro.voucher.ecash.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EcashTypeMO implements Parcelable {
    /**
     * Android looks up this public static field by name when unparcelling, so renaming or removing
     * it stops EcashTypeMO from being read back out of an Intent or Bundle.
     */
    public static final Creator<EcashTypeMO> CREATOR = new Creator<EcashTypeMO>() {
        @Override
        public EcashTypeMO createFromParcel(Parcel in) {
            return new EcashTypeMO(in);
        }

        @Override
        public EcashTypeMO[] newArray(int size) {
            return new EcashTypeMO[size];
        }
    };
    @SerializedName("redeemable")
    private EcashTypeAndValue redeemable;

    @SerializedName("pending")
    private EcashTypeAndValue pending;

    @SerializedName("totalAmount")
    private EcashTypeAndValue totalAmount;

    @SerializedName("transferable")
    private EcashTypeAndValue transferable;

    @SerializedName("convertible")
    private EcashTypeAndValue convertible;

    public EcashTypeMO(Parcel in) {
        // Each read passes EcashTypeAndValue's class loader so the nested Parcelable can be
        // resolved; an entry that was written as null comes back as null here.
        redeemable = in.readParcelable(EcashTypeAndValue.class.getClassLoader());
        pending = in.readParcelable(EcashTypeAndValue.class.getClassLoader());
        totalAmount = in.readParcelable(EcashTypeAndValue.class.getClassLoader());
        transferable = in.readParcelable(EcashTypeAndValue.class.getClassLoader());
        convertible = in.readParcelable(EcashTypeAndValue.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must stay redeemable, pending, totalAmount, transferable, convertible to match
        // the constructor; swapping two lines would not fail but would silently swap those values
        // after unparcelling.
        dest.writeParcelable(redeemable, flags);
        dest.writeParcelable(pending, flags);
        dest.writeParcelable(totalAmount, flags);
        dest.writeParcelable(transferable, flags);
        dest.writeParcelable(convertible, flags);
    }

    @Override
    public int describeContents() {
        // Returning 0 marks that the parcelled form carries no special contents such as file
        // descriptors.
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

    public EcashTypeAndValue getTotalAmount() {
        return totalAmount;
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

    public void setTotalAmount(EcashTypeAndValue totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTransferable(EcashTypeAndValue transferable) {
        this.transferable = transferable;
    }

    @Override
    public String toString() {
        return "EWalletTransactionMO{" +
                "redeemable=" + redeemable +
                ", pending=" + pending +
                ", totalAmount=" + totalAmount +
                ", transferable=" + transferable +
                '}';
    }
}
