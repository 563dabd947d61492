/*
 * Carries the two encrypted contact values of a guest login response, filled by Gson from
 * "encryptedEmailId" and "encryptedMobileNo". GuestLoginContainers wraps this object as its
 * "response".
 */
package com.zalritro.flights.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

public class GuestLogin implements Responsible {

    @SerializedName("encryptedEmailId")
    private String encryptedEmailId;

    @SerializedName("encryptedMobileNo")
    private String encryptedMobileNo;

    public String getEncryptedEmailId() {
        return encryptedEmailId;
    }

    public String getEncryptedMobileNo() {
        return encryptedMobileNo;
    }

    /**
     * Always returns null, and setRequestCode stores nothing, so this object never keeps a request
     * code.
     */
    @Override
    public RequestCodes getRequestCode() {
        return null;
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
}
