/*
 * Static date and time helpers for check-in and check-out selection: they strip dates to midnight,
 * compare and validate day pairs, build the calendars a time picker starts from, and turn hours
 * and dates into display strings. Many methods go through getCalendar, which zeroes hour, minute
 * and second in the default time zone but keeps milliseconds, so callers that compare instants
 * clear milliseconds themselves. Day offsets from today come from formatDate and dateDiffInDays,
 * which round-trip dates through "MM/dd/yyyy" text. The nested TimePickerUtils holds prompt
 * messages and state codes.
 */
package com.zalritro.hotels.dialog.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.zalritro.hotels.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.logging.DebugLog;

public class Utils {

    public static final int MIN_STAY_HOURS = 4;
    public static final int MAX_HOURS_OF_DAY = 24;
    public static final int MAX_HOURS_OF_DAY_IN_12 = 12;
    public static final int CHECK_IN_TIME = 12;
    public static final String PREFIX_ZERO = "0";
    public static final String MSG_SELECT = "Please Select";
    /**
     * Appended to a two-digit hour by getFormattedHours.
     */
    public static final String SUFFIX_MINUTE_SEC = ":00:00";
    public static final int END_HOUR_OF_DAY = 23;
    public static final String KEY_CHECK_IN_TIME = "checkInTime";
    public static final String KEY_CHECK_OUT_TIME = "checkOutTime";
    public static final String KEY_HOME_STAY = "homestay";
    public static final String KEY_HOTEL = "hotel";
    public static final String KEY_FROM_LOCAL = "isFromLocal";
    public static final String KEY_PAY_PER_USE = "payPerUse";
    public static final byte TYPE_CHECK_IN_TIME_PICKER = 0X01;
    public static final byte TYPE_CHECK_OUT_TIME_PICKER = 0X02;
    public static final String EXTRAS_KEY_TIME_PICKER_TYPE = "type";
    public static final String EXTRAS_KEY_PRIMARY_HEADER = "header_1";
    public static final String EXTRAS_KEY_SECONDARY_HEADER = "header_2";
    public static final String EXTRAS_CHECK_IN_DATE = "checkInDate";
    public static final String EXTRAS_CHECK_OUT_DATE = "checkOutDate";
    public static final String EXTRAS_CHECK_IN = "checkin";
    public static final int INCREATMENT_BY_ONE = 1;
    public static final int INCREATMENT_BY_TWO = 2;
    private static final String TAG = "PayPerUseUtils";

    /**
     * Picks one of two drawables by the flag, through Resources.getDrawable.
     */
    public static Drawable getDurationIcon(Context context, boolean isLayOver) {
        if (isLayOver) {
            return context.getResources().getDrawable(R.drawable.audi_layover);
        } else {
            return context.getResources().getDrawable(R.drawable.ic_moon_icon);
        }

    }

    /**
     * Both instances hold the current instant, so the result still carries the current hour,
     * minute, second and millisecond; callers reset the fields they need.
     */
    public static Calendar getCurrentDateCalender() {
        Calendar dateCalender = Calendar.getInstance();
        Calendar current = Calendar.getInstance();
        dateCalender.set(Calendar.YEAR, current.get(Calendar.YEAR));
        dateCalender.set(Calendar.MONTH, current.get(Calendar.MONTH));
        dateCalender.set(Calendar.DAY_OF_MONTH, current.get(Calendar.DAY_OF_MONTH));
        return dateCalender;
    }

    /***
     * This method is used to compare two dates . this method can't validate Time.
     */
    public static boolean isEquals(Date currentDate, Date selectedDate) {
        Calendar current = getCalendar(currentDate);
        Calendar selected = getCalendar(selectedDate);
        if (selected.get(Calendar.YEAR) == current.get(Calendar.YEAR)
                && selected.get(Calendar.MONTH) == current.get(Calendar.MONTH)
                && selected.get(Calendar.DAY_OF_MONTH) == current.get(Calendar.DAY_OF_MONTH)) {
            return true;
        } else return false;
    }

    /**
     * Works in the default time zone; milliseconds stay as in the input, so two calendars for the
     * same day can differ by up to 999 ms in getTimeInMillis.
     */
    public static Calendar getCalendar(Date currentDate) {
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(currentDate.getTime());
        current.set(Calendar.HOUR_OF_DAY, 0);
        current.set(Calendar.MINUTE, 0);
        current.set(Calendar.SECOND, 0);
        return current;
    }

