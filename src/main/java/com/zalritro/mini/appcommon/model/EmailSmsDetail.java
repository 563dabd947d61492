/*
 * Holds the email and mobile contact used for notices, read from "emailID" and "mobileNoId".
 */
package com.zalritro.mini.appcommon.model;

import com.google.gson.annotations.SerializedName;

public class EmailSmsDetail {

    @SerializedName("emailID")
    public String emailId;

    @SerializedName("mobileNoId")
    public String mobileNo;

}
