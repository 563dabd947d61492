/*
 * Holds a date pattern and two day-count constants, and returns the current time in epoch
 * milliseconds from a calendar set to the "IST" zone.
 */
package com.zalritro.utilities.utils;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarUtils {
    public static final String DATE_FORMAT = "EEE, dd MMM";
    public static final int DATE_COUNT_FOR_TRAIN_BOOKING = 122;
    public static final int DAYS_COUNT_AVAILABLE_FOR_BOOKING = 46;


    public static long getCurrentTimeinMillis() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("IST"));

        return calendar.getTimeInMillis();
    }
}
