/*
 * Holds four merchant strings that Gson fills from JSON keys of the same names and that Android
 * can pass between components inside a Parcel. CREATOR rebuilds an instance by calling the Parcel
 * constructor, which must read the fields in exactly the order writeToParcel wrote them.
 */
package com.zalritro.payment.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TezMerchantInfo implements Parcelable{
    @SerializedName("currencyCode")
    public String currencyCode;

    @SerializedName("mcc")
    public String mcc;

    @SerializedName("merchantName")
    public String merchantName;

    @SerializedName("pa")
    public String pa;

    /**
     * Android finds this static field by name when unparceling; newArray only allocates an array
     * of nulls for the caller to fill.
     */
    public static final Creator<TezMerchantInfo> CREATOR = new Creator<TezMerchantInfo>() {
        @Override
        public TezMerchantInfo createFromParcel(Parcel in) {
            return new TezMerchantInfo(in);
        }

        @Override
        public TezMerchantInfo[] newArray(int size) {
            return new TezMerchantInfo[size];
        }
    };

    /**
     * Reads pa, mcc, currencyCode, merchantName in the same order writeToParcel writes them, so a
     * new field must go at the same spot in both or later strings land in the wrong fields. As the
     * only constructor, it also means no empty instance can be made with new outside the package
     * or subclasses.
     */
    protected TezMerchantInfo(Parcel in) {
        pa = in.readString();
        mcc = in.readString();
        currencyCode = in.readString();
        merchantName = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(pa);
        out.writeString(mcc);
        out.writeString(currencyCode);
        out.writeString(merchantName);
    }

    public String getCurrencyCode() {
        return this.currencyCode;
    }

    public String getMcc() {
        return this.mcc;
    }

    public String getMerchantName() {
        return this.merchantName;
    }

    public String getPa() {
        return this.pa;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setPa(String pa) {
        this.pa = pa;
    }
}
