/*
 * Pairs each flight fare type with its short code; getEnum finds the constant by exact code match
 * and returns null when none matches.
 */
package com.zalritro.flights.utils;

public enum FlightFareType {
    NORMAL_FARE("nf"),
    SPECIAL_FARE("sf"),
    TOURBASED_FARE("tbf");

    private String value;

    FlightFareType(String value) {
        this.value = value;
    }

    public static FlightFareType getEnum(String value) {
        for (FlightFareType v : values())
            if (v.value.equals(value)) return v;
        return null;
    }

    public String getFlightFareTypeValue() {
        return value;
    }
}
