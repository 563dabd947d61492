/*
 * Carries the encrypted email and mobile number, which Gson fills from the JSON keys
 * encryptedEmailId and encryptedMobileNo.
 */
package com.zalritro.login.domains;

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

    public void setEncryptedEmailId(String encryptedEmailId) {
        this.encryptedEmailId = encryptedEmailId;
    }

    public void setEncryptedMobileNo(String encryptedMobileNo) {
        this.encryptedMobileNo = encryptedMobileNo;
    }

    /**
     * The request code is not kept: this getter always returns null and the setter below discards
     * its argument, so callers going through Responsible get no code back from this type.
     */
    @Override
    public RequestCodes getRequestCode() {
        return null;
    }

    @Override
    public void setRequestCode(RequestCodes requestCode) {
    }
}
