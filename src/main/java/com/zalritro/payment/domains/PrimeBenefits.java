/*
 * Holds four strings for a benefit entry and moves them between components as a Parcelable,
 * writing and reading them in field order. The fields carry no annotations, so Gson would match
 * JSON keys that are spelled exactly like the field names.
 */
package com.zalritro.payment.domains;

import android.os.Parcel;
import android.os.Parcelable;

public class PrimeBenefits implements Parcelable{
    private String label;
    private String count;
    private String amountCapping;
    private String icon;

    /**
     * Reads label, count, amountCapping and icon in the same order writeToParcel writes them.
     */
    protected PrimeBenefits(Parcel in) {
        label = in.readString();
        count = in.readString();
        amountCapping = in.readString();
        icon = in.readString();
    }

    public static final Creator<PrimeBenefits> CREATOR = new Creator<PrimeBenefits>() {
        @Override
        public PrimeBenefits createFromParcel(Parcel in) {
            return new PrimeBenefits(in);
        }

        @Override
        public PrimeBenefits[] newArray(int size) {
            return new PrimeBenefits[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(count);
        dest.writeString(amountCapping);
        dest.writeString(icon);
    }
}
