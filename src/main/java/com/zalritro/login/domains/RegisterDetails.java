/*
 * Carries registration result data: a plain email and SSO token plus an encrypted email id and
 * encrypted mobile number read from JSON keys of those names. It implements Responsible but keeps
 * no request code: getRequestCode returns null and setRequestCode ignores its argument.
 */
package com.zalritro.login.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

public class RegisterDetails implements Responsible {
    private String email;
    private String ssoToken;
    @SerializedName("encryptedEmailId")
    private String encryptedEmailId;
    @SerializedName("encryptedMobileNo")
    private String encryptedMobileNo;


    public String getEmail() {
        return email;
    }

    public String getEncryptedEmailId() {
        return encryptedEmailId;
    }

    public String getEncryptedMobileNo() {
        return encryptedMobileNo;
    }

    @Override
    public RequestCodes getRequestCode() {
        return null;
    }

    public String getSsoToken() {
        return ssoToken;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEncryptedEmailId(String encryptedEmailId) {
        this.encryptedEmailId = encryptedEmailId;
    }

    public void setEncryptedMobileNo(String encryptedMobileNo) {
        this.encryptedMobileNo = encryptedMobileNo;
    }

    @Override
    public void setRequestCode(RequestCodes requestCode) {

    }

    public void setSsoToken(String ssoToken) {
        this.ssoToken = ssoToken;
    }
}
