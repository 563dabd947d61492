/*
 * Holds a flat set of account and display settings that Gson fills from a JSON object, reached
 * through EcashTransactionsResponse under its "attributes" key. Each field is bound to its JSON
 * key by @SerializedName, so Java field and accessor names can change freely while the keys must
 * match the server text exactly, including case and underscores. Boolean flags read false and
 * string fields read null whenever their key is missing from the payload. No method checks or
 * combines values; each accessor reads or writes one field, and toString prints all twenty-five.
 */
package com.zalritro.voucher.ecash.domains;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implementing Serializable lets this object travel inside a serialized EcashTransactionsResponse,
 * since Java serialization needs the type of every non-transient field it reaches to be
 * serializable.
 */
public class EcashAttributes implements Serializable {

    @SerializedName("scope")
    private String scope;

    @SerializedName("isEWalletToBeShown")
    private boolean isEWalletToBeShown;

    @SerializedName("isMilesToBeShown")
    private boolean isMilesToBeShown;

    /**
     * The JSON key starts with an upper-case letter and Gson matches keys case-sensitively, so a
     * payload sending "urlBasePath" would leave this field null.
     */
    @SerializedName("UrlBasePath")
    private String UrlBasePath;

    @SerializedName("userType")
    private String userType;

    /**
     * Unlike the other flags, this key and field have no "is" prefix, which is why its accessors
     * are named iseWalletEnabled and seteWalletEnabled.
     */
    @SerializedName("eWalletEnabled")
    private boolean eWalletEnabled;

    @SerializedName("emailId")
    private String emailId;

    @SerializedName("isReschedulingToBeShown")
    private boolean isReschedulingToBeShown;

    @SerializedName("isEmailTransferBannerToBeShown")
    private boolean isEmailTransferBannerToBeShown;

    /**
     * Although it is named like a flag, this value is a String, so the server's text is kept as
     * sent and any true or false test is left to the caller; a missing key gives null, not false.
     */
    @SerializedName("isClaimRefundToBeShown")
    private String isClaimRefundToBeShown;

    @SerializedName("isTatkalCancellationAllowed")
    private boolean isTatkalCancellationAllowed;

    @SerializedName("isAllTripsToBeShown")
    private boolean isAllTripsToBeShown;

    @SerializedName("urlNewBasePath")
    private String urlNewBasePath;

    @SerializedName("showInvoice")
    private boolean showInvoice;

    @SerializedName("isProfileToBeShown")
    private boolean isProfileToBeShown;

    @SerializedName("isQuickBookToBeShown")
    private boolean isQuickBookToBeShown;

    @SerializedName("ct")
    private String ct;

    @SerializedName("product")
    private String product;

    @SerializedName("currencySymbol")
    private String currencySymbol;

    /**
     * Kept as text rather than a number, so no parsing happens here and a non-numeric value from
     * the server is stored unchanged.
     */
    @SerializedName("milesEarned")
    private String milesEarned;

    @SerializedName("isCancellationAllowed")
    private boolean isCancellationAllowed;

    /**
     * The underscore is part of the key Gson matches, and the accessors isShow_header and
     * setShow_header keep it as well.
     */
    @SerializedName("show_header")
    private boolean show_header;

    @SerializedName("isTatkalFileTdrAllowed")
    private boolean isTatkalFileTdrAllowed;

    @SerializedName("customerCareNumber")
    private String customerCareNumber;

    @SerializedName("companyId")
    private String companyId;

    public String getCompanyId() {
        return companyId;
    }