    public static boolean isValidate(Date checkInDate, Date checkOutDate) {

        /***
         * converting date to calendar . because comparing time would be easy by calender.
         */
        Calendar checkIn = getCalendar(checkInDate);
        Calendar checkOut = getCalendar(checkOutDate);
        // Today is also cut to midnight, so a date of today is not before the current date even
        // late in the evening; check-in and check-out on the same day pass.
        Calendar current = getCalendar(new Date());
        // Clearing milliseconds makes every calendar an exact midnight, so equal days compare
        // equal below.
        checkIn.set(Calendar.MILLISECOND, 0);
        checkOut.set(Calendar.MILLISECOND, 0);
        current.set(Calendar.MILLISECOND, 0);
        /**
         * if checkin is greater than checkout it should be false.
         */
        if (checkIn.getTimeInMillis() > checkOut.getTimeInMillis()) {
            return false;
        } else {
            /***
             * valid only if both checkin and checkout are not before the current date.
             */
            if (checkIn.getTimeInMillis() >= current.getTimeInMillis() && checkOut.getTimeInMillis() >= current.getTimeInMillis()) {
                return true;
            } else {
                return false;
            }

        }
    }

    /**
     * Only day, month and year are compared with now; the time of day is ignored.
     */
    public static boolean isCurrentDate(Calendar date) {
        Calendar current = getCurrentDateCalender();
        if (date.get(Calendar.DAY_OF_MONTH) == current.get(Calendar.DAY_OF_MONTH) && date.get(Calendar.MONTH) == current.get(Calendar.MONTH) && date.get(Calendar.YEAR) == current.get(Calendar.YEAR)) {
            return true;
        } else return false;
    }

    public static boolean isDateCurrentDate(Date date){
        return isCurrentDate(getCalendar(date));
    }


    /**
     * Starts from now and moves by the day count from today to check-in, for example plus two for
     * a check-in two days ahead, then sets the hour to 0; minute, second and millisecond keep the
     * current clock values.
     */
    public static Calendar getInTimePickerCalendar(Date checkInDate) {
        Calendar cal = getCurrentDateCalender();
        cal.add(Calendar.DAY_OF_MONTH, Utils.dateDiffInDays(formatDate(checkInDate)));
        cal.set(Calendar.HOUR_OF_DAY, 0);
        return cal;
    }

    /**
     * inDateTime matters only in this test; when both dates are today the calendar stays on today,
     * otherwise it moves to the check-out day, for example check-out tomorrow gives tomorrow at
     * hour 0.
     */
    public static Calendar getOutTimePickerCalendar(Date inDateTime, Date outDateTime) {
        Calendar cal = getCurrentDateCalender();
        if (isDateCurrentDate(inDateTime) && isDateCurrentDate(outDateTime)) {
            cal.set(Calendar.HOUR_OF_DAY, 0);
        } else {
            cal.add(Calendar.DAY_OF_MONTH, dateDiffInDays(formatDate(outDateTime)));
            cal.set(Calendar.HOUR_OF_DAY, 0);
        }
        return cal;
    }

    /**
     * For today the earliest check-in is the next or the one after the next whole hour: at 14:37 a
     * matching inDateTime gives 15:00, any other gives 16:00. For another day it is that day at
     * hour 0, with milliseconds kept from now.
     */
    public static Calendar getValidCheckInCalendar(Date inDateTime) {
        Calendar cal = getCurrentDateCalender();
        if (isDateCurrentDate(inDateTime)) {
            if (isAbsoluteTime(inDateTime)) {
                cal.add(Calendar.HOUR_OF_DAY, 1);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
            } else {
                cal.add(Calendar.HOUR_OF_DAY, 2);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
            }

        } else {
            cal.add(Calendar.DAY_OF_MONTH, Utils.dateDiffInDays(formatDate(inDateTime)));
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
        }
        return cal;
    }

