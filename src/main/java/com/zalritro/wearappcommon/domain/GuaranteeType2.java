/*
 * Lists payment guarantee types with display labels and converts among them, their wire strings
 * and lists of GuaranteeInfosItem. The list helpers rank PAY_AT_HOTEL, DEPOSIT_REQUIRED and
 * BOOK_AT_1 above PRE_PAY: the first of those three in the list wins, and PRE_PAY is only a
 * fallback.
 */
package com.zalritro.wearappcommon.domain;

import java.util.List;

public enum GuaranteeType2 {

    PAY_AT_HOTEL("Pay at Hotel"),
    PRE_PAY("Pre Pay"),
    BOOK_AT_1("Book @ Re.1"),
    DEPOSIT_REQUIRED("Deposit Required"),
    BOOK_NOW_PAY_LATER("Book Now, Pay Later");

    String label;
    private GuaranteeType2(String label){
        this.label = label;
    }


    /**
     * Returns null for a null or empty list. With [PRE_PAY a, PRE_PAY b] it returns b, because
     * each PRE_PAY item overwrites the one before. With [PRE_PAY a, DEPOSIT_REQUIRED c] it returns
     * c at once.
     */
    public static GuaranteeInfosItem getGuaranteeInfoItemBasedOnList(List<GuaranteeInfosItem> guarantees){
        if(guarantees==null || guarantees.isEmpty()){
            return null;
        }

        GuaranteeInfosItem guaranteeInfosItem = null;

        for(GuaranteeInfosItem item:guarantees){


            if(item.getGuaranteeType().equals(PAY_AT_HOTEL)){
                return item;
            }else if(item.getGuaranteeType().equals(DEPOSIT_REQUIRED)){
                return item;
            }else if(item.getGuaranteeType().equals(BOOK_AT_1)){
                return item;
            }else if(item.getGuaranteeType().equals(PRE_PAY)){
                guaranteeInfosItem = item;
            }

        }

        return guaranteeInfosItem;
    }

    /**
     * Maps a type to its wire string; null and BOOK_NOW_PAY_LATER both give null.
     */
    public static String getGuaranteeValueBasedOnGuaranteeType(GuaranteeType2 guaranteeType){
        if(guaranteeType==null){
            return null;
        }
        if(guaranteeType == PRE_PAY){
            return  "PrePay";
        }else if(guaranteeType == BOOK_AT_1){
            return "GuaranteeRequired";
        }else if(guaranteeType == DEPOSIT_REQUIRED){
            return "DepositRequired";
        }else if(guaranteeType == PAY_AT_HOTEL){
            return "PayAtHotel";
        }else{
            return null;
        }
    }

    /**
     * Reverses the mapping above for its four strings. Matching is case-sensitive, so null,
     * "prepay" or any unknown string falls back to PRE_PAY.
     */
    public static GuaranteeType2 getGuaranteeTypeBasedOnGuaranteeTypeValue(String guaranteeType){
        if(guaranteeType==null){
            return PRE_PAY;
        }
        switch (guaranteeType){
            case "PrePay":
                return  PRE_PAY;
            case "PayAtHotel":
                return PAY_AT_HOTEL;
            case "DepositRequired":
                return DEPOSIT_REQUIRED;
            case "GuaranteeRequired":
                return BOOK_AT_1;
        }
        return PRE_PAY;
    }

    /**
     * Uses the same ranking as getGuaranteeInfoItemBasedOnList but returns the type. It gives
     * PRE_PAY for a null or empty list, or when no higher-ranked item appears.
     */
    public static GuaranteeType2 getGuaranteeTypeBasedOnList(List<GuaranteeInfosItem> guarantees){
        if(guarantees==null || guarantees.isEmpty()){
            return PRE_PAY;
        }

        for(GuaranteeInfosItem item:guarantees){


            if(item.getGuaranteeType().equals(PAY_AT_HOTEL)){
                return PAY_AT_HOTEL;
            }else if(item.getGuaranteeType().equals(DEPOSIT_REQUIRED)){
                return DEPOSIT_REQUIRED;
            }else if(item.getGuaranteeType().equals(BOOK_AT_1)){
                return BOOK_AT_1;
            }
        }

        return PRE_PAY;

    }

    /**
     * Returns true whenever the list yields PAY_AT_HOTEL, DEPOSIT_REQUIRED or BOOK_AT_1; a null or
     * empty list gives false.
     */
    public static boolean isPayAtHotel(List<GuaranteeInfosItem> guarantees){
        if(getGuaranteeTypeBasedOnList(guarantees) == PRE_PAY){
            return false;
        }
        return true;
    }

    public String getLabel() {
        return label;
    }
}
