/*
 * Lists the persuasion states with their string values. getEnumValue ignores case, so
 * "SELLINGFAST" gives SELLING_FAST, and it returns null when nothing matches, including for null
 * input.
 */
package com.zalritro.flights.utils;

public enum PersuasionHackState {

    INCREASING("increasing"),
    DECREASING("decreasing"),
    POURING("bookingsPouringIn"),
    SELLING_FAST("sellingFast");

    final String value;

    public final String getValue() {
        return value;
    }

    PersuasionHackState(String value) {
        this.value = value;
    }

    public static PersuasionHackState getEnumValue(String value) {
        PersuasionHackState[] persuasionHackStates = values();
        for (PersuasionHackState state : persuasionHackStates) {
            if (state.getValue().equalsIgnoreCase(value)) {
                return state;
            }
        }
        return null;
    }

}
