/*
 * Holds the disclaimer texts sent for a fare and chooses which one to show. Each getDisplay method
 * tests the fields in a fixed priority order and returns the first that applies.
 * getDisplaySecondaryMessage also consults the fare reply's promo message, offer, promo code and
 * e-cash object, and may return getDisplayPrimaryMessage. Any chosen text may still be null when
 * the JSON omitted it.
 */
package com.zalritro.cars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.cars.models.p2p.Ecash;
import com.zalritro.cars.task.response.FareDetailsResponse;

public class DisclaimerMessage {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("first_ride")
    private String firstRide;

    @Expose
    @SerializedName("ecash_enabled")
    private String ecashEnabled;

    @Expose
    @SerializedName("ecash_disabled")
    private String ecashDisabled;

    @Expose
    @SerializedName("ecash_reenabled_after_promo")
    private String ecashEnabledAfterPromo;

    @Expose
    @SerializedName("promo_applied")
    private String promoApplied;

    public String getFirstRide() {
        return firstRide;
    }

    public void setFirstRide(String firstRide) {
        this.firstRide = firstRide;
    }

    public String getEcashEnabled() {
        return ecashEnabled;
    }

    public void setEcashEnabled(String ecashEnabled) {
        this.ecashEnabled = ecashEnabled;
    }

    public String getEcashDisabled() {
        return ecashDisabled;
    }

    public void setEcashDisabled(String ecashDisabled) {
        this.ecashDisabled = ecashDisabled;
    }

    public String getPromoApplied() {
        return promoApplied;
    }

    public void setPromoApplied(String promoApplied) {
        this.promoApplied = promoApplied;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getEcashEnabledAfterPromo() {
        return ecashEnabledAfterPromo;
    }

    public void setEcashEnabledAfterPromo(String ecashEnabledAfterPromo) {
        this.ecashEnabledAfterPromo = ecashEnabledAfterPromo;
    }

    /**
     * Unlike getDisplaySecondaryMessage, this ignores message and picks only from first_ride,
     * ecash_enabled, promo_applied and ecash_disabled.
     */
    public String getDisplayDisclaimer(PromoCodeResponse promoCodeResponse, boolean ecashEnabled) {

        // A first-ride text wins outright. The promo code matters only when that text is absent
        // and ecashEnabled is false, in which case it chooses promo_applied over ecash_disabled.
        String disclaimerText = null;
        if (getFirstRide() != null) {
            disclaimerText = getFirstRide();
        } else if (ecashEnabled) {
            disclaimerText = getEcashEnabled();
        } else {
            if (promoCodeResponse != null) {
                disclaimerText = getPromoApplied();
            } else {
                disclaimerText = getEcashDisabled();
            }
        }

        return disclaimerText;
    }

    /**
     * Returns the disclaimer message if present, otherwise the first ride message, otherwise null.
     */

    public String getDisplayPrimaryMessage() {
        String disclaimerText = null;
        if (getMessage() != null) {
            disclaimerText = getMessage();
        } else if (getFirstRide() != null) {
            disclaimerText = getFirstRide();
        }
        return disclaimerText;
    }

    /**
     * If the response has a promo message, returns it.
     * <p/>
     * Else if a Yatra offer exists, returns disclaimer.promo_applied.
     * <p/>
     * Else, without ecash, returns the primary message or the promo code message if either exists.
     * <p/>
     * Otherwise picks the message matching the ecash flag and whether a promo code was applied.
     */

    public String getDisplaySecondaryMessage(FareDetailsResponse fareDetailsResponse, boolean ecashClicked) {
        String displayMessage = null;
        // fareDetailsResponse must not be null, since getEcash is called before any check.
        Ecash ecashObj = fareDetailsResponse.getEcash();
        // Stays null unless the first two checks fail, so the promo code is read only in the
        // fallback branch.
        PromoCodeResponse promoPlaceHolder = null;
        if (fareDetailsResponse.getPromoMessage() != null) {
            displayMessage = fareDetailsResponse.getPromoMessage();
        } else if (fareDetailsResponse.getYatraOffer() != null) {
            displayMessage = getPromoApplied();
        } else {
            promoPlaceHolder = fareDetailsResponse.getPromoCodeResponse();
            // With no e-cash object, a primary message or the promo code's own message ends the
            // method early. If neither exists, control falls through to the flag table below.
            if ((ecashObj == null)) {
                if (getDisplayPrimaryMessage() != null) {
                    return getDisplayPrimaryMessage();
                } else if (promoPlaceHolder != null) {
                    return promoPlaceHolder.getMessage();
                }
            }
            // The four branches cover every pairing of ecashClicked with promo presence, so one
            // text is always picked here. For example, ecashClicked true with a promo code yields
            // ecash_reenabled_after_promo.
            if (ecashClicked && promoPlaceHolder == null) {//ecash selected but promocode has not been applied
                displayMessage = getEcashEnabled();
            } else if (!ecashClicked && promoPlaceHolder == null) {// ecash not selected and promo code not applied
                displayMessage = getEcashDisabled();
            } else if (ecashClicked && promoPlaceHolder != null) {
                displayMessage = getEcashEnabledAfterPromo();
            } else if (!ecashClicked && promoPlaceHolder != null) {
                displayMessage = getPromoApplied();
            }
        }
        return displayMessage;
    }

}
