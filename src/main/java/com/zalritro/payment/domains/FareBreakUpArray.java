/*
 * Holds one line of a fare breakdown: a node key, the amount, a formatted amount and a
 * description, all as strings from JSON under the same names. It moves between components as a
 * Parcelable, writing and reading the four strings in the order node, amount, fmtAmount, desc.
 */
package com.zalritro.payment.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FareBreakUpArray implements Parcelable {
    @SerializedName("node")
    public String node;
    @SerializedName("amount")
    public String amount;
    /**
     * Kept beside amount as a separate string; nothing here derives one from the other.
     */
    @SerializedName("fmtAmount")
    public String fmtAmount;
    @SerializedName("desc")
    public String desc;

    /**
     * This is the only constructor, so instances come from Gson or from a Parcel; the read order
     * must match writeToParcel.
     */
    protected FareBreakUpArray(Parcel in) {
        node = in.readString();
        amount = in.readString();
        fmtAmount = in.readString();
        desc = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(node);
        dest.writeString(amount);
        dest.writeString(fmtAmount);
        dest.writeString(desc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FareBreakUpArray> CREATOR = new Creator<FareBreakUpArray>() {
        @Override
        public FareBreakUpArray createFromParcel(Parcel in) {
            return new FareBreakUpArray(in);
        }

        @Override
        public FareBreakUpArray[] newArray(int size) {
            return new FareBreakUpArray[size];
        }
    };

    public String getAmount() {
        return amount;
    }

    public String getDesc() {
        return desc;
    }

    public String getFmtAmount() {
        return fmtAmount;
    }

    public String getNode() {
        return node;
    }

    public void setAmount(final String amount) {
        this.amount = amount;
    }

    public void setDesc(final String desc) {
        this.desc = desc;
    }

    public void setFmtAmount(final String fmtAmount) {
        this.fmtAmount = fmtAmount;
    }

    public void setNode(final String node) {
        this.node = node;
    }
}
