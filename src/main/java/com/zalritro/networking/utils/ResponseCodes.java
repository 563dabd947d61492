/*
 * Maps named response outcomes to integer codes and back.
 */
package com.zalritro.networking.utils;

/**
 * Generic response codes; several of them share the same value.
 */
public enum ResponseCodes {
    OK(200), BLOCKED(375), CONNECTION_TIMEOUT(100), TOO_OLD_LOGIN_SESSION(
            103), NOT_FOUND(404), NULL_RESPONSE(500), ERROR(-1), NO_SEATS_AVAILABLE(
            301), BOOKING_AIRFAILED(301), HOTEL_ROOM_NOT_AVAILABLE(301), SESSION_EXPIRED(
            301), BOOKING_FAILED(302), SESSION_EXPIRED_ECASH(304), UNKNOWN(
            300), LOGIN_EXPIRED(112),UNLINKED_ACCOUNT(105),PASSWORD_COMPROMISED(111), SKIP_PAYMENT(307), RATES_NOT_FOUND(
            316), NO_NETWORK_CONNECTION(250);

    private int _value;

    private ResponseCodes(int value) {
        _value = value;
    }

    public int getResponseValue() {
        return _value;
    }

    /**
     * Scans constants in declaration order and returns the first match, so 301 always yields
     * NO_SEATS_AVAILABLE and never SESSION_EXPIRED; a code with no match, such as 201, yields
     * null.
     */
    public static ResponseCodes getEnum(int responseCode) {
        for (ResponseCodes code : values()) {
            if (code._value == responseCode) {
                return code;
            }
        }
        return null;
    }

}
