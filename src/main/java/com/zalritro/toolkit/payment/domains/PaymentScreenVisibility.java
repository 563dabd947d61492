/*
 * Holds five booleans that say which parts of the payment screen are shown, whether the ecash
 * amount can be edited, and whether ecash redemption starts checked. All five are set together
 * through the constructor and can later be changed one at a time through the setters. The class
 * never reads its two string constants; they give callers a file name and a key.
 */
package com.zalritro.toolkit.payment.domains;

public class PaymentScreenVisibility {
    private boolean isShowConvenienceFee;
    private boolean isShowAvailableEcash;
    private boolean isEcashEditable;
    private boolean isEcashRedeemDefaultChecked;
    private boolean isShowEcashInfoIcon;
    /**
     * These are static, so every instance and caller shares the same two strings, and changing
     * either value changes the name callers use.
     */
    public static final String PAYMENT_SCREEN_VISIBILITY_PREFS_FILE = "payment_screen_visibility_prefs_file";
    public static final String PAYMENT_SCREEN_VISIBILITY_KEY = "payment_screen_visibility_key";


    /**
     * There is no no-argument constructor, so every flag has to be decided when the object is
     * created.
     */
    public PaymentScreenVisibility(boolean isShowConvenienceFee, boolean isShowAvailableEcash, boolean isEcashEditable, boolean isEcashRedeemDefaultChecked, boolean isShowEcashInfoIcon) {
        this.isShowConvenienceFee = isShowConvenienceFee;
        this.isShowAvailableEcash = isShowAvailableEcash;
        this.isEcashEditable = isEcashEditable;
        this.isEcashRedeemDefaultChecked = isEcashRedeemDefaultChecked;
        this.isShowEcashInfoIcon = isShowEcashInfoIcon;
    }

    public boolean isShowEcashInfoIcon() {
        return isShowEcashInfoIcon;
    }

    /**
     * The setters drop the "is" prefix from the field name, while the getters keep it.
     */
    public void setShowEcashInfoIcon(boolean showEcashInfoIcon) {
        isShowEcashInfoIcon = showEcashInfoIcon;
    }

    public boolean isShowConvenienceFee() {
        return isShowConvenienceFee;
    }

    public void setShowConvenienceFee(boolean showConvenienceFee) {
        isShowConvenienceFee = showConvenienceFee;
    }

    public boolean isShowAvailableEcash() {
        return isShowAvailableEcash;
    }

    public void setShowAvailableEcash(boolean showAvailableEcash) {
        isShowAvailableEcash = showAvailableEcash;
    }

    public boolean isEcashEditable() {
        return isEcashEditable;
    }

    public void setEcashEditable(boolean ecashEditable) {
        isEcashEditable = ecashEditable;
    }

    public boolean isEcashRedeemDefaultChecked() {
        return isEcashRedeemDefaultChecked;
    }

    public void setEcashRedeemDefaultChecked(boolean ecashRedeemDefaultChecked) {
        isEcashRedeemDefaultChecked = ecashRedeemDefaultChecked;
    }
}
