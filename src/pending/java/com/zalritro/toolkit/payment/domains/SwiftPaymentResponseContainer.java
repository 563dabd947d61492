/*
 * Carries a payment reply parsed by Gson, adding to ResponseContainer a message, rurl, success,
 * promotion and discount flags, and a redirect flag with its key–value map. Its members are plain
 * accessors, and toString is the only logic.
 */
package com.zalritro.toolkit.payment.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.domains.ResponseContainer;

import java.util.HashMap;
import java.util.List;

public class SwiftPaymentResponseContainer extends ResponseContainer {
    @SerializedName("message")
    private String message;

    @SerializedName("rurl")
    private String rurl;

    /**
     * The primitive flags read false when their key is missing from the JSON, so a missing value
     * can't be told apart from an explicit false.
     */
    @SerializedName("success")
    private boolean success;

    @SerializedName("promoSuccess")
    private boolean promoSuccess;

    @SerializedName("discountSuccess")
    private boolean discountSuccess;

    /**
     * Values stay as raw strings under whatever keys the JSON carries. Nothing here checks the
     * keys, and the map is null when redirectMap is absent.
     */
    @SerializedName("redirectMap")
    private HashMap<String, String> redirectMap;

    @SerializedName("redirect")
    private boolean redirect;

    /**
     * Null, not empty, when the key is absent, so code that iterates it needs a null check first.
     */
    @SerializedName("promoMessages")
    private List<String> promoMessages;

    @SerializedName("promoWarning")
    private String promoWarning;

    public String getPromoWarning() {
        return promoWarning;
    }

    public void setPromoWarning(String promoWarning) {
        this.promoWarning = promoWarning;
    }

    public List<String> getPromoMessages() {
        return promoMessages;
    }

    public void setPromoMessages(List<String> promoMessages) {
        this.promoMessages = promoMessages;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isPromoSuccess() {
        return promoSuccess;
    }

    public void setPromoSuccess(boolean promoSuccess) {
        this.promoSuccess = promoSuccess;
    }

    public boolean isDiscountSuccess() {
        return discountSuccess;
    }

    public void setDiscountSuccess(boolean discountSuccess) {
        this.discountSuccess = discountSuccess;
    }

    public String getRurl() {
        return rurl;
    }

    public void setRurl(String rurl) {
        this.rurl = rurl;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the stored map itself, so changes made by a caller show up in this object.
     */
    public HashMap<String, String> getRedirectMap() {
        return redirectMap;
    }

    public void setRedirectMap(HashMap<String, String> redirectMap) {
        this.redirectMap = redirectMap;
    }

    public boolean isRedirect() {
        return redirect;
    }

    public void setRedirect(boolean redirect) {
        this.redirect = redirect;
    }

    /**
     * Leaves out promoMessages and promoWarning, so logged output of this object doesn't show
     * promotion texts.
     */
    @Override
    public String toString() {
        return "SwiftPaymentResponseContainer{" +
                "message='" + message + '\'' +
                ", rurl='" + rurl + '\'' +
                ", success=" + success +
                ", promoSuccess=" + promoSuccess +
                ", discountSuccess=" + discountSuccess +
                ", redirectMap=" + redirectMap +
                ", redirect=" + redirect +
                '}';
    }
}
