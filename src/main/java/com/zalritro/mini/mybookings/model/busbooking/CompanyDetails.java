/*
 * Contact block of the company on the booking, read from "CompanyDetails" with each capitalised
 * key mapped to a lower-case field; all values, postcode and phone included, stay strings.
 */
package com.zalritro.mini.mybookings.model.busbooking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CompanyDetails implements Serializable {

    @SerializedName("Name")
    public String name;

    @SerializedName("Email")
    public String email;

    @SerializedName("Address")
    public String address;

    @SerializedName("City")
    public String city;

    @SerializedName("Country")
    public String country;

    @SerializedName("Phone")
    public String phone;

    @SerializedName("PostCode")
    public String postCode;
}
