/*
 * Lists the travel companion categories, each with a fixed int code from 0 to 5. getEnumFromValue
 * maps a code back to its constant and returns DEFAULT for any code not listed. It is an instance
 * method, so it needs some constant to call it on.
 */
package com.zalritro.hotels.feedback.utils;

public enum TravelWith {

    DEFAULT(0), SOLO(1), COUPLE(2), FAMILY(3), GROUP(4), BUSINESS(5);

    private int value;

    public TravelWith getEnumFromValue(int nValue) {

        for (TravelWith travelWith : values()) {
            if (nValue == travelWith.getValue()) {
                return travelWith;
            }
        }
        return DEFAULT;
    }

    private TravelWith(int nValue) {
        this.value = nValue;
    }


    private int getValue() {
        return value;
    }


}
