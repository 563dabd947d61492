/*
 * Formats epoch millisecond times and Date values into short display strings using shared, preset
 * date patterns. Also turns the gap between two timestamps into readable day, hour and minute
 * text.
 */
package com.zalritro.cars.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CabDateUtils {

    private static SimpleDateFormat toolbarDateFormat = new SimpleDateFormat("d MMM");

    //06:28 pm, 12 Nov, Tue
    private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("hh:mm aaa, d MMM, EEE");

    //12 Nov
    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d MMM");

    // 12 Nov, Tue
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM, EEE");

    /**
     * 12-hour clock with an am/pm marker, as in 06:28 pm.
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aaa");

    public static String getToolbarDateString(Date date) {
        return toolbarDateFormat.format(date);
    }

    /**
     * The Long is unboxed, so a null millis throws NullPointerException here and in the three
     * formatters below.
     */
    public static String getDateTimeString(Long millis) {
        return dateTimeFormat.format(new Date(millis));
    }

    public static String getSimpleDateString(Long millis) {
        return simpleDateFormat.format(new Date(millis));
    }

    public static String getDateString(Long millis) {
        return dateFormat.format(new Date(millis));
    }

    public static String getTimeString(Long millis) {
        return timeFormat.format(new Date(millis));
    }

    /**
     * Builds text such as 1 Day 2 Hrs 5 Mins. For dateV2 - dateV1 = 93,900,000 ms: days = 1, hours
     * = 26 % 24 = 2 and minutes = 1565 % 60 = 5. Zero parts are left out, so a gap under one
     * minute, or a negative gap, gives an empty string. When minutes are zero the text ends with a
     * space.
     */
    public static String getDurationBetweenDates(long dateV1, long dateV2) {

        long diff = dateV2 - dateV1;

        long diffSeconds = diff / 1000 % 60;
        long diffMinutes = diff / (60 * 1000) % 60;
        long diffHours = diff / (60 * 60 * 1000) % 24;
        long diffDays = diff / (24 * 60 * 60 * 1000);

        StringBuffer durationHoursFormat = new StringBuffer();

        if (diffDays > 0) {
            durationHoursFormat.append(String.valueOf(diffDays));
            if (diffDays > 1) {
                durationHoursFormat.append(" Days ");
            } else {
                durationHoursFormat.append(" Day ");
            }
        }

        if (diffHours > 0) {
            durationHoursFormat.append(String.valueOf(diffHours));
            if (diffHours > 1) {
                durationHoursFormat.append(" Hrs ");
            } else {
                durationHoursFormat.append(" Hr ");
            }
        }

        if (diffMinutes > 0) {
            durationHoursFormat.append(String.valueOf(diffMinutes));
            if (diffMinutes > 1) {
                durationHoursFormat.append(" Mins");
            } else {
                durationHoursFormat.append(" Min");
            }
        }

        return durationHoursFormat.toString();
    }

}
