/*
 * Static date and time helpers that build a fresh SimpleDateFormat or Calendar on every call, so
 * no formatter is shared between threads. They convert date text from one pattern to another and
 * format Dates and epoch millis. They also build lists of display dates counted from yesterday or
 * from a few days back, and turn HH:mm or HH:mm:ss durations into short text. Most formatters are
 * fixed to Locale.US so names stay English; formatDuration and formatDateWithLocale use the
 * default locale. The parsing helpers catch failures, log them through DebugLog and return
 * fallbacks such as "", null, "-", a space, 0 or the current time.
 */
package com.zalritro.train.runningstatus.util;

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

public class DateUtils2 {

    public static final String DAY_MONTH_FORMAT = "EEE, dd MMM";
    /**
     * getTravelDates yields yesterday, then this many days starting today, then one more: 48
     * entries, ending 46 days after today.
     */
    public static final int FUTURE_DAYS = 46;
    /**
     * getLongRangeDates yields yesterday plus this many following days: 123 entries, ending 121
     * days after today.
     */
    public static final int LONG_RANGE_DAYS = 122;

    /**
     * Offsets of zero, one and two days, as understood by getDateForOffset.
     */
    public enum DayOffset {
        TODAY,
        TOMORROW,
        DAY_AFTER_TOMORROW
    }

    /**
     * Reparses a string from one pattern into another; an unparseable value is logged and gives an
     * empty string, unlike convertDateFormatOrNull, which gives null.
     */
    public static String convertDateFormat(String receivedDateString, String receievedFormat, String newFormat) {
        try {
            SimpleDateFormat oldFormatter = new SimpleDateFormat(receievedFormat, Locale.US);
            Date d = oldFormatter.parse(receivedDateString);

            SimpleDateFormat newFormatter = new SimpleDateFormat(newFormat, Locale.US);
            return newFormatter.format(d);
        } catch (ParseException exception) {
            DebugLog.infoTagged("CalenderUtil", "Error in converting date format");
            return "";
        }
    }

    /**
     * Gives the English weekday abbreviation, a two-digit day and the month abbreviation.
     */
    public static String formatDayMonth(Date date) {
        final SimpleDateFormat sdf = new SimpleDateFormat(DAY_MONTH_FORMAT, Locale.US);
        return sdf.format(date);
    }

    public static String formatDayMonthDash(Date date) {
        final SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd-MMM", Locale.US);
        return sdf.format(date);
    }

    /**
     * Turns 12-hour text such as "07:30 PM" into "19:30"; text that does not parse gives "-".
     */
    public static String to24HourTime(String time12hr) {
        SimpleDateFormat _12HourFormat = new SimpleDateFormat("hh:mm a", Locale.US);
        SimpleDateFormat _24HourFormat = new SimpleDateFormat("HH:mm", Locale.US);

        Date _12HourDate = null;
        try {
            _12HourDate = _12HourFormat.parse(time12hr);
        } catch (ParseException exception) {
            DebugLog.error(exception.getMessage());
        }
        if (_12HourDate != null) {
            return _24HourFormat.format(_12HourDate);
        } else {
            return "-";
        }
    }

    /**
     * Shifts the current moment by zero, one or two days, keeping the time of day; a null offset
     * falls to the last branch and yields now.
     */
    public static Date getDateForOffset(DayOffset offset) {
        Date today = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(today);
        if (offset == DayOffset.DAY_AFTER_TOMORROW) {
            cal.add(Calendar.DAY_OF_MONTH, 2);
        } else if (offset == DayOffset.TOMORROW) {
            cal.add(Calendar.DAY_OF_MONTH, 1);
        } else if (offset == DayOffset.TODAY) {
            cal.add(Calendar.DAY_OF_MONTH, 0);
        } else {
            cal.add(Calendar.DAY_OF_MONTH, 0);
        }

        return cal.getTime();
    }

    /**
     * Same conversion as convertDateFormat, but a parse failure returns null, so callers must
     * check for it.
     */
    public static String convertDateFormatOrNull(String receivedDateString, String receivedFormat, String newFormat) {
        String formattedDate;
        try {
            SimpleDateFormat oldFormatter = new SimpleDateFormat(receivedFormat, Locale.US);
            Date d = oldFormatter.parse(receivedDateString);

            SimpleDateFormat newFormatter = new SimpleDateFormat(newFormat, Locale.US);
            formattedDate = newFormatter.format(d);
        } catch (ParseException exception) {
            DebugLog.error(exception.getMessage());
            formattedDate = null;
        }

        return formattedDate;
    }

    public static String formatDate(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        return sdf.format(date);
    }

