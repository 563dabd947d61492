/*
 * Holds one amenity as a value, a key and a numeric code, mapped by Gson from JSON keys of the
 * same names. It is Parcelable so it can move between Android components.
 */
package com.zalritro.login.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HotelAmenitiesValue implements Parcelable {

    @SerializedName("value")
    private String value;

    @SerializedName("key")
    private String key;

    @SerializedName("code")
    private int code;

    public static final Parcelable.Creator<HotelAmenitiesValue> CREATOR = new Parcelable.Creator<HotelAmenitiesValue>() {
        @Override
        public HotelAmenitiesValue createFromParcel(Parcel source) {
            return new HotelAmenitiesValue(source);
        }

        @Override
        public HotelAmenitiesValue[] newArray(int size) {
            return new HotelAmenitiesValue[size];
        }
    };

    /**
     * No-argument constructor for building an instance field by field through the setters.
     */
    public HotelAmenitiesValue(){

    }

    /**
     * Reads value, then key, then code, the same order writeToParcel writes them. Changing one
     * side without the other swaps the two strings or misreads the int.
     */
    public HotelAmenitiesValue(Parcel in){
        value=in.readString();
        key=in.readString();
        code=in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(value);
        dest.writeString(key);
        dest.writeInt(code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCode() {
        return code;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
