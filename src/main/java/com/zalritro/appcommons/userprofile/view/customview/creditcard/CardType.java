/*
 * Links card vendor names, PaymentVendor values and drawable pairs for display. vendorFromName
 * turns a name string into a vendor. forVendor then picks one of the shared CardType constants,
 * each holding a saved-card image and an icon resource. Unmatched input falls back to
 * PaymentVendor.OTHER and DEFAULT_CARD.
 */
package com.zalritro.appcommons.userprofile.view.customview.creditcard;

import com.zalritro.appcommons.R;
import com.zalritro.payment.utils.PaymentVendor;

public class CardType {

    public static final CardType VISA_CARD = new CardType(R.drawable.img_saved_visa_card, R.drawable.card_visa_normal);
    public static final CardType MASTER_CARD = new CardType(R.drawable.img_saved_master_card, R.drawable.card_master_normal);
    public static final CardType AMEX_CARD = new CardType(R.drawable.img_saved_amex_card, R.drawable.card_amex_normal);
    public static final CardType RUPAY_CARD = new CardType(R.drawable.img_saved_rupay_card, R.drawable.card_rupay_normal);
    public static final CardType MAESTRO_CARD = new CardType(R.drawable.img_saved_maestro_card, R.drawable.card_maestro_normal);
    public static final CardType DINERS_CARD = new CardType(R.drawable.img_saved_diner_card, R.drawable.card_dinersclub_normal);
    public static final CardType DISCOVER_CARD = new CardType(R.drawable.img_saved_discover_card, R.drawable.card_discover_normal);
    public static final CardType DEFAULT_CARD = new CardType(R.drawable.img_default_card, R.drawable.cc_icon);

    private int savedImageResId;
    private int iconResId;

    public CardType(int savedImageResId, int iconResId) {
        this.savedImageResId = savedImageResId;
        this.iconResId = iconResId;
    }

    /**
     * Matching is exact and case-sensitive, so "visa" gives OTHER. A null name throws
     * NullPointerException, because equals is called on it.
     */
    public static PaymentVendor vendorFromName(String cardTypeStr) {
        if (cardTypeStr.equals("VISA")) {
            return PaymentVendor.VISA;
        } else if (cardTypeStr.equals("RUPAY")) {
            return PaymentVendor.RUPAY;
        } else if (cardTypeStr.equals("MAEST") || cardTypeStr.equals("MAESTRO")) {
            return PaymentVendor.MAESTRO;
        } else if (cardTypeStr.equals("MASTER") || cardTypeStr.equals("MASTER_CARD")) {
            return PaymentVendor.MASTER_CARD;
        } else if (cardTypeStr.equals("AMEX")) {
            return PaymentVendor.AMEX;
        } else if (cardTypeStr.equals("DINNERS") || cardTypeStr.equals("DINERS")) {
            return PaymentVendor.DINERS;
        } else if (cardTypeStr.equals("DISCOVER")) {
            return PaymentVendor.DISCOVER;
        }

        return PaymentVendor.OTHER;
    }

    public static CardType forVendor(PaymentVendor vendor) {
        // A null vendor throws NullPointerException, as switching on a null enum does in Java.
        switch (vendor) {
            case AMEX:
                return AMEX_CARD;
            case VISA:
                return VISA_CARD;
            case RUPAY:
                return RUPAY_CARD;
            case MAESTRO:
                return MAESTRO_CARD;
            case MASTER_CARD:
                return MASTER_CARD;
            // Both the DINERS and DINNERS enum values share the one Diners card type.
            case DINERS:
            case DINNERS:
                return DINERS_CARD;
            case DISCOVER:
                return DISCOVER_CARD;
            // OTHER and any vendor not listed above get the default card images.
            default:
                return DEFAULT_CARD;
        }

    }

    public int getSavedImageResId() {
        return savedImageResId;
    }

    public int getIconResId() {
        return iconResId;
    }

}
