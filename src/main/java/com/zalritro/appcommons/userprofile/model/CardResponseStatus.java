/*
 * Holds a card operation result read flat from JSON, with no "response" wrapper: the card id, an
 * error code, a message and a status, each mapped from its own key, such as "error_msg" to
 * errorMessage. The getters and setters pass values through with no checks, so any field stays
 * null when its key is missing.
 */
package com.zalritro.appcommons.userprofile.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class CardResponseStatus extends ResponseContainer {

    @SerializedName("cardId")
    private String cardId;

    @SerializedName("error_code")
    private String errorCode;

    @SerializedName("error_msg")
    private String errorMessage;

    @SerializedName("status")
    private String status;

    public String getCardId() {
        return cardId;
    }


    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getStatus() {
        return status;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
