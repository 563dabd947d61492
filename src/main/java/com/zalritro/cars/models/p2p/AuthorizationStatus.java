/*
 * Holds a vendor authorization response that Gson fills from JSON, mapping each annotated field to
 * the snake_case key named in its @SerializedName. Callers read the URLs, match patterns, client
 * id, vendor and dialog texts through getters, and test the outcome with isAuthorized, which
 * depends only on authStatus. clear resets the status and the vendor auth URL so the same object
 * reads as unauthorized while keeping every other field. The nested ConfirmDialog carries the
 * title, body and primary-button text of a confirmation prompt.
 */
package com.zalritro.cars.models.p2p;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.cars.commons.models.Vendor;
import com.zalritro.cars.home.models.AuthorizationDialog;

public class AuthorizationStatus {

    @Expose
    @SerializedName("vendor_auth_url")
    private String vendorAuthUrl;

    @Expose
    @SerializedName("redirect_url")
    private String redirectUrl;

    @Expose
    @SerializedName("vendor_auth_redirect_url")
    private String vendorAuthRedirectUrl;

    @Expose
    @SerializedName("client_id")
    private String clientId;

    @Expose
    @SerializedName("auth_status")
    private String authStatus;

    @Expose
    @SerializedName("vendor")
    private Vendor vendor;

    @Expose
    @SerializedName("authorization_dialog")
    private AuthorizationDialog authorizationDialog;

    @Expose
    @SerializedName("sign_up_url")
    private String signUpUrl;

    /**
     * userSignupPattern and vendorCallbackPattern are stored as raw strings, and no method in this
     * class compiles or matches them.
     */
    @Expose
    @SerializedName("user_signup_pattern")
    private String userSignupPattern;

    @Expose
    @SerializedName("vendor_callback_pattern")
    private String vendorCallbackPattern;

    @Expose
    @SerializedName("confirm_dialog")
    private ConfirmDialog confirmDialog;


    /**
     * Nulls only authStatus and vendorAuthUrl, so isAuthorized then returns false and
     * getVendorAuthUrl returns null, while the redirect URLs, patterns, vendor and dialogs keep
     * their values.
     */
    public void clear() {
        setAuthStatus(null);
        setVendorAuthUrl(null);
    }


    public String getAuthStatus() {
        return authStatus;
    }

    public AuthorizationDialog getAuthorizationDialog() {
        return authorizationDialog;
    }

    public String getClientId() {
        return clientId;
    }

    public ConfirmDialog getConfirmDialog() {
        return confirmDialog;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getSignUpUrl() {
        return signUpUrl;
    }

    public String getUserSignupPattern() {
        return userSignupPattern;
    }

    public Vendor getVendor() {
        return vendor;
    }

    public String getVendorAuthRedirectUrl() {
        return vendorAuthRedirectUrl;
    }

    public String getVendorAuthUrl() {
        return vendorAuthUrl;
    }

    public String getVendorCallbackPattern() {
        return vendorCallbackPattern;
    }

    /**
     * True only for the exact, case-sensitive value "authorized". A null status short-circuits to
     * false before equals is called, and "Authorized" also gives false.
     */
    public boolean isAuthorized() {
        return getAuthStatus() != null && getAuthStatus().equals("authorized");
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public void setAuthorizationDialog(AuthorizationDialog authorizationDialog) {
        this.authorizationDialog = authorizationDialog;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setConfirmDialog(ConfirmDialog confirmDialog) {
        this.confirmDialog = confirmDialog;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setUserSignupPattern(String userSignupPattern) {
        this.userSignupPattern = userSignupPattern;
    }

    public void setVendor(Vendor vendor) {
        this.vendor = vendor;
    }

    public void setVendorAuthRedirectUrl(String vendorAuthRedirectUrl) {
        this.vendorAuthRedirectUrl = vendorAuthRedirectUrl;
    }

    public void setVendorAuthUrl(String vendorAuthUrl) {
        this.vendorAuthUrl = vendorAuthUrl;
    }

    public void setVendorCallbackPattern(String vendorCallbackPattern) {
        this.vendorCallbackPattern = vendorCallbackPattern;
    }

    /**
     * This is an inner (non-static) class, so each instance is tied to an enclosing
     * AuthorizationStatus. It is filled from the "confirm_dialog" JSON object.
     */
    public class ConfirmDialog {
        @Expose
        @SerializedName("title")
        private String title;
        @Expose
        @SerializedName("content")
        private String content;
        /**
         * The JSON key is "primary_action_title" while the Java name is loginTitle, so
         * getLoginTitle and setLoginTitle read and write that key's value.
         */
        @Expose
        @SerializedName("primary_action_title")
        private String loginTitle;

        public String getContent() {
            return content;
        }

        public String getLoginTitle() {
            return loginTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setLoginTitle(String loginTitle) {
            this.loginTitle = loginTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }


    }


}
