/*
 * Holds a billing contact and postal address read from JSON through Gson, with the phone kept as a
 * nested PhoneNumber object. Every value is a plain string passed through unchanged, and no field
 * is validated, normalised or required. The fields have no access modifier, so classes in this
 * package can read and write them directly, bypassing the accessors.
 */
package com.zalritro.wearappcommon.domain;

import com.google.gson.annotations.SerializedName;

/**
 * It does not implement Serializable, so plain Java serialization rejects an instance of it.
 */
public class BillingDetails {

    @SerializedName("name")
    String name;

    @SerializedName("email")
    String email;

    @SerializedName("contact")
    PhoneNumber contact;

    @SerializedName("addressLine1")
    String addressLine1;

    @SerializedName("addressLine2")
    String addressLine2;

    /**
     * State is held both as a code and as a name; nothing here keeps the two consistent, so
     * setting one leaves the other as it was.
     */
    @SerializedName("stateCode")
    String stateCode;

    @SerializedName("stateName")
    String stateName;

    @SerializedName("cityName")
    String cityName;

    @SerializedName("postalCode")
    String postalCode;

    /**
     * Tax number as a string; it stays null when the key is absent.
     */
    @SerializedName("gstNumber")
    String gstNumber;

    @SerializedName("countryCode")
    String countryCode;

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getEmail() {
        return email;
    }

    public String getGstNumber() {
        return gstNumber;
    }

    public PhoneNumber getContact() {
        return contact;
    }

    public String getName() {
        return name;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getStateName() {
        return stateName;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGstNumber(String gstNumber) {
        this.gstNumber = gstNumber;
    }

    public void setContact(PhoneNumber contact) {
        this.contact = contact;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }
}
