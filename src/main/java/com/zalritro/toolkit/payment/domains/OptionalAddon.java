/*
 * Describes one optional add-on: display texts, a numeric value, a default on/off state,
 * terms-and-conditions texts and a passenger type. Gson fills it from JSON keys that mostly differ
 * from the field names. It is Parcelable. writeToParcel and the private Parcel constructor share
 * one fixed order of twelve values, and because that constructor is private, CREATOR is the only
 * way outside code rebuilds an instance from a Parcel.
 */
package com.zalritro.toolkit.payment.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OptionalAddon implements Parcelable {

    /**
     * Several JSON keys map to differently named fields: name, label, description,
     * termsAndConditionsURL and type fill optionalAddonName, headerText, subHeaderText, tncText
     * and paxType.
     */
    @SerializedName("name")
    private String optionalAddonName;

    @SerializedName("label")
    private String headerText;

    @SerializedName("description")
    private String subHeaderText;

    @SerializedName("domain")
    private String domain;

    /**
     * Gson reads the numeric value key into this float; it is neither rounded nor range-checked
     * here.
     */
    @SerializedName("value")
    private float addonValue;

    /**
     * Exposed through isDefaultEnabled and setDefaultEnabled rather than a get-prefixed pair; a
     * missing JSON key leaves it false.
     */
    @SerializedName("isDefaultEnabled")
    private boolean isDefaultEnabled;

    @SerializedName("termsAndConditionsDescription")
    private String tncHeaderText;

    @SerializedName("termsAndConditionsURL")
    private String tncText;

    @SerializedName("type")
    private String paxType;

    /**
     * These two fields carry no annotation, so Gson binds them by field name, to keys
     * termsAndConditionsInfo and policyText, if such keys are present.
     */
    private String termsAndConditionsInfo;
    private String policyText;
    @SerializedName("insuranceText")
    private String insuranceText;

    public String getInsuranceText() {
        return insuranceText;
    }

    public void setInsuranceText(String insuranceText) {
        this.insuranceText = insuranceText;
    }

    public String getTermsAndConditionsInfo() {
        return termsAndConditionsInfo;
    }

    public void setTermsAndConditionsInfo(String termsAndConditionsInfo) {
        this.termsAndConditionsInfo = termsAndConditionsInfo;
    }

    public String getPolicyText() {
        return policyText;
    }

    public void setPolicyText(String policyText) {
        this.policyText = policyText;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getPaxType() {
        return paxType;
    }

    public void setPaxType(String paxType) {
        this.paxType = paxType;
    }

    public String getOptionalAddonName() {
        return optionalAddonName;
    }

    public void setOptionalAddonName(String optionalAddonName) {
        this.optionalAddonName = optionalAddonName;
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public String getSubHeaderText() {
        return subHeaderText;
    }

    public void setSubHeaderText(String subHeaderText) {
        this.subHeaderText = subHeaderText;
    }

    public float getAddonValue() {
        return addonValue;
    }

    public void setAddonValue(float addonValue) {
        this.addonValue = addonValue;
    }

    public boolean isDefaultEnabled() {
        return isDefaultEnabled;
    }

    public void setDefaultEnabled(boolean defaultEnabled) {
        isDefaultEnabled = defaultEnabled;
    }

    public String getTncHeaderText() {
        return tncHeaderText;
    }

    public void setTncHeaderText(String tncHeaderText) {
        this.tncHeaderText = tncHeaderText;
    }

    public String getTncText() {
        return tncText;
    }

    public void setTncText(String tncText) {
        this.tncText = tncText;
    }

    public static final Creator<OptionalAddon> CREATOR = new Creator<OptionalAddon>() {
        @Override
        public OptionalAddon createFromParcel(Parcel in) {
            return new OptionalAddon(in);
        }

        @Override
        public OptionalAddon[] newArray(int size) {
            return new OptionalAddon[size];
        }
    };

    /**
     * Twelve values in fixed order, with policyText and termsAndConditionsInfo between paxType and
     * insuranceText. The Parcel constructor must read them in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(optionalAddonName);
        dest.writeString(headerText);
        dest.writeString(subHeaderText);
        dest.writeString(domain);
        dest.writeFloat(addonValue);
        // The boolean travels as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte((byte) (isDefaultEnabled ? 1 : 0));
        dest.writeString(tncHeaderText);
        dest.writeString(tncText);
        dest.writeString(paxType);
        dest.writeString(policyText);
        dest.writeString(termsAndConditionsInfo);
        dest.writeString(insuranceText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private OptionalAddon(Parcel source) {
        optionalAddonName = source.readString();
        headerText = source.readString();
        subHeaderText = source.readString();
        domain = source.readString();
        addonValue = source.readFloat();
        isDefaultEnabled = source.readByte() != 0;
        tncHeaderText = source.readString();
        tncText = source.readString();
        paxType = source.readString();
        // policyText is read before termsAndConditionsInfo to mirror the write side, even though
        // the two fields are declared the other way round.
        policyText = source.readString();
        termsAndConditionsInfo = source.readString();
        insuranceText = source.readString();

    }

    /**
     * Prints only eight of the twelve fields; domain, paxType, policyText and
     * termsAndConditionsInfo do not appear.
     */
    @Override
    public String toString() {
        return "OptionalAddon [optionalAddonName=" + optionalAddonName + ", headerText=" + headerText
                + ", subHeaderText=" + subHeaderText + ", addonValue=" + addonValue + ", isDefaultEnabled="
                + isDefaultEnabled + ", tncHeaderText=" + tncHeaderText + ", tncText=" + tncText + ", insuranceText= "
                + insuranceText + "]";
    }
}
