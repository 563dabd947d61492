/*
 * Holds a postal address as seven strings, mapped to JSON keys by Gson. It can be built from
 * explicit values or from an Android Parcel. It is Serializable, the Parcel constructor only
 * reads, and the setters let each part change afterwards.
 */
package com.zalritro.mini.train.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TrainAddress implements Serializable {

    @SerializedName("address")
    String address;
    @SerializedName("street")
    String street;
    @SerializedName("colony")
    String colony;
    @SerializedName("pinCode")
    String pinCode;
    @SerializedName("stateName")
    String stateName;
    @SerializedName("city")
    String city;
    @SerializedName("postOffice")
    String postOffice;

    /**
     * Arguments follow the field order, with postOffice last, and all seven are stored exactly as
     * given, nulls included.
     */
    public TrainAddress(String address, String street, String colony, String pinCode, String stateName, String city,String postOffice) {
        this.address = address;
        this.street = street;
        this.colony = colony;
        this.pinCode = pinCode;
        this.stateName = stateName;
        this.city = city;
        this.postOffice=postOffice;
    }

    /**
     * A Parcel is read in sequence with no field names, so it must hold exactly these seven
     * strings in this order: address, street, colony, pinCode, stateName, city, postOffice.
     * Swapping any two reads would silently put values into the wrong fields.
     */
    public TrainAddress(Parcel in) {
        address = in.readString();
        street = in.readString();
        colony = in.readString();
        pinCode = in.readString();
        stateName = in.readString();
        city = in.readString();
        postOffice = in.readString();
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getColony() {
        return colony;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getPostOffice() {
        return postOffice;
    }

    public String getStateName() {
        return stateName;
    }

    public String getStreet() {
        return street;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setColony(String colony) {
        this.colony = colony;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setPostOffice(String postOffice) {
        this.postOffice = postOffice;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setStreet(String street) {
        this.street = street;
    }

}
