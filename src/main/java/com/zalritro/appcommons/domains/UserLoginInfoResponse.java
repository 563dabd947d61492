/*
 * Holds the login details Gson reads from JSON: email id, whether a second factor is required,
 * login mode, mobile ISD code, mobile number and user type, with a plain getter and setter for
 * each.
 */
package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;

public class UserLoginInfoResponse {

/**
 * The fields are package-private, so classes in this package can read or change them without the
 * accessors.
 */
@SerializedName("emailId")
String emailId;

/**
 * Stays false if the JSON has no is2FARequired key, since a primitive boolean cannot be null.
 */
@SerializedName("is2FARequired")
boolean is2FARequired;

@SerializedName("loginMode")
String loginMode;

@SerializedName("mobileIsdCode")
String mobileIsdCode;

@SerializedName("mobileNumber")
String mobileNumber;

@SerializedName("userType")
String userType;

public String getEmailId() {
return emailId;

}

public boolean isIs2FARequired() {
return is2FARequired;
}

public String getLoginMode() {
return loginMode;
}

public String getMobileIsdCode() {
return mobileIsdCode;
}

public String getMobileNumber() {
return mobileNumber;
}

public String getUserType() {
return userType;
}

public void setEmailId(String emailId) {
this.emailId = emailId;
}

public void setIs2FARequired(boolean is2FARequired) {
this.is2FARequired = is2FARequired;
}

public void setLoginMode(String loginMode) {
this.loginMode = loginMode;
}

public void setMobileIsdCode(String mobileIsdCode) {
this.mobileIsdCode = mobileIsdCode;
}

public void setMobileNumber(String mobileNumber) {
this.mobileNumber = mobileNumber;
}

public void setUserType(String userType) {
this.userType = userType;
}

}
