/*
 * Maps payment vendor codes to card brands, and each brand to a pair of drawable resources.
 * vendorFromCode turns a text code into a PaymentVendor. forVendor turns that vendor into one of
 * the shared brand constants, whose getters supply the card image and the small icon. A code that
 * is not recognised ends at the OTHER vendor and then at the FALLBACK brand.
 */
package com.zalritro.appcommons.userprofile.view.customview.creditcard;

import com.zalritro.appcommons.R;
import com.zalritro.payment.utils.PaymentVendor;

public class CardBrand {
    public static final CardBrand VISA = new CardBrand(R.drawable.img_visa_card,R.drawable.card_visa_normal);
    public static final CardBrand MASTER = new CardBrand(R.drawable.img_master_card,R.drawable.card_master_normal);
    public static final CardBrand AMEX = new CardBrand(R.drawable.img_amex_card,R.drawable.card_amex_normal);
    public static final CardBrand RUPAY = new CardBrand(R.drawable.img_rupay_card,R.drawable.card_rupay_normal);
    public static final CardBrand MAESTRO = new CardBrand(R.drawable.img_maestro_card,R.drawable.card_maestro_normal);
    public static final CardBrand DINERS = new CardBrand(R.drawable.img_diner_card,R.drawable.card_dinersclub_normal);
    public static final CardBrand DISCOVER = new CardBrand(R.drawable.img_discover_card,R.drawable.card_discover_normal);
    /**
     * Used by forVendor for every vendor without a case of its own, OTHER included.
     */
    public static final CardBrand FALLBACK = new CardBrand(R.drawable.img_default_card,R.drawable.cc_icon);

    private int imageResId;
    private int iconResId;

    public CardBrand(int imageResId, int iconResId) {
        this.imageResId = imageResId;
        this.iconResId = iconResId;
    }

    /**
     * Matching is exact and case-sensitive, so "visa" gives OTHER, and a null code throws
     * NullPointerException at the first equals call. Two spellings are accepted for Maestro,
     * Mastercard and Diners, and both "DINNERS" and "DINERS" give the DINERS vendor.
     */
    public static PaymentVendor vendorFromCode(String code) {

        if (code.equals("VISA"))
            return PaymentVendor.VISA;

        if (code.equals("RUPAY"))
            return PaymentVendor.RUPAY;

        if (code.equals("MAEST") || code.equals("MAESTRO"))
            return PaymentVendor.MAESTRO;

        if (code.equals("MASTER") || code.equals("MASTER_CARD") )
            return PaymentVendor.MASTER_CARD;

        if (code.equals("AMEX"))
            return PaymentVendor.AMEX;

        if (code.equals("DINNERS") || code.equals("DINERS"))
            return PaymentVendor.DINERS;

        if (code.equals("DISCOVER"))
            return PaymentVendor.DISCOVER;

        return PaymentVendor.OTHER;
    }
    public static CardBrand forVendor(PaymentVendor vendor) {

        // DINERS and DINNERS both fall through to the one DINERS brand; a null vendor throws
        // NullPointerException in the switch.
        switch (vendor) {
            case VISA:
                return VISA;
            case MASTER_CARD:
                return MASTER;
            case AMEX:
                return AMEX;
            case RUPAY:
                return RUPAY;
            case DINERS:
            case DINNERS:
                return DINERS;
            case MAESTRO:
                return MAESTRO;
            case DISCOVER:
                return DISCOVER;
            default:
                return FALLBACK;
        }
    }
    public int getImageResId() {
        return imageResId;
    }
    public int getIconResId() {
        return iconResId;
    }
}
