package com.zalritro.voucher.ecash.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One e-cash bucket of the wallet answer (redeemable, pending, convertible, transferable...): its
 * name and its amount as the server sends it (a number in text). Parcelable, as the buckets travel
 * to AboutEcashActivity in the "ecash_types" extra.
 */
public class EcashTypeAndValue implements Parcelable {

    public static final Creator<EcashTypeAndValue> CREATOR = new Creator<EcashTypeAndValue>() {
        @Override
        public EcashTypeAndValue createFromParcel(Parcel in) {
            return new EcashTypeAndValue(in);
        }

        @Override
        public EcashTypeAndValue[] newArray(int size) {
            return new EcashTypeAndValue[size];
        }
    };

    @SerializedName("name")
    private String name;

    @SerializedName("value")
    private String value;

    public EcashTypeAndValue() {
    }

    protected EcashTypeAndValue(Parcel in) {
        name = in.readString();
        value = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
    }
}
