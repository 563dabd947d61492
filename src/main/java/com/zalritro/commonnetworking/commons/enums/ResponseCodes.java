package com.zalritro.commonnetworking.commons.enums;

/**
 * This enum is used to represent response code read from the Server
 * <p>
 * For a response code other than the ones defined here, getEnum returns null
 */

public enum ResponseCodes {

    //Success
    OK(200),
    //Blocked response
    BLOCKED(375),
    //Connection timeout
    CONNECTION_TIMEOUT(100),
    //Too old login session
    TOO_OLD_LOGIN_SESSION(103),
    //Page not found
    NOT_FOUND(404),
    //Null HTML is received
    NULL_RESPONSE(500),
    //GeneralFailure
    ERROR(-1),
    //No Seat available
    NO_SEATS_AVAILABLE(301),
    //Booking Failed
    BOOKING_AIRFAILED(301),
    //Hotel Room not available
    HOTEL_ROOM_NOT_AVAILABLE(301),
    //Session expired
    SESSION_EXPIRED(301),

    BOOKING_FAILED(302),
    SESSION_EXPIRED_ECASH(304),
    UNKNOWN(300),



    //login Expired
    LOGIN_EXPIRED(112),
    //unlinked Account
    UNLINKED_ACCOUNT(105),

    //Password comprimised
    PASSWORD_COMPROMISED(111),

    //Skip Payment
    SKIP_PAYMENT(307),
    RATES_NOT_FOUND(316),
    //No Internet connection
    NO_NETWORK_CONNECTION(250),
    //No flight found
    NO_FLIGHT_FOUND(114)
    /**
     * Add other Response code in future by extending above also check
     * getEnum function
     */
    ;


    /**
     * Several constants share the same value, so the value alone does not identify a constant.
     */
    private int value;

    ResponseCodes(int value) {
        this.value = value;
    }


    /**
     * The scan runs in declaration order and stops at the first match. getEnum(301) therefore
     * always returns NO_SEATS_AVAILABLE, and the other 301 constants are never returned by it.
     */
    public static ResponseCodes getEnum(int value) {
        for (ResponseCodes rc : ResponseCodes.values()) {
            if (rc.value == value) {
                return rc;
            }
        }
        return null;
    }

    public int getResponseValue() {
        return this.value;
    }
}
