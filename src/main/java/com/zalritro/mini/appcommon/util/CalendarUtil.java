/*
 * Static date and time helpers built on SimpleDateFormat and Calendar. They format dates into
 * labels, convert between patterns, compute minute, day and age differences, and turn
 * "hours:minutes" strings into duration text. Most formatters pin Locale.US so month and day names
 * do not follow the device language; formatTimeAsHrMin does not, and all of them use the default
 * time zone. Parsing failures are caught and logged through DebugLog, and the method then returns
 * a fallback (" ", "", "-", null, 0, the input itself or the current time) instead of throwing.
 */
package com.zalritro.mini.appcommon.util;

import android.content.Context;

import com.zalritro.mini.appcommon.R;

import app.logging.DebugLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class CalendarUtil {

    public static final String DATE_FORMAT_DAY_MONTH = "EEE, dd MMM";
    private static final String TAG = "CalendarUtil";

    public final static int LOWERCASE_Z_CODE = 0x7A;
    public final static int DOT_CODE = 0x2E;

    public enum RelativeDay {TODAY, TOMORROW, DAY_AFTER_TOMORROW}


    /**
     * Splits at the first comma and strips leading zeros from the day number: "Mon, 05 Jan"
     * becomes "Mon" and "05 Jan", then "5 Jan", giving "Mon, 5 Jan"; the (?!$) lookahead keeps a
     * part made only of zeros from becoming empty. Input without a comma throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String formatDayLabel(String dateStr) {
        String[] parts = dateStr.split(",");
        String day = parts[0];
        String rest = parts[1].trim();
        rest = rest.replaceFirst("^0+(?!$)", "");
        return day + ", " + rest;
    }

    /**
     * Starts from the current date and time and moves 0, 1 or 2 days forward; the time of day is
     * kept, and a null relativeDay gives today.
     */
    public static Date getRelativeDate(RelativeDay relativeDay) {
        Date now = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(now);
        if (relativeDay == RelativeDay.DAY_AFTER_TOMORROW) {
            cal.add(Calendar.DATE, 2);
        } else if (relativeDay == RelativeDay.TOMORROW) {
            cal.add(Calendar.DATE, 1);
        } else if (relativeDay == RelativeDay.TODAY) {
            cal.add(Calendar.DATE, 0);
        } else {
            cal.add(Calendar.DATE, 0);
        }
        return cal.getTime();
    }

    /**
     * 12 hour to 24 hour
     */

    public static String convert12HourTo24Hour(String time) {

        // Parses "hh:mm a" and re-formats as "HH:mm": "02:30 PM" gives "14:30". A parse failure
        // leaves date null, so "-" is returned.
        SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm a", Locale.US);
        SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm",Locale.US);
        Date date = null;
        try {
            date = displayFormat.parse(time);
        } catch (ParseException e) {
            DebugLog.infoTagged(TAG, e.getMessage() + e);
        }
        if (date != null) {
            return parseFormat.format(date);

        } else {
            return "-";
        }
    }

    /**
     * Returns numberOfDates + 1 labels starting at yesterday: 3 gives yesterday, today, tomorrow
     * and the day after; 0 or a negative count gives only yesterday.
     */
    public static ArrayList<String> getDayLabelsFromYesterday(int numberOfDates) {

        ArrayList<String> dayStrings = new ArrayList<>();
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_DAY_MONTH,
                Locale.US);
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        dayStrings.add(formatDayLabel(dateFormat.format(cal.getTime())));

        for (int x = 0; x < numberOfDates; x++) {
            cal.add(Calendar.DATE, 1);
            dayStrings.add(formatDayLabel(dateFormat.format(cal.getTime())));
        }
        return dayStrings;
    }


    /**
     * Returns day labels starting from yesterday, followed by the given number
     * of days and one more day after them.
     *
     * @param numberOfDates number of days after yesterday
     * @return the day labels
     */
    public static ArrayList<String> getDayLabelsWithYesterday(int numberOfDates) {

        // Returns numberOfDates + 2 labels, because the last day is added after the loop: 3 gives
        // yesterday through three days from now.
        ArrayList<String> dayStrings = new ArrayList<>();

        Date today = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(today);

        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_DAY_MONTH,
                Locale.US);
        
        cal.add(Calendar.DATE, -1);
        dayStrings.add(formatDayLabel(dateFormat.format(cal.getTime())));

        for (int x = 0; x < numberOfDates; x++) {
            cal.add(Calendar.DATE, 1);
            dayStrings.add(formatDayLabel(dateFormat.format(cal.getTime())));
        }

        // one more day after the range
        cal.add(Calendar.DATE, 1);
        dayStrings.add(formatDayLabel(dateFormat.format(cal.getTime())));

        return dayStrings;
    }

    // return "0 hr. 50 mins" from "00:50:00"
    public static String formatTimeAsHrMin(String oldtimeStr) {
        String finalDuration = " ";
        try {
            DebugLog.debugTagged(CalendarUtil.class.getSimpleName(), "Time from Server is: " + oldtimeStr);
            SimpleDateFormat sdfParse = null;
            // More than two colon-separated parts selects the seconds pattern. The calendar keeps
            // only the hour of the day, so a lenient parse of "25:10" rolls over and reads as 1
            // hour.
            String timeArray[] = oldtimeStr.split(":");
            if (timeArray.length > 2) {
                sdfParse = new SimpleDateFormat("HH:mm:ss");
            } else {
                sdfParse = new SimpleDateFormat("HH:mm");
            }
            Date newTimeStr = sdfParse.parse(oldtimeStr);
            Calendar cal = GregorianCalendar.getInstance();
            cal.setTime(newTimeStr);
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);
            StringBuilder duration = new StringBuilder();
            duration.append(hour);
            duration.append(" ");
            if (hour == 1) {
                duration.append("hr.");
            } else {
                duration.append("hr.");
            }

            // Zero minutes are left out: "02:00" gives "2 hr." and "00:50:00" gives "0 hr. 50
            // mins". Any failure leaves the default single space.
            if (minute != 0) {
                duration.append(" ");
                duration.append(minute);
                duration.append(" ");
                if (minute == 1) {
                    duration.append("min");
                } else {
                    duration.append("mins");
                }
            }
            finalDuration = duration.toString();
        } catch (Exception ex) {
            DebugLog.infoTagged(TAG, ex.getMessage() + ex);
        }
        return finalDuration;
    }

    public static String formatDurationHrMin(String oldtimeStr) {
        String finalDuration = " ";
        try {
            DebugLog.debugTagged(CalendarUtil.class.getSimpleName(), "Time from Server is: " + oldtimeStr);

            // Works on the raw text without parsing numbers, so parts are copied as written:
            // "1:05" gives "1 hr. 05 mins.". Input without a colon throws inside the try and
            // returns " ".
            String timeArray[] = oldtimeStr.split(":");

            StringBuilder duration = new StringBuilder();
            duration.append(timeArray[0]);
            duration.append(" ");

            if (timeArray[0].equalsIgnoreCase("1")) {
                duration.append("hr.");
            } else {
                duration.append("hr.");
            }

            if (!timeArray[1].equalsIgnoreCase("0")) {
                duration.append(" ");
                duration.append(timeArray[1]);
                duration.append(" ");
                if (timeArray[1].equalsIgnoreCase("1")) {
                    duration.append("min.");
                } else {
                    duration.append("mins.");
                }
            }
            finalDuration = duration.toString();
        } catch (Exception ex) {
            DebugLog.infoTagged(TAG, ex.getMessage() + ex);
        }
        return finalDuration;
    }


    // builds a days / hours / minutes label from "hours:minutes"
    public static String formatDurationFromMinutes(Context context, String oldtimeStr) {

        try {

            // Hours beyond 24 are split into days: "50:30" gives 2 days, 2 hours and 30 minutes,
            // each part formatted from the plural or string resources and joined with spaces.
            String timeArray[] = oldtimeStr.split(":");


            int totalHours = Integer.valueOf(timeArray[0]);
            int minutes = Integer.valueOf(timeArray[1]);

            int days = totalHours / 24;

            int hours = totalHours % 24;

            StringBuilder duration = new StringBuilder();

            if (days > 0) {
                duration.append(context.getResources().getQuantityString(
                        R.plurals.days, days, days));
            }

            if (hours > 0) {
                duration.append(" ").append(context.getResources().getQuantityString(
                        R.plurals.hrs, hours, hours));
            }

            if (minutes > 0) {
                duration.append(" ").append(context.getString(R.string.mins, minutes));
            }

            // The trim removes the leading space left when the days part is empty; "0:0" yields
            // "", and unparseable input is returned unchanged.
            return duration.toString().trim();
        } catch (Exception ex) {
            DebugLog.infoTagged(TAG, ex.getMessage() + ex);
            return oldtimeStr;
        }
    }

    // return "1h 30m" from "1:30"
    public static String formatTimeAsHm(String oldtimeStr) {
        String finalDuration = " ";
        try {
            DebugLog.debugTagged(CalendarUtil.class.getSimpleName(), "Time from Server is: " + oldtimeStr);
            SimpleDateFormat sdfParse = null;
            // Same parsing as formatTimeAsHrMin but with a compact output: "1:30" gives "1h 30m"
            // and "2:00" gives "2h"; a failure returns " ".
            String timeArray[] = oldtimeStr.split(":");
            if (timeArray.length > 2) {
                sdfParse = new SimpleDateFormat("HH:mm:ss", Locale.US);
            } else {
                sdfParse = new SimpleDateFormat("HH:mm", Locale.US);
            }
            Date newTimeStr = sdfParse.parse(oldtimeStr);
            Calendar cal = GregorianCalendar.getInstance();
            cal.setTime(newTimeStr);
            int hours = cal.get(Calendar.HOUR_OF_DAY);
            int minutes = cal.get(Calendar.MINUTE);
            StringBuilder duration = new StringBuilder();
            duration.append(hours);
            duration.append("h");
            if (minutes != 0) {
                duration.append(" ");
                duration.append(minutes);
                duration.append("m");
            }
            finalDuration = duration.toString();
        } catch (Exception ex) {
            DebugLog.infoTagged(TAG, ex.getMessage() + ex);
        }
        return finalDuration;
    }

    /**
     * Re-formats a date string from inFormat to outFormat and returns "" when parsing fails.
     */
    public static String convertDateStringOrEmpty(String dateStr, String inFormat, String outFormat) {
        String fmt;
        try {
            Date d = new SimpleDateFormat(inFormat, Locale.US).parse(dateStr);
            fmt = new SimpleDateFormat(outFormat, Locale.US).format(d);
        } catch (ParseException ex) {
            DebugLog.infoTagged("CalenderUtil", "Error in converting date format");
            fmt = "";
        }
        return fmt;
    }

    /**
     * Same conversion as convertDateStringOrEmpty, but a parse failure returns null instead of "".
     */
    public static String convertDateString(String dateStr, String inFormat, String outFormat) {
        String fmt = null;
        try {
            SimpleDateFormat date = new SimpleDateFormat(inFormat,
                    Locale.US);
            Date d = date.parse(dateStr);
            SimpleDateFormat format = new SimpleDateFormat(outFormat,
                    Locale.US);
            fmt = format.format(d);
        } catch (ParseException ex) {
            DebugLog.infoTagged(TAG, ex.getMessage() + ex);
        }
        return fmt;
    }

    /**
     * Any exception, such as a null date, is logged and 0 is returned. toMinutes truncates, so 90
     * seconds gives 1, and an end date before the start gives a negative count.
     */
    public static long getMinutesBetween(Date startDate, Date endDate) {
        long minutes = 0;
        try {
            long timestamp1 = startDate.getTime();
            long timestamp2 = endDate.getTime();
            long difference = timestamp2 - timestamp1;
            minutes = TimeUnit.MILLISECONDS.toMinutes(difference);

        } catch (Exception Ex) {
            DebugLog.infoTagged(TAG, Ex.getMessage() + Ex);
        }
        return minutes;

    }

    /**
     * Adds `days` days rather than always one, rolling over month and year ends through Calendar;
     * a parse failure returns "".
     */
    public static String addOneDayToDate(String dateStr, int days, String datePattern) {

        String modifiedDate = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(datePattern, Locale.US);
            Calendar c = Calendar.getInstance();
            c.setTime(sdf.parse(dateStr));
            c.add(Calendar.DATE, days);  // number of days to add
            modifiedDate = sdf.format(c.getTime());

        } catch (ParseException parseEx) {
            DebugLog.infoTagged(TAG, parseEx.getMessage() + parseEx);
        }
        return modifiedDate;

    }

    public static String formatDate(Date date, String format) {
        return new SimpleDateFormat(format, Locale.US).format(date);
    }

    public static String formatDateCompact(Date date) {
        // Gives an eight-digit year-month-day string with no separators.
        return formatDateWith("yyyyMMdd", date);
    }

    public static String formatDayOfMonth(Date date) {
        return formatDateWith("dd", date);
    }

    public static String formatDayMonth(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_DAY_MONTH,
                Locale.US);
        return dateFormat.format(date);
    }

    public static String formatDayMonthDash(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd-MMM",
                Locale.US);
        return dateFormat.format(date);
    }

    public static String formatDateWith(String commaFormatStr, Date date) {
        SimpleDateFormat format = new SimpleDateFormat(commaFormatStr, Locale.US);

        return format.format(date);
    }

    /**
     * The millisecond value is read as epoch time and rendered in the default time zone.
     */
    public static String formatMillis(long time, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return dateFormat.format(calendar.getTime());
    }

    public static int getDaysBetween(Date d1, Date d2) {
        // Integer division truncates toward zero, so a 36-hour gap gives 1 and a 47-hour gap also
        // gives 1; d2 before d1 gives a negative count.
        long MILLISECS_PER_DAY = 24 * 60 * 60 * 1000; // milliseconds
        // in one day
        long diff = d2.getTime() - d1.getTime();
        return (int) (diff / MILLISECS_PER_DAY);
    }

    public static Date parseDateOrNow(String dateStr, String format) {
        Date date = null;
        try {
            date = new SimpleDateFormat(format, Locale.US).parse(dateStr);
        } catch (ParseException | NullPointerException parseEx) {
            DebugLog.infoTagged(TAG, parseEx.getMessage() + parseEx);
            date = new Date(System.currentTimeMillis());
        }
        return date;

    }

    /**
     * Returns six dates, starting three days before today.
     *
     * @return the formatted dates
     */
    public static List<String> getNextSixDates() {
        List<String> dateList = new ArrayList<>();

        Date today = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(today);
        // The calendar steps back four days because the loop adds one day before each of its six
        // reads, giving dates from three days before today to two days after.
        cal.add(Calendar.DATE, -4);

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

        for (int x = 1; x < 7; x++) {
            cal.add(Calendar.DATE, 1);
            dateList.add(dateFormat.format(cal.getTime()));
        }
        return dateList;
    }

    /**
     * Get age in years of person born on given date.
     *
     * @param dateOfBirth Date of birth
     * @return age in years
     */
    public static String getAgeInYears(Date dateOfBirth) {
        Calendar dob = Calendar.getInstance();
        dob.setTime(dateOfBirth);
        Calendar today = Calendar.getInstance();

        // Starts from the year difference and subtracts one if this year's birthday has not come
        // yet: a difference of 24 in the same month with today's day 10 against birth day 15 gives
        // 23. The count is returned as a string.
        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);

        if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)) {
            age--;
        } else if (today.get(Calendar.MONTH) == dob
                .get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < dob
                .get(Calendar.DAY_OF_MONTH)) {
            age--;
        }
        return age+"";
    }


}
