/*
 * Lists the hotel payment-guarantee kinds, each with a display label. Static helpers convert
 * between server strings and constants, and pick one type or item out of a list of
 * GuaranteeInfosItem. isPayAtHotel builds on getGuaranteeTypeBasedOnList.
 */
package com.zalritro.wearappcommon.domain;

import java.io.Serializable;
import java.util.List;

public enum GuaranteeType implements Serializable {

    PAY_AT_HOTEL("Pay at Hotel"),
    PRE_PAY("Pre Pay"),
    BOOK_AT_1("Book @ Re.1"),
    DEPOSIT_REQUIRED("Deposit Required"),
    BOOK_NOW_PAY_LATER("Book Now, Pay Later");

    String label;

    GuaranteeType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    /**
     * The match is exact and case-sensitive, and null or unknown text falls back to PRE_PAY;
     * "GuaranteeRequired" gives BOOK_AT_1, and no string yields BOOK_NOW_PAY_LATER.
     */
    public static GuaranteeType getGuaranteeTypeBasedOnGuaranteeTypeValue(String guaranteeType) {

        if (guaranteeType == null) {
            return PRE_PAY;
        }

        switch (guaranteeType) {
            case "PrePay":
                return PRE_PAY;

            case "GuaranteeRequired":
                return BOOK_AT_1;

            case "DepositRequired":
                return DEPOSIT_REQUIRED;

            case "PayAtHotel":
                return PAY_AT_HOTEL;

            default:
                return PRE_PAY;
        }
    }

    /**
     * Inverse of the method above; for example, BOOK_AT_1 gives "GuaranteeRequired", which
     * converts back to BOOK_AT_1, while BOOK_NOW_PAY_LATER and null both give null.
     */
    public static String getGuaranteeValueBasedOnGuaranteeType(GuaranteeType guaranteeType) {

        if (guaranteeType == null) {
            return null;
        }

        if (guaranteeType == PRE_PAY) {
            return "PrePay";

        } else if (guaranteeType == PAY_AT_HOTEL) {
            return "PayAtHotel";
        } else if (guaranteeType == DEPOSIT_REQUIRED) {
            return "DepositRequired";
        } else if (guaranteeType == BOOK_AT_1) {
            return "GuaranteeRequired";
        }
        return null;

    }

    /**
     * Returns the first item, in list order, whose type is PAY_AT_HOTEL, DEPOSIT_REQUIRED or
     * BOOK_AT_1, so position decides the result rather than a ranking; for example, [PRE_PAY,
     * DEPOSIT_REQUIRED, PAY_AT_HOTEL] gives DEPOSIT_REQUIRED. An item whose getGuaranteeType
     * returns null throws a NullPointerException.
     */
    public static GuaranteeType getGuaranteeTypeBasedOnList(List<GuaranteeInfosItem> guaranteeInfosItemList) {

        if (guaranteeInfosItemList == null || guaranteeInfosItemList.isEmpty()) {
            return PRE_PAY;
        }

        for (GuaranteeInfosItem guaranteeInfosItem : guaranteeInfosItemList) {
            if (guaranteeInfosItem.getGuaranteeType().equals(PAY_AT_HOTEL)) {
                return PAY_AT_HOTEL;
            } else if (guaranteeInfosItem.getGuaranteeType().equals(DEPOSIT_REQUIRED)) {
                return DEPOSIT_REQUIRED;
            } else if (guaranteeInfosItem.getGuaranteeType().equals(BOOK_AT_1)) {
                return BOOK_AT_1;
            }
        }

        return PRE_PAY;
    }

    /**
     * Uses the same first-match scan but returns the item itself; PRE_PAY items are only
     * remembered, and the last one seen is returned if no other match occurs; BOOK_NOW_PAY_LATER
     * items are skipped, and the result is null when nothing qualifies.
     */
    public static GuaranteeInfosItem getGuaranteeInfoItemBasedOnList(List<GuaranteeInfosItem> guaranteeInfosItemList) {

        if (guaranteeInfosItemList == null || guaranteeInfosItemList.isEmpty()) {
            return null;
        }

        GuaranteeInfosItem defaultItem = null;
        for (GuaranteeInfosItem guaranteeInfosItem : guaranteeInfosItemList) {
            if (guaranteeInfosItem.getGuaranteeType().equals(PAY_AT_HOTEL)) {
                return guaranteeInfosItem;
            } else if (guaranteeInfosItem.getGuaranteeType().equals(DEPOSIT_REQUIRED)) {
                return guaranteeInfosItem;
            } else if (guaranteeInfosItem.getGuaranteeType().equals(BOOK_AT_1)) {
                return guaranteeInfosItem;
            } else if (guaranteeInfosItem.getGuaranteeType().equals(PRE_PAY)) {
                defaultItem = guaranteeInfosItem;
            }
        }

        return defaultItem;
    }

    /**
     * Returns true for any derived type other than PRE_PAY, so DEPOSIT_REQUIRED or BOOK_AT_1 also
     * give true; a null or empty list gives false.
     */
    public static boolean isPayAtHotel(List<GuaranteeInfosItem> guaranteeInfosItemList) {

        GuaranteeType guaranteeType=getGuaranteeTypeBasedOnList(guaranteeInfosItemList);

        if (guaranteeType == PRE_PAY) {
            return false;
        }

        return true;
    }

}
