/*
 * Static helpers that convert between date strings, Date objects and display labels. Each method
 * creates its own SimpleDateFormat, and most fix Locale.US, so month and weekday names don't
 * follow the device language. The label builders format with DAY_MONTH_PATTERN, then pass each
 * string through formatDateLabel to strip the day's leading zero. The parsing helpers fail in
 * different ways: an empty string, null, a dash or a single space is returned, and parseDate falls
 * back to the current time. The duration formatters read an hours and minutes string as a time of
 * day and print hours and minutes.
 */
package com.zalritro.mini.train.pnr.util;

import app.logging.DebugLog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateUtil {


    /**
     * Loop count in getLongDateLabels; with yesterday's entry added first, that list holds 123
     * labels.
     */
    public static final int DAYS_AHEAD_LONG_RANGE = 122;

    /**
     * Loop count in getBookingDateLabels; with yesterday's entry before the loop and one extra day
     * after it, that list holds 48 labels.
     */
    public static final int DAYS_AHEAD_RANGE = 46;
    /**
     * Weekday, comma, two-digit day, short month; formatDateLabel relies on the comma to split off
     * the day.
     */
    public static final String DAY_MONTH_PATTERN = "EEE, dd MMM";
    /**
     * This method performs formatting of date to new pattern from given pattern format
     * @param date
     * @param currentFormat
     * @param newFormat
     *
     * @return string of date in new format
     */
    public static String reformatDate(String date, String currentFormat, String newFormat) {
        // Starts as the empty string, so a failed parse returns "" rather than null; only
        // ParseException is caught.
        String dateToReturn = "";
        try {
            // Parsing is lenient by default, so an out-of-range field such as month 13 rolls into
            // the next year instead of failing.
            dateToReturn = new SimpleDateFormat(newFormat,Locale.US).format(
                    new SimpleDateFormat(currentFormat,Locale.US).parse(date));
        } catch (ParseException e) {
            DebugLog.infoTagged("CalenderUtil","Error in converting date format");
        }
        return dateToReturn;
    }

    public static String formatDayMonthWithWeekday(Date date) {
        return new SimpleDateFormat(DAY_MONTH_PATTERN, Locale.US).format(date);
    }

    public static String formatDayMonthDashWithWeekday(Date date) {
        return new SimpleDateFormat("EEE, dd-MMM", Locale.US).format(date);
    }

    /**
     * This function is used to reformat time into 24 hour
     * @param inputTime time to be parsed
     * @return String value of formatted time
     */
    public static String convertTo24Hour(String inputTime) {

        SimpleDateFormat dateFormatZ = new SimpleDateFormat ("hh:mm a", Locale.US);
        SimpleDateFormat dateFormatOut = new SimpleDateFormat ("HH:mm", Locale.US);

        Date newDate = null;

        try {
            newDate = dateFormatZ.parse(inputTime);
        } catch (ParseException pe) {
            DebugLog.error(pe.getMessage());
        }

        if (newDate != null) {
            return dateFormatOut.format(newDate);
        }
        else {
            return "-";
        }
    }

    /**
     * Returns today's date shifted by the given offset.
     * @param dateOffset date offset for current date
     * @return date object according to the given offset
     */
    public static Date getDateForOffset(DateOffset dateOffset) {
        // The time of day is kept and only the day moves. A null offset takes the else branch and
        // returns the current moment.
        Date today = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(today);

        if (dateOffset == DateOffset.DAY_AFTER_TOMORROW) {
            cal.add(Calendar.DATE, 2);
        } else if (dateOffset == DateOffset.TOMORROW) {
            cal.add(Calendar.DATE, 1);
        } else if (dateOffset == DateOffset.TODAY) {
            cal.add(Calendar.DATE, 0);

        } else {
            // default, should never happen
            cal.add(Calendar.DATE, 0);
        }
        return cal.getTime();
    }

    /**
     * Same conversion as reformatDate, but a parse failure returns null instead of "", which
     * callers must be ready to display or check.
     */
    public static String reformatDateOrNull(String date, String currentFormat, String newFormat) {
        String dateToReturn;
        try {
            DateFormat dateFormat = new SimpleDateFormat(currentFormat, Locale.US);
            Date currentDate = dateFormat.parse(date);

            SimpleDateFormat sdf = new SimpleDateFormat(newFormat, Locale.US);
            dateToReturn = sdf.format(currentDate);
        } catch (ParseException e) {
            DebugLog.error(e.getMessage());
            dateToReturn = null;
        }
        return dateToReturn;
    }

    public static String formatDate(Date date, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.US);
        return simpleDateFormat.format(date);
    }

    /**
     * Subtracts the birth year from the current year, then takes one off if this year's birthday
     * hasn't come yet, checked by month and then by day within the same month. Example: born month
     * 6 day 20 and checked on month 6 day 19 thirty years later gives 29. The result is returned
     * as a string.
     */
    public static String getAgeInYears(Date birthDate) {
        Calendar dob = Calendar.getInstance();
        dob.setTime(birthDate);
        Calendar today = Calendar.getInstance();

        int actualAge = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        int age;

        if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)) {
            age = actualAge - 1;
        } else if (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)) {
            if (today.get(Calendar.DATE) < dob.get(Calendar.DATE)) {
                age = actualAge - 1;
            } else {
                age = actualAge;
            }
        } else {
            age = actualAge;
        }

        return "" + age;
    }



    /**
     * Steps back one day, labels it, then moves forward 46 times inside the loop and once more
     * after it. The labels run from yesterday through 46 days after today, 48 in all.
     */
    public static ArrayList<String> getBookingDateLabels() {

        ArrayList<String> smsRegDates = new ArrayList<String>();

        Date currentDate = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(currentDate);
        SimpleDateFormat sdf = new SimpleDateFormat(DAY_MONTH_PATTERN, Locale.US);
        String smsRegDate;
        cal.add(Calendar.DATE, -1);
        currentDate = cal.getTime();
        smsRegDate = sdf.format(currentDate);
        smsRegDate = formatDateLabel(smsRegDate);
        smsRegDates.add(smsRegDate);

        for (int i = 0; i < DAYS_AHEAD_RANGE; i++) {
            cal.add(Calendar.DATE, 1);
            currentDate = cal.getTime();
            smsRegDate = sdf.format(currentDate);

            smsRegDate = formatDateLabel(smsRegDate);

            smsRegDates.add(smsRegDate);
        }

        cal.add(Calendar.DATE, 1);
        currentDate = cal.getTime();
        smsRegDate = sdf.format(currentDate);

        smsRegDate = formatDateLabel(smsRegDate);

        smsRegDates.add(smsRegDate);

        return smsRegDates;
    }

    /**
     * Same walk as getBookingDateLabels but without the extra day after the loop: yesterday
     * through 121 days after today, 123 labels.
     */
    public static ArrayList<String> getLongDateLabels() {

        ArrayList<String> smsRegDates = new ArrayList<String>();

        SimpleDateFormat sdf = new SimpleDateFormat(DAY_MONTH_PATTERN, Locale.US);
        String smsRegDate;
        Calendar cal = Calendar.getInstance();

        cal.add(Calendar.DATE, -1);
        Date currentDate;
        currentDate = cal.getTime();
        smsRegDate = sdf.format(currentDate);
        smsRegDate = formatDateLabel(smsRegDate);
        smsRegDates.add(smsRegDate);

        for (int i = 0; i < DAYS_AHEAD_LONG_RANGE; i++) {

            cal.add(Calendar.DATE, 1);
            currentDate = cal.getTime();
            smsRegDate = sdf.format(currentDate);
            smsRegDate = formatDateLabel(smsRegDate);

            smsRegDates.add(smsRegDate);

        }
        return smsRegDates;
    }

    /**
     * Uses the device's default locale, so names follow the device language, unlike the Locale.US
     * helpers.
     */
    public static String formatDateWithLocale(String dateFormat, Date date) {
        SimpleDateFormat format = new SimpleDateFormat(dateFormat, Locale.getDefault());
        return format.format(date);
    }

    public static String formatMillis(long timeStamp, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.US);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Starts four days back and adds a day before each format, so the six dates run from three
     * days before today to two days after, in dd-MMM-yyyy form.
     */
    public static List<String> getNextSixDates() {

        final List<String> dates = new ArrayList<String>();
        Date currentDate = new Date();
        String dtFormat = "dd-MMM-yyyy";
        Calendar cal = Calendar.getInstance();
        cal.setTime(currentDate);
        cal.add(Calendar.DATE, -4);
        SimpleDateFormat sdf = new SimpleDateFormat(dtFormat, Locale.US);
        String strDt = "";
        for (int i = 1; i < 7; i++) {
            cal.add(Calendar.DATE, 1);
            currentDate = cal.getTime();
            strDt = sdf.format(currentDate);
            dates.add(strDt);
        }
        return dates;
    }

    /**
     * Needs a comma in the input: the part before it is kept as is, and the trimmed part after it
     * loses leading zeros, so Mon, 05 Jan becomes Mon, 5 Jan. Input without a comma makes index 1
     * throw ArrayIndexOutOfBoundsException.
     */
    public static String formatDateLabel(String smsRegDate) {
        StringBuilder smsRegDateStr = new StringBuilder();
        // removing leading zeros from the day of month
        String[] dateSegmentsArray = smsRegDate.split(",");
        smsRegDateStr.append(dateSegmentsArray[0]);
        smsRegDateStr.append(", ");
        dateSegmentsArray[1] = dateSegmentsArray[1].trim();
        // The lookahead (?!$) stops the match from consuming the whole string, so a segment of
        // only zeros keeps one zero.
        smsRegDateStr.append(dateSegmentsArray[1].replaceFirst("^0+(?!$)", ""));
        return smsRegDateStr.toString();
    }


    public static String formatDayOfMonth(Date date) {
        String formattedString;
        SimpleDateFormat simpleDateFormat = null;
        String pattern = "dd";
        simpleDateFormat = new SimpleDateFormat(pattern, Locale.US);
        formattedString = simpleDateFormat.format(date);
        return formattedString;
    }


    /**
     * Parses HH:mm:ss as a time of day, so lenient parsing rolls hours above 23 into the next day
     * instead of showing them. 02:05:00 gives 2 hr. 5 mins., 01:01:00 gives 1 hr. 1 min., and the
     * minutes part is left out when it is zero. Seconds are parsed but not shown. Any exception
     * returns a single space.
     */
    public static String formatDurationHoursMins(String timeFromServer) {


        String timeToPopulate = null;
        StringBuilder sb;

        try {

            DebugLog.debugTagged(DateUtil.class.getSimpleName(), "Time from Server is: " + timeFromServer);
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
            Date date1 = dateFormat.parse(timeFromServer);
            Calendar calendar = GregorianCalendar.getInstance();
            calendar.setTime(date1);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            sb = new StringBuilder();
            sb.append(hour);
            sb.append(" ");
            if (hour == 1) {
                sb.append("hr.");
            } else {
                sb.append("hr.");
            }

            if (minute != 0) {
                sb.append(" ");
                sb.append(minute);
                sb.append(" ");

                if (minute == 1) {
                    sb.append("min.");
                } else {
                    sb.append("mins.");
                }
            }
            timeToPopulate = sb.toString();
        } catch (Exception e) {

            DebugLog.error(e.getMessage());
            return " ";
        }

        return timeToPopulate;
    }

    /**
     * Picks the pattern by counting colon-separated parts, so both 02:05 and 02:05:30 parse. The
     * minute suffix has no trailing period, so 02:05 gives 2 hr. 5 mins. This formatter uses the
     * default locale rather than Locale.US.
     */
    public static String formatDurationFlexible(String timeFromServer) {

        String timeToPopulate = null;
        StringBuilder sb;

        try {

            DebugLog.debugTagged(DateUtil.class.getSimpleName(), "Time from Server is: " + timeFromServer);

            // get dynamic date format
            SimpleDateFormat dateFormat;
            String[] dateFormatArray = timeFromServer.split(":");
            if (dateFormatArray.length > 2) {
                dateFormat = new SimpleDateFormat("HH:mm:ss");
            } else {
                dateFormat = new SimpleDateFormat("HH:mm");
            }

            Date date1 = dateFormat.parse(timeFromServer);

            Calendar calendar = GregorianCalendar.getInstance();
            calendar.setTime(date1);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            sb = new StringBuilder();
            sb.append(hour);
            sb.append(" ");
            if (hour == 1) {
                sb.append("hr.");
            } else {
                sb.append("hr.");
            }

            if (minute != 0) {
                sb.append(" ");
                sb.append(minute);
                sb.append(" ");

                if (minute == 1) {
                    sb.append("min");
                } else {
                    sb.append("mins");
                }
            }
            timeToPopulate = sb.toString();
        } catch (Exception e) {

            DebugLog.error(e.getMessage());
            return " ";
        }

        return timeToPopulate;
    }

    /**
     * Eight digits, year first, so the strings sort in date order.
     */
    public static String formatCompactDate(Date date) {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(date);
    }

    /**
     * Same pattern choice as formatDurationFlexible with compact suffixes: 02:05 gives 2h 5m and
     * 03:00 gives just 3h.
     */
    public static String formatDurationShort(String timeFromServer) {

        String timeToPopulate = null;
        StringBuilder sb;

        try {

            DebugLog.debugTagged(DateUtil.class.getSimpleName(), "Time from Server is: " + timeFromServer);

            // get dynamic date format
            SimpleDateFormat dateFormat;
            String[] dateFormatArray = timeFromServer.split(":");
            if (dateFormatArray.length > 2) {
                dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
            } else {
                dateFormat = new SimpleDateFormat("HH:mm", Locale.US);
            }

            Date date1 = dateFormat.parse(timeFromServer);
            Calendar calendar = GregorianCalendar.getInstance();
            calendar.setTime(date1);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            sb = new StringBuilder();
            sb.append(hour);
            sb.append("h");
            if (minute != 0) {
                sb.append(" ");
                sb.append(minute);
                sb.append("m");
            }
            timeToPopulate = sb.toString();
        } catch (Exception e) {

            DebugLog.error(e.getMessage());
            return " ";
        }

        return timeToPopulate;
    }


    /**
     * Returns date2 minus date1 in whole minutes, truncated toward zero, so the result is negative
     * when date2 is earlier; a 150-second gap gives 2. A null argument raises a
     * NullPointerException that is caught, giving 0.
     */
    public static long minutesBetween(Date date1, Date date2) {
        long diff;

        try {

            diff = date2.getTime() - date1.getTime();
            return TimeUnit.MILLISECONDS.toMinutes(diff);
        } catch (Exception e) {

            DebugLog.error(e.getMessage());
        }
        return 0;
    }

    /**
     * A ParseException or NullPointerException is logged and replaced by the current time, so
     * callers can't tell a bad string from a valid parse of the current moment.
     */
    public static Date parseDate(String dateString, String pattern) {
        Date date;

        try {

            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
            date = sdf.parse(dateString);
        } catch (ParseException | NullPointerException e) {
            DebugLog.error(e.getMessage());
            date = new Date(System.currentTimeMillis());
        }

        return date;
    }


    /**
     * Offsets accepted by getDateForOffset, meaning 0, 1 and 2 days ahead of today.
     */
    public enum DateOffset {TODAY, TOMORROW, DAY_AFTER_TOMORROW}

}
