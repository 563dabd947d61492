/*
 * Holds five shared string keys, one per filter type, so that code matching filter names uses the
 * same values.
 */
package com.zalritro.flights.utils;

public class VoiceFilterConstants {
    public static final String REFUNDABLE = "refundable";
    public static final String FREE_MEAL = "free_meal";
    public static final String AIRLINES = "airlines";
    public static final String DAY_OF_TIME = "day_of_time";
    public static final String STOPS = "stops";
}