    public String getCt() {
        return ct;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getCustomerCareNumber() {
        return customerCareNumber;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getIsClaimRefundToBeShown() {
        return isClaimRefundToBeShown;
    }

    public String getMilesEarned() {
        return milesEarned;
    }

    public String getProduct() {
        return product;
    }

    public String getScope() {
        return scope;
    }

    public String getUrlBasePath() {
        return UrlBasePath;
    }

    public String getUrlNewBasePath() {
        return urlNewBasePath;
    }

    public String getUserType() {
        return userType;
    }

    public boolean isAllTripsToBeShown() {
        return isAllTripsToBeShown;
    }

    public boolean isCancellationAllowed() {
        return isCancellationAllowed;
    }

    /**
     * isEWalletToBeShown and the eWalletEnabled flag read by iseWalletEnabled are separate fields
     * filled from two different keys; neither is derived from the other.
     */
    public boolean isEWalletToBeShown() {
        return isEWalletToBeShown;
    }

    public boolean isEmailTransferBannerToBeShown() {
        return isEmailTransferBannerToBeShown;
    }

    public boolean isMilesToBeShown() {
        return isMilesToBeShown;
    }

    public boolean isProfileToBeShown() {
        return isProfileToBeShown;
    }

    public boolean isQuickBookToBeShown() {
        return isQuickBookToBeShown;
    }

    public boolean isReschedulingToBeShown() {
        return isReschedulingToBeShown;
    }

    public boolean isShowInvoice() {
        return showInvoice;
    }

    public boolean isShow_header() {
        return show_header;
    }

    public boolean isTatkalCancellationAllowed() {
        return isTatkalCancellationAllowed;
    }

    public boolean isTatkalFileTdrAllowed() {
        return isTatkalFileTdrAllowed;
    }

    public boolean iseWalletEnabled() {
        return eWalletEnabled;
    }

    /**
     * Setters for the is-prefixed flags drop the prefix from the method name but still write the
     * prefixed field, so setAllTripsToBeShown(true) sets isAllTripsToBeShown.
     */
    public void setAllTripsToBeShown(boolean allTripsToBeShown) {
        isAllTripsToBeShown = allTripsToBeShown;
    }

    public void setCancellationAllowed(boolean cancellationAllowed) {
        isCancellationAllowed = cancellationAllowed;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setCustomerCareNumber(String customerCareNumber) {
        this.customerCareNumber = customerCareNumber;
    }

    public void setEWalletToBeShown(boolean EWalletToBeShown) {
        isEWalletToBeShown = EWalletToBeShown;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setEmailTransferBannerToBeShown(boolean emailTransferBannerToBeShown) {
        isEmailTransferBannerToBeShown = emailTransferBannerToBeShown;
    }

    /**
     * Because this field is a String, its setter keeps the "Is" in its name, unlike the boolean
     * setters around it.
     */
    public void setIsClaimRefundToBeShown(String isClaimRefundToBeShown) {
        this.isClaimRefundToBeShown = isClaimRefundToBeShown;
    }

    public void setMilesEarned(String milesEarned) {
        this.milesEarned = milesEarned;
    }

    public void setMilesToBeShown(boolean milesToBeShown) {
        isMilesToBeShown = milesToBeShown;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setProfileToBeShown(boolean profileToBeShown) {
        isProfileToBeShown = profileToBeShown;
    }

    public void setQuickBookToBeShown(boolean quickBookToBeShown) {
        isQuickBookToBeShown = quickBookToBeShown;
    }

    public void setReschedulingToBeShown(boolean reschedulingToBeShown) {
        isReschedulingToBeShown = reschedulingToBeShown;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setShowInvoice(boolean showInvoice) {
        this.showInvoice = showInvoice;
    }

    public void setShow_header(boolean show_header) {
        this.show_header = show_header;
    }

    public void setTatkalCancellationAllowed(boolean tatkalCancellationAllowed) {
        isTatkalCancellationAllowed = tatkalCancellationAllowed;
    }

    public void setTatkalFileTdrAllowed(boolean tatkalFileTdrAllowed) {
        isTatkalFileTdrAllowed = tatkalFileTdrAllowed;
    }

    /**
     * The parameter differs from the field UrlBasePath only in its first letter, so the bare
     * assignment targets the field without needing "this.".
     */
    public void setUrlBasePath(String urlBasePath) {
        UrlBasePath = urlBasePath;
    }

    public void setUrlNewBasePath(String urlNewBasePath) {
        this.urlNewBasePath = urlNewBasePath;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void seteWalletEnabled(boolean eWalletEnabled) {
        this.eWalletEnabled = eWalletEnabled;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation in field declaration order; string values are wrapped
        // in single quotes and a null string prints as 'null', e.g. scope='null', while booleans
        // print bare as true or false.
        return "EcashAttributes{" +
                "scope='" + scope + '\'' +
                ", isEWalletToBeShown=" + isEWalletToBeShown +
                ", isMilesToBeShown=" + isMilesToBeShown +
                ", UrlBasePath='" + UrlBasePath + '\'' +
                ", userType='" + userType + '\'' +
                ", eWalletEnabled=" + eWalletEnabled +
                ", emailId='" + emailId + '\'' +
                ", isReschedulingToBeShown=" + isReschedulingToBeShown +
                ", isEmailTransferBannerToBeShown=" + isEmailTransferBannerToBeShown +
                ", isClaimRefundToBeShown='" + isClaimRefundToBeShown + '\'' +
                ", isTatkalCancellationAllowed=" + isTatkalCancellationAllowed +
                ", isAllTripsToBeShown=" + isAllTripsToBeShown +
                ", urlNewBasePath='" + urlNewBasePath + '\'' +
                ", showInvoice=" + showInvoice +
                ", isProfileToBeShown=" + isProfileToBeShown +
                ", isQuickBookToBeShown=" + isQuickBookToBeShown +
                ", ct='" + ct + '\'' +
                ", product='" + product + '\'' +
                ", currencySymbol='" + currencySymbol + '\'' +
                ", milesEarned='" + milesEarned + '\'' +
                ", isCancellationAllowed=" + isCancellationAllowed +
                ", show_header=" + show_header +
                ", isTatkalFileTdrAllowed=" + isTatkalFileTdrAllowed +
                ", customerCareNumber='" + customerCareNumber + '\'' +
                ", companyId='" + companyId + '\'' +
                '}';
    }
}
