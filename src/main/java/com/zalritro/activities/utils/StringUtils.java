package com.zalritro.activities.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtils {
    /* Parses a date given as "d MMM yyyy" and returns Date.toString() of it;
     * the target format is created but not applied.
     */
    public static String formatDate(String date, String targetDateFormat) {

        Date dateObj;

        SimpleDateFormat srcFormat = new SimpleDateFormat(targetDateFormat);
        Date todayObj = new Date();

        SimpleDateFormat destFormat = new SimpleDateFormat("d MMM yyyy");

        try {
            dateObj = destFormat.parse(date);

        } catch (ParseException pe) {
            throw new IllegalArgumentException();
        }

        return dateObj.toString();
    }
}
