/*
 * Holds the answers to an availability check, as six string answers plus an error response, on the
 * shared ResponseContainer type. Unlike most models here, its fields are private and reached
 * through getters and setters. Gson binds them by reflection under the @SerializedName keys, which
 * here equal the field names, so a field can be renamed without changing the JSON it reads. Each
 * answer is copied out unchanged, with no parsing or validation.
 */
package com.zalritro.mini.train.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.mini.appcommon.model.ErrorResponse;

public class IRCTCValidationResponse extends ResponseContainer {
    @SerializedName("errorResponse")
    private ErrorResponse errorResponse;

    /**
     * Each answer is a String rather than a boolean, so callers compare text, and they get null
     * when the key is absent.
     */
    @SerializedName("useridAvailable")
    private String useridAvailable;

    @SerializedName("mobileAvailable")
    private String mobileAvailable;

    @SerializedName("emailAvailable")
    private String emailAvailable;

    @SerializedName("certidAvailable")
    private String certidAvailable;

    @SerializedName("userPanAvailable")
    private String userPanAvailable;

    @SerializedName("agentPanAvailable")
    private String agentPanAvailable;

    /**
     * Getters and setters come in alphabetical order rather than field order; each pair reads and
     * writes exactly one private field.
     */
    public String getAgentPanAvailable() {
        return agentPanAvailable;
    }

    public String getCertidAvailable() {
        return certidAvailable;
    }

    public String getEmailAvailable() {
        return emailAvailable;
    }

    public ErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public String getMobileAvailable() {
        return mobileAvailable;
    }

    public String getUserPanAvailable() {
        return userPanAvailable;
    }

    public String getUseridAvailable() {
        return useridAvailable;
    }

    public void setAgentPanAvailable(String agentPanAvailable) {
        this.agentPanAvailable = agentPanAvailable;
    }

    public void setCertidAvailable(String certidAvailable) {
        this.certidAvailable = certidAvailable;
    }

    public void setEmailAvailable(String emailAvailable) {
        this.emailAvailable = emailAvailable;
    }

    public void setErrorResponse(ErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

    public void setMobileAvailable(String mobileAvailable) {
        this.mobileAvailable = mobileAvailable;
    }

    public void setUserPanAvailable(String userPanAvailable) {
        this.userPanAvailable = userPanAvailable;
    }

    public void setUseridAvailable(String useridAvailable) {
        this.useridAvailable = useridAvailable;
    }
}
