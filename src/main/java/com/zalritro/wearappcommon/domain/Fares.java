/*
 * Carries one fare line from the JSON answer to the screens as a Parcel. The amount is the only
 * numeric field.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * One line of a fare break-up group: its code, the label shown and the amount.
 */
public class Fares implements Parcelable {

    @SerializedName("code")
    private String code;

    @SerializedName("label")
    private String label;

    /**
     * A float, so a missing "amount" key leaves it at 0. Sums over many lines can also carry
     * rounding: 0.1f + 0.2f is not exactly 0.3.
     */
    @SerializedName("amount")
    private float amount;

    public Fares() {
    }

    /**
     * The reads go string, string, float, the same order writeToParcel uses. A mismatch on either
     * side would misread every value after it.
     */
    protected Fares(Parcel in) {
        code = in.readString();
        label = in.readString();
        amount = in.readFloat();
    }

    public static final Creator<Fares> CREATOR = new Creator<Fares>() {
        @Override
        public Fares createFromParcel(Parcel in) {
            return new Fares(in);
        }

        @Override
        public Fares[] newArray(int size) {
            return new Fares[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(label);
        dest.writeFloat(amount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public float getAmount() {
        return amount;
    }
}
