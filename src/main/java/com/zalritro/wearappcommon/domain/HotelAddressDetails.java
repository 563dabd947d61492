/*
 * Holds a hotel address that Gson fills from the hotel answer and that moves between screens as a
 * Parcel. Every field is a nullable string with only a getter, so an address changes only by
 * building a new object from JSON or a parcel. The full one-line address is kept as sent beside
 * its parts, and nothing here assembles it from them.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * A hotel's address as the hotel services send it: street lines, area/locality, city, state,
 * country (name and code), pin code, the short location and the full address in one line.
 */
public class HotelAddressDetails implements Parcelable {

    @SerializedName("addressLine1")
    private String addressLine1;

    @SerializedName("addressLine2")
    private String addressLine2;

    @SerializedName("addressLine3")
    private String addressLine3;

    @SerializedName("area")
    private String area;

    @SerializedName("locality")
    private String locality;

    @SerializedName("location")
    private String location;

    @SerializedName("city")
    private String city;

    @SerializedName("state")
    private String state;

    @SerializedName("country")
    private String country;

    /**
     * The country code is kept beside the country name, and neither is derived from the other
     * here.
     */
    @SerializedName("countryCode")
    private String countryCode;

    @SerializedName("pinCode")
    private String pinCode;

    @SerializedName("fullAddress")
    private String fullAddress;

    /**
     * Gson builds the object with this constructor. Parts whose keys are missing stay null, so
     * callers should check each part before joining them into text.
     */
    public HotelAddressDetails() {
    }

    /**
     * The twelve reads follow writeToParcel field by field. A new field must be added at the same
     * place in both methods, or every later field reads the wrong value.
     */
    protected HotelAddressDetails(Parcel in) {
        addressLine1 = in.readString();
        addressLine2 = in.readString();
        addressLine3 = in.readString();
        area = in.readString();
        locality = in.readString();
        location = in.readString();
        city = in.readString();
        state = in.readString();
        country = in.readString();
        countryCode = in.readString();
        pinCode = in.readString();
        fullAddress = in.readString();
    }

    /**
     * Rebuilds the address from a parcel through the protected constructor. newArray lets Android
     * recreate arrays of addresses.
     */
    public static final Creator<HotelAddressDetails> CREATOR = new Creator<HotelAddressDetails>() {
        @Override
        public HotelAddressDetails createFromParcel(Parcel in) {
            return new HotelAddressDetails(in);
        }

        @Override
        public HotelAddressDetails[] newArray(int size) {
            return new HotelAddressDetails[size];
        }
    };

    /**
     * Parcel.writeString accepts null, so a missing part survives the round trip as null and does
     * not become an empty string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addressLine1);
        dest.writeString(addressLine2);
        dest.writeString(addressLine3);
        dest.writeString(area);
        dest.writeString(locality);
        dest.writeString(location);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(country);
        dest.writeString(countryCode);
        dest.writeString(pinCode);
        dest.writeString(fullAddress);
    }

    /**
     * Returns zero because only strings are written and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getAddressLine3() {
        return addressLine3;
    }

    public String getArea() {
        return area;
    }

    public String getLocality() {
        return locality;
    }

    public String getLocation() {
        return location;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getFullAddress() {
        return fullAddress;
    }
}
