/*
 * Static date and time helpers built on Calendar and SimpleDateFormat, all working in the device's
 * default time zone. They turn relative days into Dates, format Dates and epoch millis into
 * display strings, and reparse strings from one pattern into another. They also build lists of
 * consecutive day labels for pickers and turn "HH:mm" or "HH:mm:ss" strings into readable
 * durations. The class keeps no mutable fields, and each formatting method creates its own
 * SimpleDateFormat per call. Parse failures are logged through DebugLog, and each method then
 * returns its own fallback: null, "", " ", "-", the input itself or the current time.
 */
package com.zalritro.appcommons.utils;

import android.content.Context;

import app.logging.DebugLog;

import com.zalritro.appcommons.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class CalenderUtil {
    public static final int DATE_COUNT_FOR_TRAIN_BOOKING = 122;
    public static final int DAYS_COUNT_AVAILABLE_FOR_BOOKING = 46;
    /**
     * Gives strings such as "Mon, 05 Feb"; trimZero depends on the single comma in this pattern to
     * find where the day number starts.
     */
    public static final String DATE_FORMAT = "EEE, dd MMM";
    /**
     * Relative days understood by convertToDate, as offsets of 0, 1 and 2 from now.
     */
    public enum DATE {
        TODAY, TOMORROW, DAY_AFTER_TOMORROW
    }

    /**
     * Adds the chosen day offset to the current moment, so the time of day is kept; a null option
     * falls into the final else and yields now.
     */
    public static Date convertToDate(DATE option) {
        Date today = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(today);
        if (option == DATE.DAY_AFTER_TOMORROW) {
            cal.add(Calendar.DATE, 2);
        } else if (option == DATE.TOMORROW) {
            cal.add(Calendar.DATE, 1);
        } else if (option == DATE.TODAY) {
            cal.add(Calendar.DATE, 0);
        } else {
            cal.add(Calendar.DATE, 0);
        }

        return cal.getTime();
    }

    /**
     * Keeps the leading zero of the day ("Mon, 05 Feb"), unlike the list builders, which pass each
     * label through trimZero.
     */
    public static String convertDateToString(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        String date_start = sdf.format(date);
        return date_start;
    }
    /**
     * The timestamp is epoch milliseconds, and the result is rendered in the default time zone.
     */
    public static String getDateTime(long timestamp, String dateFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        String date_start = sdf.format(cal.getTime());
        return date_start;
    }

    /**
     * Same as convertDateToString but with a hyphen before the month, for example "Tue, 06-Feb".
     */
    public static String convertDateToStringWithSeparator( Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd-MMM",Locale.US);
        String date_start = sdf.format(date);
        return date_start;
    }

    public static String getDateStringInSpecifiedFormat(String format, Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        String date_start = sdf.format(date);
        return date_start;
    }

    /**
     * Returns daysCount + 2 labels, from yesterday to daysCount days after today. For example,
     * with daysCount 3 on Wed 10 Jan it gives "Tue, 9 Jan", "Wed, 10 Jan", "Thu, 11 Jan", "Fri, 12
     * Jan", "Sat, 13 Jan". With zero or a negative count the loop is skipped, leaving only
     * yesterday and today.
     */
    public static ArrayList<String> getAllDatesForBooking(int daysCount) {
        ArrayList<String> daysArray = new ArrayList<String>();
        Date dateId_start = new Date();
        Calendar cal_start = Calendar.getInstance();
        cal_start.setTime(dateId_start);
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        // Stepping back one day makes yesterday the first label, and the first loop increment then
        // lands on today.
        cal_start.add(Calendar.DAY_OF_MONTH, -1);
        String startDate = sdf.format(cal_start.getTime());
        startDate = trimZero(startDate);
        daysArray.add(startDate);


        for (int i = 0; i < daysCount; i++) {
            cal_start.add(Calendar.DAY_OF_MONTH, 1);
            String date_start = sdf.format(cal_start.getTime());
            date_start = trimZero(date_start);
            daysArray.add(date_start);
        }
        // One extra label after the loop; getAllDatesForTrainBooking omits this step.
        cal_start.add(Calendar.DAY_OF_MONTH, 1);
        String endDate = sdf.format(cal_start.getTime());
        endDate = trimZero(endDate);
        daysArray.add(endDate);


        return daysArray;
    }
    /**
     * Strips leading zeros from the part after the first comma, so "Mon, 05 Feb" splits into "Mon"
     * and " 05 Feb" and becomes "Mon, 5 Feb". The input must contain a comma, or dateArray[1]
     * throws. Any text after a second comma is dropped.
     */
    public static String trimZero(String date) {
        String dateArray[] = date.split(",");
        String updatedDate = ", ";
        String tempDate = dateArray[1];
        tempDate = tempDate.trim();
        // The lookahead keeps a single zero when the whole part is zeros, so "0" stays "0" rather
        // than becoming empty.
        tempDate = tempDate.replaceFirst("^0+(?!$)", "");
        updatedDate = dateArray[0] + updatedDate + tempDate;
        return updatedDate;
    }

    /**
     * Same result as getDateStringInSpecifiedFormat, with the arguments in the opposite order.
     */
    public static String formatTo(Date date, String dateFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
        return sdf.format(date);
    }

    /**
     * Parses a 12-hour clock string and reformats it as 24-hour, for example "02:30 PM" to
     * "14:30". On a parse failure the "-" placeholder is returned.
     */
    public static String convertTime12To24Format(String timeInString12Format) {
        String date = "-";
        SimpleDateFormat sdf12Hour = new SimpleDateFormat(
                "hh:mm a", Locale.US);
        SimpleDateFormat sdf24Hour = new SimpleDateFormat(
                "HH:mm", Locale.US);
        Date date12Hour = null;
        try {
            date12Hour = sdf12Hour.parse(timeInString12Format);
        } catch (ParseException e) {
            DebugLog.infoTagged("CalendarUtil", e.getMessage() + e);
        }
        if (date12Hour != null) {
            date = sdf24Hour.format(date12Hour);
        }
        return date;
    }


    /**
     * Reparses dateInString with inputFormat and renders it with outputFormat; returns null when
     * parsing fails.
     */
    public static String formatTo(String dateInString, String inputFormat,
                                  String outputFormat) {
        String outputDate = null;

        SimpleDateFormat inputDateFormat = new SimpleDateFormat(inputFormat, Locale.US);
        Date date = null;
        try {
            date = inputDateFormat.parse(dateInString);
            SimpleDateFormat outputDateFormat = new SimpleDateFormat(
                    outputFormat, Locale.US);
            outputDate = outputDateFormat.format(date);
        } catch (ParseException e) {
            DebugLog.infoTagged("CalendarUtil", e.getMessage() + e);
        }
        return outputDate;
    }


    /**
     * Whole minutes between the two dates, truncated toward zero, so a 90-second gap gives 1. The
     * result is negative when end precedes start. A null date throws a NullPointerException inside
     * the try, which is caught, so the method returns 0.
     */
    public static long getTimeDiff(Date start, Date end) {
        long timeElapsed = 0;
        try {
            long diff = end.getTime() - start.getTime();
            timeElapsed = TimeUnit.MILLISECONDS.toMinutes(diff);

        } catch (Exception e) {
            DebugLog.infoTagged("CalendarUtil", e.getMessage() + e);
        }
        return timeElapsed;
    }

    /**
     * Renders a clock string as hours and minutes, for example "02:05" as "2h 5m" and "03:00:00"
     * as "3h". Zero minutes are omitted, and any failure leaves the single-space default.
     */
    public static String getFormattedTime(String timeStamp) {
        String timeString = " ";
        SimpleDateFormat sdf;
        try {

            Date time;
            // More than two colon-separated parts means the string carries seconds, so the pattern
            // with seconds is chosen.
            if (timeStamp.split(":").length > 2) {
                sdf = new SimpleDateFormat("HH:mm:ss", Locale.US);
            } else {
                sdf = new SimpleDateFormat("HH:mm", Locale.US);
            }

            time = sdf.parse(timeStamp);

            Calendar calpn = GregorianCalendar.getInstance();
            calpn.setTime(time);
            int hrpn = calpn.get(Calendar.HOUR_OF_DAY);
            int minpn = calpn.get(Calendar.MINUTE);
            StringBuilder strBuilder = new StringBuilder();
            strBuilder.append(hrpn);
            strBuilder.append("h");
            if (minpn != 0) {
                strBuilder.append(" ");
                strBuilder.append(minpn);
                strBuilder.append("m");
            }
            timeString = strBuilder.toString();
        } catch (Exception e) {
            DebugLog.infoTagged("CalendarUtil", e.getMessage() + e);
        }

        return timeString;
    }


    /**
     * Parses currDate, moves it by count days (negative moves back) and formats it in the same
     * pattern. For example, "31-Jan-2024" plus 1 with "dd-MMM-yyyy" gives "01-Feb-2024"; a parse
     * failure returns "".
     */
    public static String addDay(String currDate, int count,
                                String DateFormat) {
        String nextDate = "";
        SimpleDateFormat sdf = new SimpleDateFormat(DateFormat, Locale.US);
        Calendar c = Calendar.getInstance();
        try {
            Date date = sdf.parse(currDate);
            c.setTime(date);
            c.add(Calendar.DATE, count);
            Date nextdate = c.getTime();
            nextDate = sdf.format(nextdate);
        } catch (ParseException e) {
            DebugLog.infoTagged("CalendarUtil", e.getMessage() + e);
        }
        return nextDate;
    }


    /**
     * Produces six "dd-MMM-yyyy" dates running from three days ago to two days ahead.
     */
    public static List<String> getDatesForDropDownSpinner() {

        List<String> days = new ArrayList<String>();
        Date dateId_start = new Date(); //Detects current time.
        Calendar cal_start = Calendar.getInstance(); //Creates the calendar.
        cal_start.setTime(dateId_start); //Sets calendar time
        // and date to current.
        String date_start;


        SimpleDateFormat sdf = new SimpleDateFormat(
                "dd-MMM-yyyy", Locale.US); //Creates Date-format for the output.
        // Starting at -4 means the six increments in the loop land on offsets -3 through 2.
        cal_start.add(Calendar.DAY_OF_MONTH, -4);
        for (int i = 1; i < 7; i++) {
            cal_start.add(Calendar.DAY_OF_MONTH, 1);
            date_start = sdf.format(cal_start.getTime());
            days.add(date_start);
        }
        return days;
    }


    /**
     * Completed years since dob; one year is taken off when this year's birthday has not yet
     * arrived. For example, a dob of 20 Mar 2000 checked on 10 Mar 2024 gives 24 - 1 = 23.
     */
    public static String getAge(Date dob) {
        Calendar dobCal = Calendar.getInstance();
        dobCal.setTime(dob);

        Calendar today = Calendar.getInstance();

        int age = today.get(Calendar.YEAR) - dobCal.get(Calendar.YEAR);

        if (today.get(Calendar.MONTH) < dobCal.get(Calendar.MONTH)) {
            age--;
        } else if (today.get(Calendar.MONTH) == dobCal.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < dobCal
                .get(Calendar.DAY_OF_MONTH)) {
            age--;
        }
        return age+"";
    }

    /**
     * Accepts only "HH:mm:ss" and ignores seconds, so "01:30:00" becomes "1 hr. 30 mins.". Both
     * hour branches append "hr.". A minute count of 1 gives "min.", and zero minutes are left out.
     */
    public static String getDurationAsString(String time) {
        String duration = " ";
        SimpleDateFormat sdf;
        try {
            Date date;
            sdf = new SimpleDateFormat("HH:mm:ss", Locale.US);
            date = sdf.parse(time);

            Calendar calpn = GregorianCalendar.getInstance();
            calpn.setTime(date);
            int hrpn = calpn.get(Calendar.HOUR_OF_DAY);
            int minpn = calpn.get(Calendar.MINUTE);
            StringBuilder totalDuration = new StringBuilder();
            totalDuration.append(hrpn).append(" ");

            if (hrpn == 1)
                totalDuration.append("hr.");
            else
                totalDuration.append("hr.");

            if (minpn != 0) {
                totalDuration.append(" ").append(minpn).append(" ");
                if (minpn == 1)
                    totalDuration.append("min.");
                else
                    totalDuration.append("mins.");
            }

            duration = totalDuration.toString();
        } catch (Exception e) {
            DebugLog.infoTagged("CalendarUtil", e.getMessage() + e);
        }

        return duration;
    }

    /**
     * Differs from getDurationAsString in three ways: it also accepts "HH:mm", its minute units
     * have no trailing period, and its formatters use the default locale. For example, "2:01"
     * gives "2 hr. 1 min".
     */
    public static String getDurationAsStringForConfirmation(String time) {
        String duration = " ";
        SimpleDateFormat sdf;
        try {
            Date date;
            if(time.split(":").length > 2){
                sdf = new SimpleDateFormat("HH:mm:ss");
            }else{
                sdf = new SimpleDateFormat("HH:mm");
            }

            date = sdf.parse(time);

            Calendar calpn = GregorianCalendar.getInstance();
            calpn.setTime(date);
            int hrpn = calpn.get(Calendar.HOUR_OF_DAY);
            int minpn = calpn.get(Calendar.MINUTE);
            StringBuilder totalDuration = new StringBuilder();
            totalDuration.append(hrpn).append(" ");

            if(hrpn==1)
                totalDuration.append("hr.");
            else
                totalDuration.append("hr.");

            if(minpn!=0) {
                totalDuration.append(" ").append(minpn).append(" ");
                if(minpn==1)
                        totalDuration.append("min");
                    else
                        totalDuration.append("mins");
            }

            duration = totalDuration.toString();
        } catch (Exception e) {
            DebugLog.infoTagged("CalendarUtil", e.getMessage() + e);
        }

        return duration;
    }

    /**
     * Splits "H:mm" into days, hours and minutes, so hours beyond 24 are kept: "50:05" becomes 2
     * days, 2 hours and 5 minutes, worded by the app's resources. Zero parts are skipped, and trim
     * removes the leading space when there are no days, so "00:00" yields "". Non-numeric input or
     * input without a colon returns the original string.
     */
    public static String getDurationFromHrs(Context context, String hrsDuration) {
        String duration = hrsDuration;
        try {
            String[] time = hrsDuration.split(":");
            int hr = Integer.valueOf(time[0]);
            int min =  Integer.valueOf(time[1]);
            int days = hr / 24;
            hr = hr % 24;
            StringBuilder totalDuration = new StringBuilder();

            if (days > 0) {
                // The count is passed twice: first to choose the plural form, then as the format
                // argument for the text.
                totalDuration.append(context.getResources().getQuantityString(R.plurals.days, days, days));
            }
            if (hr > 0) {
                totalDuration.append(" ").append(context.getResources().getQuantityString(R.plurals.hrs, hr, hr));
            }
            if (min > 0) {
                totalDuration.append(" ").append(context.getString(R.string.mins, min));
            }

            duration = totalDuration.toString().trim();
        } catch (Exception e) {
            DebugLog.infoTagged("CalendarUtil", e.getMessage() + e);
        }
        return duration;
    }

    /**
     * Two-digit day of month, for example "05".
     */
    public static String getDayOfMonth(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd", Locale.US);
        return sdf.format(date);
    }

    /**
     * Compact date such as "20240105".
     */
    public static String getFormattedDateForTrain(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
        return sdf.format(date);
    }

    /**
     * Returns daysCount + 1 labels, from yesterday up to daysCount - 1 days after today, with
     * leading zeros trimmed. Unlike getAllDatesForBooking, no trailing label is added.
     */
    public static ArrayList<String> getAllDatesForTrainBooking(int daysCount) {
        ArrayList<String> daysArray = new ArrayList<String>();

        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        Calendar cal_start = Calendar.getInstance();
        cal_start.add(Calendar.DAY_OF_MONTH, -1);
        String startDate = sdf.format(cal_start.getTime());
        startDate = trimZero(startDate);
        daysArray.add(startDate);

        for (int i = 0; i < daysCount; i++) {
            cal_start.add(Calendar.DAY_OF_MONTH, 1);
            String date_start = sdf.format(cal_start.getTime());
            date_start = trimZero(date_start);
            daysArray.add(date_start);
        }
        return daysArray;
    }

    /**
     * On a parse failure or a null argument, this returns the current time instead of null, so
     * callers cannot tell a failed parse from a string that meant "now".
     */
    public static Date parseDate(String strDate, String format) {
        Date date;
        try {
            date = new SimpleDateFormat(format, Locale.US).parse(strDate);
        } catch (ParseException | NullPointerException e) {
            DebugLog.infoTagged("CalendarUtil", e.getMessage() + e);
            date = new Date(System.currentTimeMillis());
        }
        return date;
    }

    /**
     * Same conversion as formatTo(String, String, String), but it returns "" instead of null when
     * parsing fails.
     */
    public static String changeDateFormat(String strDate,String formatSrc,String formatDest){
        String strDateOfDestFormat ="";
        Date date = null;

        try {
            date = new SimpleDateFormat(formatSrc,
                    Locale.US).parse(strDate);

            // Change date format
            strDateOfDestFormat = new SimpleDateFormat(
                    formatDest, Locale.US).format(date);

        } catch (ParseException e) {
            DebugLog.infoTagged("CalenderUtil", "Error in converting date format");
        }
        return strDateOfDestFormat;
    }

    /**
     * Divides the millisecond gap by 86,400,000 and truncates toward zero, so 36 hours counts as 1
     * day. The result is negative when date2 is earlier than date1.
     */
    public static int getDaysCountBWDate(Date date1, Date date2){
        int daysCount = (int )((date2.getTime() - date1.getTime()) / (1000 * 60 * 60 *24));
        return daysCount;
    }
}
