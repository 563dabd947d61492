/*
 * Holds the billing entity as a mutable bean whose fields Gson maps by their serialized names, so
 * JSON keys follow the annotations and not the Java field names; each field has a plain getter and
 * setter with no checks, so any field that is never set stays null.
 */
package com.zalritro.login.domains;

import com.google.gson.annotations.SerializedName;

/**
 * The GST billing entity of an SME profile: company name, GST number, address, e-mail and
 * mobile, sent under "billingEntity" in the link-user-to-sme request.
 */
public class BillingEntity {
    /**
     * Renaming a field keeps the JSON unchanged only while its SerializedName stays; changing the
     * annotation string changes the key that is sent or read.
     */
    @SerializedName("name")
    private String name;
    @SerializedName("gstNumber")
    private String gstNumber;
    @SerializedName("addressLine1")
    private String addressLine1;
    @SerializedName("addressLine2")
    private String addressLine2;
    @SerializedName("cityName")
    private String cityName;
    @SerializedName("postalCode")
    private String postalCode;
    /**
     * The state code and the state name are kept as separate strings, and nothing here ties one to
     * the other, so both have to be set to match.
     */
    @SerializedName("stateCode")
    private String stateCode;
    @SerializedName("stateName")
    private String stateName;
    @SerializedName("countryCode")
    private String countryCode;
    @SerializedName("email")
    private String email;
    /**
     * The mobile number is a nested MobileInfo object, serialized as a JSON object under "mobile"
     * rather than as a plain string.
     */
    @SerializedName("mobile")
    private MobileInfo mobile;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGstNumber() {
        return gstNumber;
    }

    public void setGstNumber(String gstNumber) {
        this.gstNumber = gstNumber;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public MobileInfo getMobile() {
        return mobile;
    }

    /**
     * Keeps the passed MobileInfo reference, not a copy.
     */
    public void setMobile(MobileInfo mobile) {
        this.mobile = mobile;
    }
}
