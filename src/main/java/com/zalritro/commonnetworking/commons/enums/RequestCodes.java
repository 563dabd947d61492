/*
 * Numbered request identifiers, each constant holding a mutable int and string pair, plus a random
 * pick among the first seventeen declared constants that skips any listed as in use. The random
 * pick works on declaration position (ordinal), not on the int value. The two line up only for
 * those first seventeen, where ordinal k carries the number k+1.
 */
package com.zalritro.commonnetworking.commons.enums;

import java.security.SecureRandom;
import java.util.List;

/***User defined request codes
 ******
 *** This request codes are used when getting response from the server
 *** and the request codes which are passed to the server
 *** comes back at the same time along with the response received
 *** we are only using the int value*/

public enum RequestCodes {

    REQUEST_CODE_ONE(1, ""),
    REQUEST_CODE_TWO(2, ""),
    REQUEST_CODE_THREE(3, ""),
    REQUEST_CODE_FOUR(4, ""),
    REQUEST_CODE_FIVE(5, ""),
    REQUEST_CODE_SIX(6, ""),
    REQUEST_CODE_SEVEN(7, ""),
    REQUEST_CODE_EIGHT(8, ""),
    REQUEST_CODES_NINE(9, ""),
    REQUEST_CODES_TEN(10, ""),
    REQUEST_CODES_ELEVEN(11, ""),
    REQUEST_CODES_TWELVE(12, ""),
    REQUEST_CODES_THIRTEEN(13, ""),
    REQUEST_CODES_FOURTEEN(14, ""),
    REQUEST_CODES_FIFTEEN(15, ""),
    REQUEST_CODES_SIXTEEN(16, ""),
    REQUEST_CODES_SEVENTEEN(17, ""),
    REQUEST_CODE_BASE_ONE(-18, ""),
    REQUEST_CODE_CANCEL(-19, ""),
    REQUEST_CODE_FORTY(40, ""),
    REQUEST_CODE_TIMEOUT(41, ""),
    REQUEST_CODE_GET_OFFERS(50, ""),
    FETCH_FARE_CALENDAR_REQUEST_CODE(53, ""),
    REQUEST_GET_ECASH(51, ""),
    REQUEST_CARD_TYPE_CODE(52, ""),
    REQUEST_APPLY_PROMO_CODE(-20, ""),
    REQUEST_BOOKING(-21, ""),
    REQUEST_PAYMENT(-22, ""),
    REQUEST_STORED_CARD(-23, ""),
    REQUEST_REDEEM_AUTH(-24, ""),
    REQUEST_REVERSE_AUTH(-25, ""),
    REQUEST_SAVE_FLIGHT_REVIEW_DETAILS(-10, ""),
    REQUEST_SAVE_HOTEL_REVIEW_DETAILS(-11, ""),
    REQUEST_GET_PAYMENT_INFO(-12, ""),
    REQUEST_VOICE_SEARCH(-13, ""),
    REQUEST_CODE_LANDINGPAGE(-27, ""),
    REQUEST_CODE_DETAILSPAGE(-28, ""),
    REQUEST_CODE_ACTIVITIES_SRP(-29, ""),
    REQUEST_CODE_ACTIVITIES_SEEALL(-30, ""),
    REQUEST_CODE_ACTIVITIES_PRICE_CALENDAR(-31, ""),
    REQUEST_CODE_SEARCH_SUGGESTION(-32, ""),
    REQUEST_CODE_TOUR_GRADE(-33, ""),
    REQUEST_CODES_CHECK_AVAILABILITY(-34, ""),
    REQUEST_CODES_LOCATION_TO_CITY(-35, ""),
    REQUEST_INTERNATIONAL_CARD_CODE(-36, ""),
    REQUEST_CHANGE_PASSWORD_CODE(-37, ""),
    REQUEST_FETCH_SAVED_CARDS_CODE(-38, ""),
    REQUEST_DELETE_CARD_CODE(-39, ""),
    REQUEST_ADD_NEW_CARD_CODE(-40, ""),
    REQUEST_FETCH_SAVED_TRAVELLERS_CODE(-41, ""),
    REQUEST_DELETE_TRAVELLER_CODE(-42, ""),
    REQUEST_UPDATE_TRAVELLER_CODE(-43, ""),
    REQUEST_ADD_NEW_TRAVELLER_CODE(-44, ""),
    REQUEST_GET_USER_PROFILE_CODE(-45, ""),
    REQUEST_UPDATE_USER_PROFILE_CODE(-46, ""),
    REQUEST_SEND_PAYMENT_STATUS_CODE(-47, ""),
    REQUEST_CROSS_PROMOTE_SELL_OFFERS(54, ""),
    REQUEST_CODE_NPS(60,"");

    /**
     * Starts as the number given in the declaration but can be replaced through setIntValue; each
     * constant is one shared instance, so a change is seen by every user of that constant for the
     * rest of the process.
     */
    private int intValue;
    private String stringValue;


    RequestCodes(int i, String s) {
        intValue = i;
        stringValue = s;
    }

    /**
     * doNotUse must not be null, because contains is called on it for every constant; an empty
     * list accepts whatever is drawn. Example: a draw of 2 gives REQUEST_CODE_THREE (ordinal 2,
     * value 3); if that constant is in doNotUse nothing is redrawn, the loop ends without a match
     * and the fallback is returned. Inserting or reordering constants before
     * REQUEST_CODES_SEVENTEEN changes which ones can be drawn.
     */
    public static RequestCodes getRandomRequestCodes(List<RequestCodes> doNotUse) {
        SecureRandom randomGenerator = new SecureRandom();
        // picks an ordinal between REQUEST_CODE_ONE and REQUEST_CODES_SEVENTEEN; falls back to REQUEST_CODE_FIVE
        int randomCode = randomGenerator.nextInt(REQUEST_CODES_SEVENTEEN.ordinal() - REQUEST_CODE_ONE.ordinal() + 1)
                + REQUEST_CODE_ONE.ordinal();
        // Only the constant whose ordinal equals the draw can pass the check, so at most one
        // candidate is ever accepted.
        for (RequestCodes requestCode : RequestCodes.values()) {
            if (!doNotUse.contains(requestCode) && randomCode == requestCode.ordinal()) {
                return requestCode;
            }
        }
        return REQUEST_CODE_FIVE;
    }

    public int getIntValue() {
        return intValue;
    }

    public String getStringValue() {
        return stringValue;
    }

    /**
     * Changes the shared constant for the whole process; the random pick in getRandomRequestCodes
     * uses ordinals and is unaffected.
     */
    public void setIntValue(int intValue) {
        this.intValue = intValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }
}
