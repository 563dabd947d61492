/*
 * Models one e-cash entry, with type, value and description all kept as strings, which Gson
 * decodes and which moves between components as a Parcelable. The Parcel layout is type, value,
 * description, and writeToParcel and the Parcel constructor must keep that order because reads are
 * positional. eCashResponse holds a list of these entries and parcels it with writeList, which
 * reaches this class through CREATOR.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class eCashList implements Parcelable {
    @SerializedName("eCashType")
    private String eCashType;
    @SerializedName("eCashDescription")
    private String eCashDescription;
    @SerializedName("eCashValue")
    private String eCashValue;


    /**
     * The argument order is type, value, description, which differs from the field declaration
     * order, so new eCashList("A", "10", "d") sets eCashValue to "10" and eCashDescription to "d".
     */
    public eCashList(String eCashType, String eCashValue, String eCashDescription) {
        this.eCashType = eCashType;
        this.eCashValue = eCashValue;
        this.eCashDescription = eCashDescription;
    }

    public String geteCashDescription() {
        return eCashDescription;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.eCashType);
        dest.writeString(this.eCashValue);
        dest.writeString(this.eCashDescription);
    }
    public void geteCashDescription(String eCashDescription) {
        this.eCashDescription = eCashDescription;
    }


    /**
     * Mirrors writeToParcel field by field, so adding a field means adding it in the same position
     * on both sides.
     */
    public eCashList(Parcel in) {
        this.eCashType = in.readString();
        this.eCashValue = in.readString();
        this.eCashDescription = in.readString();
    }
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Found by reflection when readList or readParcelable rebuilds an entry from its stored class
     * name.
     */
    public static final Parcelable.Creator<eCashList> CREATOR = new Parcelable.Creator<eCashList>() {
        @Override
        public eCashList createFromParcel(Parcel source) {
            return new eCashList(source);
        }

        @Override
        public eCashList[] newArray(int size) {
            return new eCashList[size];
        }
    };

    public String geteCashType() {
        return eCashType;
    }

    public String geteCashValue() {
        return eCashValue;
    }

    public void seteCashType(String eCashType) {
        this.eCashType = eCashType;
    }

    public void seteCashValue(String eCashValue) {
        this.eCashValue = eCashValue;
    }
}
