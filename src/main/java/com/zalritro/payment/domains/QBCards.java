/*
 * Models a saved-cards block that Gson fills from JSON through the @SerializedName keys, with a
 * status, error and authentication strings and a list of QuickBookCards. Unlike its sibling
 * classes, it is not Parcelable, so it only moves through JSON mapping and plain Java calls. All
 * scalar values stay as strings exactly as received. The one accessor with logic is the card-list
 * getter, which never returns null.
 */
package com.zalritro.payment.domains;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class QBCards {
    @SerializedName("authMode")
    private String authMode;
    @SerializedName("authenticationFailed")
    private String authenticationFailed;
    @SerializedName("authenticationRequired")
    private String authenticationRequired;
    @SerializedName("code")
    private String code;
    @SerializedName("displayText")
    private String displayText ;
    @SerializedName("errorCode")
    private String errorCode;
    /**
     * The key errorMesaage is spelled the same way in the JSON and in the field, so Gson matches
     * it as written.
     */
    @SerializedName("errorMesaage")
    private String errorMesaage;
    @SerializedName("messages")
    private String messages;
    @SerializedName("priority")
    private String priority;
    /**
     * This list is null when the JSON omits the key, until getQuickBookCards first runs.
     */
    @SerializedName("quickBookCards")
    private ArrayList<QuickBookCards> quickBookCards;
    @SerializedName("saveCard")
    private String saveCard;
    @SerializedName("status")
    private String status;
    @SerializedName("thresholdDays")
    private String thresholdDays;

    /**
     * Creates and stores an empty list on the first call if none is set, so callers can iterate or
     * add without a null check. Because the created list is kept in the field, anything added to
     * the returned list persists in the object.
     */
    public ArrayList<QuickBookCards> getQuickBookCards() {
        if(quickBookCards==null) {
            quickBookCards = new ArrayList<>();
        }
        return quickBookCards;
    }

    public String getAuthMode() {
        return authMode;
    }

    public String getAuthenticationFailed() {
        return authenticationFailed;
    }

    public String getAuthenticationRequired() {
        return authenticationRequired;
    }

    public String getCode() {
        return code;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMesaage() {
        return errorMesaage;
    }

    public String getMessages() {
        return messages;
    }

    public String getPriority() {
        return priority;
    }

    public String getSaveCard() {
        return saveCard;
    }

    public String getStatus() {
        return status;
    }

    public String getThresholdDays() {
        return thresholdDays;
    }

    public void setAuthMode(String authMode) {
        this.authMode = authMode;
    }

    public void setAuthenticationFailed(String authenticationFailed) {
        this.authenticationFailed = authenticationFailed;
    }

    public void setAuthenticationRequired(String authenticationRequired) {
        this.authenticationRequired = authenticationRequired;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDisplayText(String displayText) {
         this.displayText = displayText;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMesaage(String errorMesaage) {
        this.errorMesaage = errorMesaage;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

    public void setPriority(String priority) {
       this.priority = priority;
    }

    /**
     * Passing null here is allowed. The next getQuickBookCards call then replaces it with a fresh
     * empty list.
     */
    public void setQuickBookCards(ArrayList<QuickBookCards> quickBookCards) {
       this.quickBookCards = quickBookCards;
    }

    public void setSaveCard(String saveCard) {
        this.saveCard = saveCard;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThresholdDays(String thresholdDays) {
       this.thresholdDays = thresholdDays;
    }
}
