/*
 * Turns status strings from an autocomplete response into enum constants. Any string not listed,
 * or null, becomes UNDEFINED_UNHANDLED_RESULT, and toString gives back the raw status text.
 */
package com.zalritro.cars.constants;

import java.util.HashMap;
import java.util.Map;

public enum GoogleAutocompleteStatus {
    OK("OK"),
    ZERO_RESULTS("ZERO_RESULTS"),
    OVER_QUERY_LIMIT("OVER_QUERY_LIMIT"),
    REQUEST_DENIED("REQUEST_DENIED"),
    INVALID_REQUEST("INVALID_REQUEST"),
    UNDEFINED_UNHANDLED_RESULT("UNDEFINED_UNHANDLED_RESULT"),;

    private final String status;
    /**
     * Lookup from status text to constant; valueFor fills it on first use.
     */
    private static final Map<String, GoogleAutocompleteStatus> map = new HashMap<>();

    GoogleAutocompleteStatus(String status) {
        this.status = status;
    }

    static void addValuesToMap() {

        for (GoogleAutocompleteStatus orderStatus : GoogleAutocompleteStatus.values()) {
            map.put(orderStatus.status, orderStatus);
        }

    }

    public static GoogleAutocompleteStatus valueFor(String status) {
        // The map is filled the first time it is found empty, and a refill puts the same entries
        // back.
        if (map.isEmpty()) {
            addValuesToMap();
        }
        // HashMap.get returns null for null or unknown keys such as "NOT_FOUND", and that null
        // selects the fallback constant.
        GoogleAutocompleteStatus googleAutocompleteStatus = map.get(status);
        if (googleAutocompleteStatus == null) {
            googleAutocompleteStatus = UNDEFINED_UNHANDLED_RESULT;
        }
        return googleAutocompleteStatus;
    }

    /**
     * Returning the raw text means valueFor(x.toString()) gives back x.
     */
    @Override
    public String toString() {
        return status;
    }


}