    /**
     * Subtracts the birth year from the current year, then takes one off if this year's birthday
     * has not yet come by month and day. For a year difference of 24, a birthday on day 20 and
     * today being day 19 of the same month, the result is "23". The age is returned as text.
     */
    public static String getAgeInYears(Date date) {
        Calendar dateOfBirth = Calendar.getInstance();
        dateOfBirth.setTime(date);

        Calendar today = Calendar.getInstance();

        int ageInYears = today.get(Calendar.YEAR) - dateOfBirth.get(Calendar.YEAR);

        if (
                (today.get(Calendar.MONTH) < dateOfBirth.get(Calendar.MONTH)) ||
                        ((today.get(Calendar.MONTH) == dateOfBirth.get(Calendar.MONTH)) && (today.get(Calendar.DAY_OF_MONTH) < dateOfBirth.get(Calendar.DAY_OF_MONTH)))
                ) {
            ageInYears--;
        }

        return "" + ageInYears;

    }

    public static ArrayList<String> getTravelDates() {
        ArrayList<String> dateRange = new ArrayList<>();
        Date today = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(today);
        SimpleDateFormat df = new SimpleDateFormat(DAY_MONTH_FORMAT, Locale.US);

        cal.add(Calendar.DAY_OF_MONTH, -1);//start from yesterday
        // Each entry goes through stripLeadingZero, so day numbers below ten show one digit.
        dateRange.add(stripLeadingZero(df.format(cal.getTime())));

        for (int i = 0; i < FUTURE_DAYS; i++) {
            cal.add(Calendar.DAY_OF_MONTH, 1);
            dateRange.add(stripLeadingZero(df.format(cal.getTime())));
        }
        //add 46th Day here
        cal.add(Calendar.DAY_OF_MONTH, 1);
        // Appends the day 46 days after today, since the loop above stops at 45.
        dateRange.add(stripLeadingZero(df.format(cal.getTime())));
        return dateRange;
    }

    public static ArrayList<String> getLongRangeDates() {
        ArrayList<String> dateRange = new ArrayList<>();

        SimpleDateFormat df = new SimpleDateFormat(DAY_MONTH_FORMAT, Locale.US);

        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -1);//start from yesterday
        dateRange.add(stripLeadingZero(df.format(cal.getTime())));

