package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One service of a branded fare (fare package): its type ("bg" check-in baggage, "hb" hand baggage,
 * "ss" seat, "cf" cancellation fee...), its availability code (key: "1" included, "-1" chargeable,
 * "3" seat) and the value to show (e.g. "15 kg|7 kg").
 */
public class BrandedFare implements Parcelable {

    @SerializedName("type")
    private String type;
    @SerializedName("key")
    private String key;
    @SerializedName("value")
    private String value;

    protected BrandedFare(Parcel in) {
        type = in.readString();
        key = in.readString();
        value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(key);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BrandedFare> CREATOR = new Creator<BrandedFare>() {
        @Override
        public BrandedFare createFromParcel(Parcel in) {
            return new BrandedFare(in);
        }

        @Override
        public BrandedFare[] newArray(int size) {
            return new BrandedFare[size];
        }
    };

    public String getType() {
        return type;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
