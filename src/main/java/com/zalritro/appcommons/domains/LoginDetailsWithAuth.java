/*
 * Carries a user's login result as a value object that satisfies the networking layer's
 * Responsible interface: auth mode, names, email, token, title and phone details. Fields are set
 * and read through plain accessors, and the only other behaviour is a diagnostic toString.
 */
package com.zalritro.appcommons.domains;

import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

public class  LoginDetailsWithAuth implements Responsible {

    private String authMode;
    private String firstName;
    private String lastName;
    private String email;
    private String ssoToken;
    private String userTitle;
    /**
     * Because the field is transient, it is left out of Java serialization and, under Gson's
     * default settings, out of JSON mapping as well.
     */
    private transient RequestCodes requestCode;
    private String mobileNo;
    private String isdCode;

    public String getAuthMode() {
        return authMode;
    }

    public void setAuthMode(String authMode) {
        this.authMode = authMode;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSsoToken() {
        return ssoToken;
    }

    public void setSsoToken(String ssoToken) {
        this.ssoToken = ssoToken;
    }

    public String getUserTitle() {
        return userTitle;
    }

    public void setUserTitle(String userTitle) {
        this.userTitle = userTitle;
    }

    @Override
    public RequestCodes getRequestCode() {
        return null;
    }

    @Override
    public void setRequestCode(RequestCodes requestCodes) {

    }


    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }


    public String getIsdCode() {
        return isdCode;
    }

    public void setIsdCode(String isdCode) {
        this.isdCode = isdCode;
    }

    /**
     * Built with a StringBuffer in declared field order, with each string value wrapped in single
     * quotes. A null field prints as the text null, and mobileNo and isdCode do not appear in the
     * output.
     */
    public String toString() {
        return new StringBuffer("LoginDetailsWithAuth{").append("authMode='").append(this.authMode).append('\'').append(", firstName='").append(this.firstName).append('\'').append(", lastName='").append(this.lastName).append('\'').append(", email='").append(this.email).append('\'').append(", ssoToken='").append(this.ssoToken).append('\'').append(", userTitle='").append(this.userTitle).append('\'').append(", requestCode=").append(this.requestCode).append('}').toString();
    }
}
