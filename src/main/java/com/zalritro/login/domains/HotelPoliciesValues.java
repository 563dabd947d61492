/*
 * Carries one hotel policy entry, a text value and an allowed flag. Gson fills it from the JSON
 * keys "value" and "allowed", and it can be passed between Android components as a Parcelable that
 * writes and reads the two fields in one fixed order.
 */
package com.zalritro.login.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HotelPoliciesValues implements Parcelable {

    @SerializedName("value")
    private String value;
    @SerializedName("allowed")
    private boolean allowed;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value);
        // The flag travels as a single byte, 1 for true and 0 for false. The Parcel constructor
        // turns it back into true only when that byte equals 1.
        dest.writeByte((byte) (allowed ? 1 : 0));
    }

    public HotelPoliciesValues() {
    }

    public HotelPoliciesValues(Parcel in) {
        this.value = in.readString();
        this.allowed = in.readByte() == (byte) 1;
    }

    public static final Creator<HotelPoliciesValues> CREATOR = new Creator<HotelPoliciesValues>() {
        @Override
        public HotelPoliciesValues createFromParcel(Parcel parcel) {
            return new HotelPoliciesValues(parcel);
        }

        @Override
        public HotelPoliciesValues[] newArray(int size) {
            return new HotelPoliciesValues[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    public String getValue() {
        return value;
    }


    public boolean isAllowed() {
        return allowed;
    }

    public void setAllowed(boolean allowed) {
        this.allowed = allowed;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
