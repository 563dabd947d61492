/*
 * GST billing details mapped by Gson. Annotated fields take the JSON keys given, such as
 * companyName or addressLine1, while gstStateTIN, clientId, navId and countryCode keep their field
 * names as keys. Most setters return this so calls can be chained, but the clientId, countryCode
 * and navId setters return nothing. GSTLoginPrefs stores whole instances as JSON.
 */
package com.zalritro.login.domains;

import com.google.gson.annotations.SerializedName;

public class GSTDetails {

    @SerializedName("gstNumber")
    private String gstNumber;
    private String gstStateTIN;

    @SerializedName("city")
    private String gstCity;

    private String clientId;
    private String navId;
    private String countryCode;

    @SerializedName("addressLine1")
    private String gstCompanyAddress1;

    @SerializedName("addressLine2")
    private String gstCompanyAddress2;

    @SerializedName("companyName")
    private String gstCompanyName;

    @SerializedName("companyEmail")
    private String gstEmailId;

    @SerializedName("isdCode")
    private String gstMobileIsd;

    @SerializedName("mobileNumber")
    private String gstMobileNo;
    @SerializedName("pincode")
    private String gstPinCode;

    @SerializedName("stateName")
    private String gstState;

    @SerializedName("stateCode")
    private String gstStateCode;


    public String getClientId() {
        return clientId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getGstCity() {
        return gstCity;
    }

    public String getGstCompanyAddress1() {
        return gstCompanyAddress1;
    }

    public String getGstCompanyAddress2() {
        return gstCompanyAddress2;
    }

    public String getGstCompanyName() {
        return gstCompanyName;
    }

    public String getGstEmailId() {
        return gstEmailId;
    }

    /**
     * Strips every plus sign, so a stored "+91" reads back as "91"; null stays null.
     */
    public String getGstMobileIsd() {
        return gstMobileIsd == null ? null : gstMobileIsd.replaceAll("\\+", "");
    }

    public String getGstMobileNo() {
        return gstMobileNo;
    }

    public String getGstNumber() {
        return gstNumber;
    }

    public String getGstPinCode() {
        return gstPinCode;
    }

    public String getGstState() {
        return gstState;
    }

    public String getGstStateCode() {
        return gstStateCode;
    }

    public String getGstStateTIN() {
        // Returns the state code; PaymentRequest sends this value as "stateCode".
        return gstStateCode;
    }

    public String getNavId() {
        return navId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Returns this, like the other GST setters, so several fields can be set in one chained
     * expression.
     */
    public GSTDetails setGstCity(String city) {
        this.gstCity = city;
        return this;
    }


    /**
     * Writes only addressLine1; addressLine2 has no setter.
     */
    public GSTDetails setGstCompanyAddress(String address) {
        this.gstCompanyAddress1 = address;
        return this;
    }

    public GSTDetails setGstCompanyName(String companyName) {
        this.gstCompanyName = companyName;
        return this;
    }

    public GSTDetails setGstEmailId(String gstMail) {
        this.gstEmailId = gstMail;
        return this;
    }

    public GSTDetails setGstMobileIsd(String mobileIsd) {
        this.gstMobileIsd = mobileIsd;
        return this;
    }

    public GSTDetails setGstMobileNo(String mobileNo) {
        this.gstMobileNo = mobileNo;
        return this;
    }

    public GSTDetails setGstNumber(String gstNum) {
        this.gstNumber = gstNum;
        return this;
    }

    public GSTDetails setGstPinCode(String pinCode) {
        this.gstPinCode = pinCode;
        return this;
    }

    public GSTDetails setGstState(String state) {
        this.gstState = state;
        return this;
    }

    public GSTDetails setGstStateCode(String stateCode) {
        this.gstStateCode = stateCode;
        return this;
    }

    public GSTDetails setGstStateTIN(String stateTIN) {
        this.gstStateTIN = stateTIN;
        return this;
    }

    public void setNavId(String navId) {
        this.navId = navId;
    }

}
