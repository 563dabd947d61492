/*
 * Carries a single message string, mapped by Gson from the JSON key "adjConvFeeAndTax", and
 * supports both Java serialization and Android parcelling.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Messages implements Serializable,Parcelable {
    /**
     * Keeps Java-serialized instances readable as long as the class's fields stay compatible.
     */
    private static final long serialVersionUID = 80862226714115258L;

    /**
     * Expose only matters when the Gson instance is built to exclude fields without it.
     */
    @Expose
    @SerializedName(value = "adjConvFeeAndTax")
    private String adjustedConvFeeAndTax;

    /**
     * readValue mirrors writeValue, which tags the value with its type, so a null string
     * round-trips as null.
     */
    protected Messages(Parcel in) {
        adjustedConvFeeAndTax = (String) in.readValue(String.class.getClassLoader());
    }

    public Messages() {

    }

    public String getAdjustedConvFeeAndTax() {
        return adjustedConvFeeAndTax;
    }

    public void setAdjustedConvFeeAndTax(String adjustedConvFeeAndTax) {
        this.adjustedConvFeeAndTax = adjustedConvFeeAndTax;
    }

    public static final Creator<Messages> CREATOR = new Creator<Messages>() {
        @Override
        public Messages createFromParcel(Parcel in) {
            return new Messages(in);
        }

        @Override
        public Messages[] newArray(int size) {
            return new Messages[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(adjustedConvFeeAndTax);
    }
}