    /**
     * Compares the 12-hour HOUR field and the minute with the current clock, so seconds are
     * ignored and 02:15 matches 14:15.
     */
    private static boolean isAbsoluteTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Calendar current = getCurrentDateCalender();
        if (calendar.get(Calendar.HOUR) == current.get(Calendar.HOUR) && calendar.get(Calendar.MINUTE) == current.get(Calendar.MINUTE)){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Maps an hour of day to a 12-hour label with a two-digit hour: 0 and 24 give "12:00 AM", 9
     * gives "09:00 AM", 12 gives "12:00 PM", 15 gives "03:00 PM" and 23 gives "11:00 PM".
     */
    public static String getDisplayTime(int hour) {
        StringBuilder stringBuilder = new StringBuilder();
        if (hour < MAX_HOURS_OF_DAY_IN_12 && hour != 0) {
            if (isSingleDigit(String.valueOf(hour))) {
                stringBuilder.append(PREFIX_ZERO + hour);
            } else {
                stringBuilder.append(hour);
            }
            stringBuilder.append(":00");
            stringBuilder.append(" AM");
        } else if (hour == MAX_HOURS_OF_DAY_IN_12) {
            stringBuilder.append(MAX_HOURS_OF_DAY_IN_12);
            stringBuilder.append(":00");
            stringBuilder.append(" PM");
        } else if (hour == MAX_HOURS_OF_DAY || hour == 0) {
            stringBuilder.append(MAX_HOURS_OF_DAY_IN_12);
            stringBuilder.append(":00");
            stringBuilder.append(" AM");
        } else {
            int rem = hour % MAX_HOURS_OF_DAY_IN_12;
            if (isSingleDigit(String.valueOf(rem))) {
                stringBuilder.append(PREFIX_ZERO + rem);
            } else {
                stringBuilder.append(rem);
            }
            stringBuilder.append(":00");
            stringBuilder.append(" PM");
        }
        return stringBuilder.toString();
    }

    /**
     * Shape is weekday,dd month yy: weekday and month use the device locale, and the year is the
     * last two digits of a US-locale four-digit year.
     */
    public static String getDisplayDate(Date date) {
        String month = android.text.format.DateFormat.format("MMM",
                date).toString();
        String weekday = android.text.format.DateFormat.format("EEE",
                date).toString();
        String day = android.text.format.DateFormat.format("dd",
                date).toString();
        return weekday + "," + day + " " + month + " " + new SimpleDateFormat("yyyy", Locale.US).format(date).substring(2, 4);
    }

    /**
     * Shape is dd month yy | hh:00 AM/PM; minutes are dropped, since getDisplayTime takes only
     * HOUR_OF_DAY.
     */
    public static String getDisplayDateTime(Calendar calendar) {
        Date date = calendar.getTime();
        String time = getDisplayTime(calendar.get(Calendar.HOUR_OF_DAY));
        String month = android.text.format.DateFormat.format("MMM",
                date).toString();
        String day = android.text.format.DateFormat.format("dd",
                date).toString();
        return day + " " + month + " " + new SimpleDateFormat("yyyy", Locale.US).format(date).substring(2, 4) + " | " + time;
    }

    public static String getDisplayDateTime(String date, String time) {
        return date + " " + time;
    }

    /**
     * Whole days from date1 to date2, truncated toward zero: 36 hours gives 1 and minus 36 hours
     * gives -1; days of 23 or 25 hours are not adjusted.
     */
    public static int dateDiff(Date date1, Date date2) {
        return (int) ((date2.getTime() - date1.getTime()) / (1000 * 60 * 60 * 24));
    }

    /**
     * Note the order: t1 minus t2, the reverse of dateDiff; the result is truncated toward zero.
     */
    public static int daysBetween(long t1, long t2) {
        return (int) ((t1 - t2) / (1000 * 60 * 60 * 24));
    }

    /**
     * Whole hours of t1 minus t2, truncated, so 90 minutes gives 1.
     */
    public static int hoursBetween(long t1, long t2) {
        return (int) ((t1 - t2) / (1000 * 60 * 60));
    }

    /**
     * Hour in 24-hour form for the default time zone.
     */
    public static int getHoursOfDay(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        int hoursOfDay = calendar.get(calendar.HOUR_OF_DAY);
        return hoursOfDay;
    }

    @Deprecated
    public static String getAM_PM(int hour) {
        // Hours below CHECK_IN_TIME, 12, count as AM.
        if (hour < CHECK_IN_TIME) {
            return "AM";
        } else {
            return "PM";
        }
    }

    public static String getHoursWithPrefix(long checkInTime) {
        return addPrefixZero(getHoursOfDay(checkInTime));
    }

    private static String addPrefixZero(int HoursofDay) {
        if (HoursofDay < 10) {
            return PREFIX_ZERO + HoursofDay;
        } else {
            return HoursofDay + "";
        }
    }

    /**
     * Gives "HH:00:00" from the timestamp's hour, so 09:45 gives "09:00:00"; a zero timestamp
     * counts as unset and gives an empty string.
     */
    public static String getFormattedHours(long checkInTime) {
        if (checkInTime != 0L) {
            return getHoursWithPrefix(checkInTime) + SUFFIX_MINUTE_SEC;
        } else {
            return "";
        }
    }

    public static boolean isInOutDateCurrentDate(Date checkInDate, Date checkOutDate) {
        Calendar inCalendar = getCalendar(checkInDate);
        Calendar outCalendar = getCalendar(checkOutDate);
        if (isCurrentDate(inCalendar) && isCurrentDate(outCalendar)) {
            return true;
        } else return false;
    }

    /**
     * A null format falls back to "MM/dd/yyyy"; parse failures are logged and return null.
     */
    private static Date convertStringToDate(String strDate, String strFormat) {
        if (strFormat == null) strFormat = "MM/dd/yyyy";
        DateFormat format = new SimpleDateFormat(strFormat);
        Date date = null;

        try {
            date = format.parse(strDate);
        } catch (Exception e) {
            DebugLog.infoTagged(TAG, "convertStringToDate() called:" + e);
        }
        return date;
    }

    /**
     * A new formatter is built on each call, none is shared; the text uses the default time zone.
     */
    private static String formatDate(Date date) {
        return new SimpleDateFormat("MM/dd/yyyy").format(date);
    }

    /**
     * Both sides are parsed back from day text, so they are midnights, and the millisecond gap is
     * rounded to the nearest day, so a 23- or 25-hour day across a clock change still counts as
     * one. If endDate fails to parse, end is null and the subtraction throws NullPointerException.
     */
    private static int dateDiffInDays(String endDate) {
        Date today = new Date();
        today = convertStringToDate(new SimpleDateFormat("MM/dd/yyyy").format(today), "MM/dd/yyyy");
        Date end = convertStringToDate(endDate, "MM/dd/yyyy");

        int dayCount = (int) Math.round((end.getTime() - today.getTime()) / (1000.0 * 60 * 60 * 24));

        return dayCount;
    }

    private static boolean isSingleDigit(String s) {
        // Null, empty and one-character strings count as single digit.
        if (s == null || s.length() < 2) {
            return true;
        }
        return false;
    }

    @Deprecated
    public static int hoursWindow(Date checkInTime) {
        return Utils.END_HOUR_OF_DAY - Utils.getCalendar(checkInTime).get(Calendar.HOUR_OF_DAY);
    }


    /**
     * Hours left until hour 23, for example 20 gives 3.
     */
    @Deprecated
    public static int hoursWindow(int hourOfDay) {
        return Utils.END_HOUR_OF_DAY - hourOfDay;
    }


    @Deprecated
    public static int hoursWindow() {
        return Utils.END_HOUR_OF_DAY - Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Prompt texts and byte codes 1 to 4 for the picker state; plain constants with no logic.
     */
    public static class TimePickerUtils {

        public static final String MSG_CHECK_IN_TIME = "Please Select Check-in Time";
        public static final String MSG_CHECK_OUT_TIME = "Please Select Check-out Time";
        public static final String MSG_CHECK_IN_OUT_TIME = "Please Select Check-in & Check-out Time";
        public static final byte STATE_IN_OUT_CURRENT_DATE = 0x01;
        public static final byte STATE_IN_OUT_SAME_DATE = 0x02;
        public static final byte STATE_IN_CURRENT_DATE_OUT_DIFFERENT_DATE = 0x03;
        public static final byte STATE_IN_DIFFERENT_DATE_OUT_DIFFERENT_DATE = 0x04;

    }

    /**
     * Colors the last demonimator-length characters of source, whatever they are; a demonimator
     * longer than source gives a negative start, which setSpan rejects with an exception.
     */
    public static Spannable getSpannableString(String source, String demonimator, int color) {
        Spannable spannable = new SpannableString(source);
        int startIndex = source.length() - demonimator.length();
        int endIndex = source.length();
        spannable.setSpan(new ForegroundColorSpan(color), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Returns the next day at 00:00:00 with milliseconds kept; Calendar.add rolls over month and
     * year ends.
     */
    public static Date increamentDateByOne(Date date) {
        Calendar cal = getCalendar(date);
        cal.add(Calendar.DAY_OF_MONTH, 1);
        date = cal.getTime();
        return date;
    }

    public static String getDisplayHours(int hours){
        return hours+" hours";
    }

    public static String formatDate(Date date, SimpleDateFormat dateFormat) {
        // A null format falls back to "MM/dd/yyyy".
        if (dateFormat == null) return formatDate(date);
        return dateFormat.format(date);
    }
}