        for (int i = 0; i < LONG_RANGE_DAYS; i++) {
            cal.add(Calendar.DAY_OF_MONTH, 1);
            dateRange.add(stripLeadingZero(df.format(cal.getTime())));
        }
        return dateRange;
    }

    /**
     * Uses the default time zone through Calendar, so the same millis can print different clock
     * times on devices set to different zones.
     */
    public static String formatMillis(long millis, String formatString) {
        DateFormat df = new SimpleDateFormat(formatString, Locale.US);

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return df.format(c.getTime());
    }

    /**
     * Moves back four days, then adds one day before each of six formats, giving six entries from
     * three days ago through two days ahead.
     */
    public static List<String> getWeekDates() {
        List<String> list = new ArrayList<>();
        Date today = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(today);
        cal.add(Calendar.DAY_OF_MONTH, -4);
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

        for (int i = 1; i < 7; i++) {
            cal.add(Calendar.DAY_OF_MONTH, 1);
            list.add(df.format(cal.getTime()));
        }
        return list;
    }

    /**
     * Zero-padded to two digits, so day five gives "05".
     */
    public static String getDayOfMonth(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd", Locale.US);
        return formatter.format(date);
    }

    /**
     * parses duration in the format of HH:mm:ss and returns a text in the form of - x hr. y mins.
     */
    public static String formatDurationLong(String time) {
        String timeInWords;
        try {
            DebugLog.debugTagged(DateUtils2.class.getSimpleName(), "Time from Server is: " + time);
            SimpleDateFormat parser = new SimpleDateFormat("HH:mm:ss", Locale.US);
            Date date = parser.parse(time);

            Calendar cal = GregorianCalendar.getInstance();
            cal.setTime(date);
            // Parse and Calendar share the default time zone, so the fields read back are the
            // parsed hour and minute; seconds are dropped. For "02:05:00" the text is "2 hr. 5
            // mins.", for "01:00:00" just "1 hr.", and any failure, including null input, gives a
            // single space.
            int hours = cal.get(Calendar.HOUR_OF_DAY);
            int minutes = cal.get(Calendar.MINUTE);
            StringBuilder builder = new StringBuilder();
            builder.append(hours);
            builder.append(" ");
            if (hours == 1) {
                builder.append("hr.");
            } else {
                builder.append("hr.");
            }
            if (minutes != 0) {
                builder.append(" ");
                builder.append(minutes);
                builder.append(" ");
                if (minutes == 1) {
                    builder.append("min.");
                } else {
                    builder.append("mins.");
                }
            }
            timeInWords = builder.toString();
        } catch (Exception exception) {
            DebugLog.error(exception.getMessage());
            timeInWords = " ";
        }
        return timeInWords;
    }

    /**
     * parses duration in the format of HH:mm:ss or HH:mm and returns a text in the form of - x hr. y mins
     */
    public static String formatDuration(String time) {
        String timeInWords;
        try {
            DebugLog.debugTagged(DateUtils2.class.getSimpleName(), "Time from Server is: " + time);
            SimpleDateFormat parser;
            // Three or more colon-separated parts select the seconds pattern, otherwise HH:mm;
            // these parsers use the default locale.
            String[] parsedTimeArray = time.split(":");
            if (parsedTimeArray.length > 2) {
                parser = new SimpleDateFormat("HH:mm:ss");
            } else {
                parser = new SimpleDateFormat("HH:mm");
            }

            Date date = parser.parse(time);

            Calendar cal = GregorianCalendar.getInstance();
            cal.setTime(date);
            // Parsing is lenient by default: an hour such as "25:10" rolls into the next day, so
            // HOUR_OF_DAY reads 1.
            int hours = cal.get(Calendar.HOUR_OF_DAY);
            int minutes = cal.get(Calendar.MINUTE);
            StringBuilder builder = new StringBuilder();
            builder.append(hours);
            builder.append(" ");
            if (hours == 1) {
                builder.append("hr.");

            } else {
                builder.append("hr.");
            }
            // Minutes are added only when non-zero and, unlike formatDurationLong, carry no
            // trailing dot: "3:45" gives "3 hr. 45 mins".
            if (minutes != 0) {
                builder.append(" ");
                builder.append(minutes);
                builder.append(" ");

                if (minutes == 1) {
                    builder.append("min");
                } else {
                    builder.append("mins");
                }

            }
            timeInWords = builder.toString();
        } catch (Exception exception) {
            DebugLog.error(exception.getMessage());
            timeInWords = " ";
        }
        return timeInWords;
    }

    /**
     * returns the date in the format yyyyMMdd,
     * e.g.: date = Mon Feb 15 22:42:40  2016
     * returned string = "20160215"
     */
    public static String formatCompactDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
        return sdf.format(date);
    }

    /**
     * parses duration in the format of HH:mm:ss or HH:mm and returns a text in the form of - xh ym
     */
    public static String formatDurationShort(String time) {
        String timeInWords;
        try {
            DebugLog.debugTagged(DateUtils2.class.getSimpleName(), "Time from Server is: " + time);
            SimpleDateFormat parser;
            String[] parsedTimeArray = time.split(":");
            if (parsedTimeArray.length > 2) {
                parser = new SimpleDateFormat("HH:mm:ss", Locale.US);
            } else {
                parser = new SimpleDateFormat("HH:mm", Locale.US);
            }

            Date date = parser.parse(time);

            Calendar cal = GregorianCalendar.getInstance();
            cal.setTime(date);
            int hours = cal.get(Calendar.HOUR_OF_DAY);
            int minutes = cal.get(Calendar.MINUTE);
            StringBuilder builder = new StringBuilder();
            // Compact form: "10:00" gives "10h" and "1:05:30" gives "1h 5m".
            builder.append(hours);
            builder.append("h");
            if (minutes != 0) {
                builder.append(" ");
                builder.append(minutes);
                builder.append("m");

            }
            timeInWords = builder.toString();
        } catch (Exception exception) {
            DebugLog.error(exception.getMessage());
            timeInWords = " ";
        }
        return timeInWords;
    }

    public static long minutesBetween(Date startDate, Date endDate) {
        long minutes = 0;
        try {
            long diff = endDate.getTime() - startDate.getTime();
            // Truncates toward zero, so 90 seconds gives 1 and an end before the start gives a
            // negative count; a null date is caught and gives 0.
            minutes = TimeUnit.MILLISECONDS.toMinutes(diff);
        } catch (Exception exception) {
            DebugLog.error(exception.getMessage());
        }
        return minutes;
    }

    /**
     * Falls back to the current time when the text does not parse or when either argument is null.
     */
    public static Date parseDateOrNow(String date, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
            return sdf.parse(date);
        } catch (ParseException | NullPointerException exception) {
            DebugLog.error(exception.getMessage());
            return new Date(System.currentTimeMillis());
        }
    }

    /**
     * Expects a weekday, a comma and then day and month, as DAY_MONTH_FORMAT produces; text
     * without a comma throws. The part after the comma is trimmed and its leading zeros are
     * removed, so a day "05" becomes "5".
     */
    public static String stripLeadingZero(String dateBox) {
        String[] split = dateBox.split(",");
        dateBox = split[0] + ", " + split[1].trim().replaceFirst("^0+(?!$)", "");
        return dateBox;
    }

    /**
     * Format the date into given pattern according to the device's locale
     *
     * @param pattern date format pattern like dd/MM/yyyy  or dd-MMM-yyyy etc.
     * @param date    date to be converted into formatted string
     * @return formatted date string
     */
    public static String formatDateWithLocale(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
