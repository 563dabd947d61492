/*
 * Each constant describes one entry in the account section: the label shown to the user, a
 * drawable resource id from the module's generated R class, and a separate tag string. The
 * constructor stores all three, and the getters return them unchanged.
 */
package com.zalritro.appcommons.userprofile.enums;

import com.zalritro.appcommons.R;

public enum
AccountSection {
    SAVED_CARDS("Saved Cards", R.drawable.ic_account_saved_card_icon_new, "CARDS"),
    MY_TRAVELLERS("Saved Travellers", R.drawable.ic_account_my_traveller_icon_new, "TRAVELLERS"),
    My_PROFILE("My Profile", R.drawable.ic_account_user_profile_icon_new, "PROFILE"),
    MY_ECASH("My eCash", R.drawable.ic_my_account_wallet_icon, "ECASH"),
    MY_LINKED_ACCOUNTS("Linked Cab Providers", R.drawable.ic_account_my_linked_accounts, "LINKED_CAB_PROVIDERS"),
    FINGER_PRINT_LOGIN("Fingerprint Login", R.drawable.ic_fingerprint_my_account_section, "FINGER_PRINT_LOGIN");

    /**
     * The tag is kept apart from the label so the two can differ; for MY_ECASH the label is "My
     * eCash" and the tag is "ECASH".
     */
    String displayText, gtmText;
    int drawableResourceId;

    /**
     * Arguments come as label, drawable, tag, which is not the field declaration order, so new
     * constants must follow this parameter order.
     */
    AccountSection(String displayText, int drawableResourceId, String gtmText) {
        this.displayText = displayText;
        this.drawableResourceId = drawableResourceId;
        this.gtmText = gtmText;
    }

    public String getDisplayText() {
        return displayText;
    }

    public int getDrawableResourceId() {
        return drawableResourceId;
    }

    public String getGtmText() {
        return gtmText;
    }
}
