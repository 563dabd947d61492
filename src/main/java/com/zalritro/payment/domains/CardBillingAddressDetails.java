/*
 * Holds the eight text fields of a card's billing address, filled by Gson from the serialized keys
 * and moved between Android components as a Parcelable. The no-argument constructor keeps the
 * field initialisers, while the Parcel constructor overwrites every field in the fixed order that
 * writeToParcel uses. CREATOR links the two, so the framework can rebuild an instance or an array
 * of them from a parcel.
 */
package com.zalritro.payment.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The billing address kept with a saved card (the card's "cardProperties"): the keys are the
 * PaymentConstants.CARD_DETAILS_ADDRESS_* names. Every field starts as an empty string.
 */
public class CardBillingAddressDetails implements Parcelable {

    @SerializedName("address1")
    private String address1 = "";
    @SerializedName("address2")
    private String address2 = "";
    @SerializedName("city")
    private String city = "";
    @SerializedName("state")
    private String state = "";
    @SerializedName("country")
    private String country = "";
    @SerializedName("pincode")
    private String pincode = "";
    @SerializedName("isdCode")
    private String isdCode = "";
    @SerializedName("mobileNumber")
    private String mobileNumber = "";

    /**
     * Used for Gson and for plain construction, so a key that is absent from the JSON leaves that
     * field at its initial value.
     */
    public CardBillingAddressDetails() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    protected CardBillingAddressDetails(Parcel in) {
        // Each readString returns what was written at the same position, so a field written as
        // null comes back null even though it started empty.
        address1 = in.readString();
        address2 = in.readString();
        city = in.readString();
        state = in.readString();
        country = in.readString();
        pincode = in.readString();
        isdCode = in.readString();
        mobileNumber = in.readString();
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getIsdCode() {
        return isdCode;
    }

    public void setIsdCode(String isdCode) {
        this.isdCode = isdCode;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This order is the wire format: a new field has to be written and read at the same
        // position in both methods, or every later field shifts by one.
        parcel.writeString(address1);
        parcel.writeString(address2);
        parcel.writeString(city);
        parcel.writeString(state);
        parcel.writeString(country);
        parcel.writeString(pincode);
        parcel.writeString(isdCode);
        parcel.writeString(mobileNumber);
    }

    /**
     * The Parcelable contract requires a public static field with this exact name; without it the
     * framework cannot unparcel the type.
     */
    public static final Creator<CardBillingAddressDetails> CREATOR = new Creator<CardBillingAddressDetails>() {
        @Override
        public CardBillingAddressDetails createFromParcel(Parcel in) {
            return new CardBillingAddressDetails(in);
        }

        @Override
        public CardBillingAddressDetails[] newArray(int size) {
            return new CardBillingAddressDetails[size];
        }
    };
}
