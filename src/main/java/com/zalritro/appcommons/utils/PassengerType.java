package com.zalritro.appcommons.utils;

/**
 * Traveller types of a booking, with the display name ("Adult") that screens and stored
 * passengers use and the short fare code ("ADT") that fare requests use.
 */
public enum PassengerType {
    ADULT("Adult", "ADT"),
    CHILD("Child", "CHD"),
    INFANT("Infant", "INF");

    private final String value;
    private final String shortFormValue;

    PassengerType(String value, String shortFormValue) {
        this.value = value;
        this.shortFormValue = shortFormValue;
    }

    public String getPassengerType() {
        return value;
    }

    public String getPassengerTypeShortValue() {
        return shortFormValue;
    }

    /**
     * The type with this display name ("Adult", "Child", "Infant", matched exactly), or null.
     */
    public static PassengerType getEnum(String displayName) {
        for (PassengerType type : values()) {
            if (type.value.equals(displayName)) {
                return type;
            }
        }
        return null;
    }
}
