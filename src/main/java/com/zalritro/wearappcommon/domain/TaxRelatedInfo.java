/*
 * Holds whether tax is included plus a list of tax info lines. It is parcelled with a leading
 * presence byte for the list, so a null list comes back as null.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TaxRelatedInfo implements Parcelable{

    /**
     * These fields are package-private, so other classes in this package can read and write them
     * without the accessors.
     */
    @SerializedName("taxIncluded")
    boolean taxIncluded;
    @SerializedName("taxInfo")
    List<String> taxInfo;

    protected TaxRelatedInfo(Parcel in) {
        // Any non-zero byte reads as true, while writeToParcel only ever writes 0x01 or 0x00.
        taxIncluded = in.readByte() != 0;
        // Only 0x01 marks a list; for example, a null taxInfo is written as 0x00 and read back as
        // null.
        if (in.readByte() == 0x01) {
            taxInfo = new ArrayList<String>();
            in.readList(taxInfo, String.class.getClassLoader());
        } else {
            taxInfo = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (taxIncluded ? 0x01 : 0x00));
        if (taxInfo == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(taxInfo);
        }
    }

    public static final Creator<TaxRelatedInfo> CREATOR = new Creator<TaxRelatedInfo>() {
        @Override
        public TaxRelatedInfo createFromParcel(Parcel in) {
            return new TaxRelatedInfo(in);
        }

        @Override
        public TaxRelatedInfo[] newArray(int size) {
            return new TaxRelatedInfo[size];
        }
    };

    public List<String> getTaxInfo() {
        return this.taxInfo;
    }

    public boolean getTaxIncluded() {
        return this.taxIncluded;
    }

    public void setTaxIncluded(boolean taxIncluded) {
        this.taxIncluded = taxIncluded;
    }


    public void setTaxInfo(List<String> taxInfo){
        this.taxInfo=taxInfo;
    }



    @Override
    public int describeContents() {
        return 0;
    }
}
