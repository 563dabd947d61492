/*
 * Gson fills the three fields from the JSON keys name, email and mobile, so two of the Java names
 * differ from their keys. A key missing from the answer leaves its field null, and each setter
 * only overwrites the value held.
 */
package com.zalritro.cars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The traveller an order is booked for, as the cab server returns it. */
public class Customer {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String emailId;
    @SerializedName("mobile")
    @Expose
    private String mobileNumber;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
