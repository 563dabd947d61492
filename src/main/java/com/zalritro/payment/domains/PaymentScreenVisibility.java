/*
 * Holds five booleans that decide which convenience-fee and e-cash elements a payment screen shows
 * and how they behave. The constructor sets all five together, and each can be changed later
 * through its setter.
 */
package com.zalritro.payment.domains;

/**
 * This is model class to save the different visibility settings for different views on payment screen.
 */
public class PaymentScreenVisibility {

    /**
     * String constants naming a preferences file and a key; no code in this class uses them.
     */
    public static final String PAYMENT_SCREEN_VISIBILITY_PREFS_FILE = "payment_screen_visibility_prefs_file";
    public static final String PAYMENT_SCREEN_VISIBILITY_KEY = "payment_screen_visibility_key";


    private boolean isShowConvenienceFee;
    private boolean isShowAvailableEcash;
    private boolean isEcashEditable;
    private boolean isEcashRedeemDefaultChecked;
    private boolean isShowEcashInfoIcon;

    /**
     * All five parameters are booleans in a fixed order: convenience fee, available e-cash, e-cash
     * editable, redeem checked by default, then info icon. Swapping two of them still compiles, so
     * callers must keep this order.
     */
    public PaymentScreenVisibility(boolean showConvenienceFee, boolean isShowAvailableEcash, boolean isEcashEditable, boolean isEcashRedeemDefaultChecked, boolean isShowEcashInfoIcon) {
        this.isShowConvenienceFee = showConvenienceFee;
        this.isShowAvailableEcash = isShowAvailableEcash;
        this.isEcashEditable = isEcashEditable;
        this.isEcashRedeemDefaultChecked = isEcashRedeemDefaultChecked;
        this.isShowEcashInfoIcon = isShowEcashInfoIcon;
    }


    public boolean isEcashEditable() {
        return isEcashEditable;
    }

    public boolean isEcashRedeemDefaultChecked() {
        return isEcashRedeemDefaultChecked;
    }

    public boolean isShowAvailableEcash() {
        return isShowAvailableEcash;
    }

    public boolean isShowConvenienceFee() {
        return isShowConvenienceFee;
    }

    public boolean isShowEcashInfoIcon() {
        return isShowEcashInfoIcon;
    }

    public void setEcashEditable(boolean ecashEditable) {
        isEcashEditable = ecashEditable;
    }

    public void setEcashRedeemDefaultChecked(boolean ecashRedeemDefaultChecked) {
        isEcashRedeemDefaultChecked = ecashRedeemDefaultChecked;
    }

    public void setShowAvailableEcash(boolean showAvailableEcash) {
        isShowAvailableEcash = showAvailableEcash;
    }

    public void setShowConvenienceFee(boolean showConvenienceFee) {
        isShowConvenienceFee = showConvenienceFee;
    }

    public void setShowEcashInfoIcon(boolean showEcashInfoIcon) {
        isShowEcashInfoIcon = showEcashInfoIcon;
    }
}
