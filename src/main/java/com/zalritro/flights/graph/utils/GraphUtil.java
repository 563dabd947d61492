/*
 * Static date and window arithmetic for a fare calendar spanning 365 days from today, plus small
 * formatting helpers. Dates are reduced to calendar days in one of two ways: formatting to
 * MM/dd/yyyy and parsing back, which gives local midnight, or zeroing hour, minute and second on a
 * Calendar. daysBetween then divides the millisecond gap by one day and truncates toward zero. The
 * window methods combine these pieces, measuring against today, getLastDateCalendar's last day,
 * and the CURRENT_WINDOW and buffer constants. All of them use the default time zone and locale.
 */
package com.zalritro.flights.graph.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.logging.DebugLog;

public class GraphUtil {

    private static final String TAG = "GraphUtil";
    /**
     * Upper bound in days for getCurrentWindowSize.
     */
    public static final int CURRENT_WINDOW = 20;
    /**
     * Padding limit in days that getPreviousNumberOfDaysToAdd measures from today.
     */
    public static final int BUFFER_PREVIOUS_WINDOW = 9;
    /**
     * Padding limit in days for getNumberOfDaysToAdd and the Date form of isExistInLastWindow.
     */
    public static final int BUFFER_NEXT_WINDOW = 9;
    private static final int PREVIOUS_WINDOW = 1;
    private static final int NEXT_WINDOW = 2;
    private static Calendar calendar = Calendar.getInstance();
    /**
     * Span length: the last day is today plus DAYS_OF_YEAR - 1, so the span holds 365 days
     * counting today.
     */
    private static final int DAYS_OF_YEAR = 365;

    /**
     * Parses with the given pattern, using MM/dd/yyyy when format is null. If parsing throws, it
     * logs and returns null, so callers that call getTime() on the result need input that parses.
     * SimpleDateFormat is lenient by default, so an out-of-range field such as month 13 rolls
     * forward instead of failing.
     */
    public static Date convertStringToDate(String datetobeSplit, String format) {
        if (format == null) {
            format = "MM/dd/yyyy";
        }
        java.text.DateFormat df = new java.text.SimpleDateFormat(format);
        try {
            return df.parse(datetobeSplit);
        } catch (Exception e) {
            DebugLog.debugTagged(TAG, "convertStringToDate() called:" + e);
        }
        return null;
    }

    public static int dateDiffInDays(String dateString) {

        Date date = new Date();
        // Formatting now and parsing it back gives today's local midnight, so the result counts
        // whole calendar days.
        Date currentDate = convertStringToDate((new SimpleDateFormat("MM/dd/yyyy")).format(date), "MM/dd/yyyy");
        Date otherDate = convertStringToDate(dateString, "MM/dd/yyyy");

        // Positive when dateString is after today: a date three days ahead gives 3, and yesterday
        // gives -1.
        return daysBetween(otherDate.getTime(), currentDate.getTime());
    }

    public static long getCurrentDate() {
        return Calendar.getInstance().getTime().getTime();
    }

    /**
     * Converts to Date format and creates string date
     * @param date
     * @return
     */
    public static String formatDate(Date date) {
        DateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
        return formatter.format(date);
    }

    /**
     * Inserts one comma before the last three characters when the string is longer than three, so
     * "12345" becomes "12,345" and "999" is returned as is; no further grouping is done.
     */
    public static String formatPrice(String price) {
        String selectedPrice = price;
        int selectedPriceLength = selectedPrice.length();
        StringBuilder stringBuilder = new StringBuilder();
        if (selectedPriceLength > 3) {
            int startIndex = selectedPriceLength - 3;
            price = stringBuilder.append(selectedPrice.substring(0, startIndex)).append(",").append(selectedPrice.substring(startIndex, selectedPriceLength)).toString();
        }
        return price;
    }

    /**
     * Calculates the last date of the window from the last available date and the last flight date
     * @param departureTime
     * @param returnTime
     * @param searchDate
     * @return
     */
    public static Date getLastDate(long departureTime, long returnTime, int searchDate) {
        Date lastFlightDate = dateFromMiliSec(returnTime);
        Date lastAvailableDate = dateFromMiliSec(departureTime);

        String lastAvailableDate1 = formatDate(lastAvailableDate);
        String lastFlight = formatDate(lastFlightDate);
        // dateDiffInDays(a, b) is b minus a, so this subtracts the gap from the departure day to
        // the return day. Adding the remainder to the return day lands searchDate days after the
        // departure day. Example: departure on day 1, return on day 5 and searchDate 10 give a gap
        // of 4, diffDate 6 and a result on day 11 at local midnight.
        int diffDate = searchDate - (dateDiffInDays(lastAvailableDate1, lastFlight));
        return addDaysToDate(convertStringToDate(lastFlight, "MM/dd/yyyy"), diffDate);
    }

    /**
     * Same arithmetic on MM/dd/yyyy strings: the result is searchDate days after
     * lastAvailableDate, reached by stepping from lastFlightDate.
     */
    public static Date getLastDate(String lastAvailableDate, String lastFlightDate, int searchDate) {
        int diffDate = searchDate - (dateDiffInDays(lastAvailableDate, lastFlightDate));
        return addDaysToDate(convertStringToDate(lastFlightDate, "MM/dd/yyyy"), diffDate);
    }

    /**
     * Returns date2 minus date1 in whole days; both strings are parsed as MM/dd/yyyy to local
     * midnight.
     */
    public static int dateDiffInDays(String date1, String date2) {
        Date convertedDate = convertStringToDate(date1, "MM/dd/yyyy");
        Date afterDate = convertStringToDate(date2, "MM/dd/yyyy");
        return daysBetween(afterDate.getTime(), convertedDate.getTime());
    }

    /**
     * Round-trips both dates through formatDate and parsing to drop the time of day, then returns
     * date2 minus date1 in days, so 23:00 on one day to 01:00 the next counts as 1.
     */
    public static int dateDiffInDays(Date date1, Date date2) {
        Date convertedDate = convertStringToDate(formatDate(date1), "MM/dd/yyyy");
        Date afterDate = convertStringToDate(formatDate(date2), "MM/dd/yyyy");
        return daysBetween(afterDate.getTime(), convertedDate.getTime());
    }

    public static Date addDaysToDate(Date date, int days) {
        // Adds a fixed 86,400,000 ms per day as plain millisecond arithmetic; the 24L literal
        // makes the product long, so large day counts do not overflow int.
        Date DateAfter = new Date(date.getTime() + (days * 24L * 60 * 60 * 1000));

        return DateAfter;
    }

    public static Date dateFromMiliSec(long time) {
        Date date = new Date(time);
        return date;
    }


    /**
     * Keeps the time of day: the result is lastFlightDate plus 10 minus its truncated day gap from
     * lastAvailableDate, so roughly lastAvailableDate plus 10 days. Example: a gap of 3 days adds
     * 7.
     */
    public static Date getLastDate(Date lastAvailableDate, Date lastFlightDate) {
        int daysBetween = daysBetween(lastFlightDate.getTime(), lastAvailableDate.getTime());
        int diffDate = 10 - daysBetween;
        return addDaysToDate(lastFlightDate, diffDate);
    }

    /**
     * This method checks if the required date is at most 10 days after the departure date
     *
     * @param departureTime
     * @param requiredTime
     * @return
     */
    public static boolean isExistInLastWindow(long departureTime, long requiredTime) {

        // This is required minus departure in truncated days. Any required time before departure
        // gives zero or a negative value and returns true, as does a gap of 10.9 days; 11 days
        // returns false.
        int daysDiff = daysBetween(requiredTime, departureTime);

        if (daysDiff <= 10) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * This method checks if the required date is at most BUFFER_NEXT_WINDOW days
     * after the departure date, comparing dates only.
     *
     * @param departureTime
     * @param requiredTime
     * @return
     */
    public static boolean isExistInLastWindow(Date departureTime, Date requiredTime) {
        // Formatting and parsing strip the time of day so the comparison is by calendar day; the
        // parameters are reassigned to these midnight values.
        String departureDate = formatDate(departureTime);
        departureTime = convertStringToDate(departureDate, "MM/dd/yyyy");

        String requiredDate = formatDate(requiredTime);
        requiredTime = convertStringToDate(requiredDate, "MM/dd/yyyy");

        int daysDiff = daysBetween(requiredTime.getTime(), departureTime.getTime());

        // True when the required day is at most 9 days after departure, or on or before it.
        if (daysDiff <= BUFFER_NEXT_WINDOW) {
            return true;
        } else {
            return false;
        }
    }

    public static int daysBetween(long d1, long d2) {
        // One day is 86,400,000 ms, which fits in an int. The long division truncates toward zero,
        // so 36 hours gives 1 and -36 hours gives -1.
        return (int) ((d1 - d2) / (1000 * 60 * 60 * 24));
    }

    /**
     * Returns the days of padding after returnDate, in three cases. It is zero when
     * lastAvailableTime is the span's last day. When lastAvailableTime is under 9 days from the
     * end, it is the days from returnDate to the span end. Otherwise it is 9 minus the days from
     * lastAvailableTime to returnDate. Example: far from the end, with returnDate 3 days after
     * lastAvailableTime, the result is 6.
     */
    public static int getNumberOfDaysToAdd(Date lastAvailableTime, Date returnDate) {
        int daysToAdd = 0;
        if (isLastDateInCalender(lastAvailableTime)) {
            daysToAdd = 0;
        } else if (daysBetween(getLastDateCalendar().getTimeInMillis(), lastAvailableTime.getTime()) < BUFFER_NEXT_WINDOW) {
            int numberOfDays = daysBetween(getLastDateCalendar().getTimeInMillis(), returnDate.getTime());
            daysToAdd = numberOfDays;
        } else {
            int daysDiff = daysBetween(returnDate.getTime(), lastAvailableTime.getTime());
            daysToAdd = BUFFER_NEXT_WINDOW - daysDiff;
        }

        return daysToAdd;
    }

    /**
     * Zero when departureTime falls on today. Otherwise both gaps are measured back from
     * firstAvailableTime. If firstAvailableTime is within 9 days of today, the result is departure
     * minus today plus 1; otherwise it is 9 minus the gap from departure to firstAvailableTime.
     * Example: firstAvailableTime 5 days ahead and departure 2 days ahead give 5 - 3 + 1 = 3.
     */
    public static int getPreviousNumberOfDaysToAdd(Date firstAvailableTime, Date departureTime) {
        int previousDaysToAdd = 0;
        if (isCurrentDate(getCalendar(departureTime))) {
            previousDaysToAdd = 0;
        } else {
            int currentDaysDiff = daysBetween(firstAvailableTime.getTime(), getCurrentDateCalender().getTimeInMillis());
            int departureDateDiff = daysBetween(firstAvailableTime.getTime(), departureTime.getTime());

            if (currentDaysDiff <= BUFFER_PREVIOUS_WINDOW) {
                previousDaysToAdd = currentDaysDiff - departureDateDiff + 1;
            } else {
                previousDaysToAdd = BUFFER_PREVIOUS_WINDOW - departureDateDiff;
            }
        }
        return previousDaysToAdd;
    }

    /**
     * True only for positions 0 and 1; -1 and every other value give false.
     */
    public static boolean isExistInPreviousWindow(int position) {

        if (position != -1) {

            if (position == 0 || position == 1) {
                return true;

            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Counts the days from departureDate through the span's last day, both ends included, capped
     * at CURRENT_WINDOW; the result is zero when departureDate is the last day. Example: 5 days
     * before the end gives 6, and 40 days before gives 20.
     */
    public static int getCurrentWindowSize(Date departureDate) {
        int daysBetween = 0;
        if (isLastDateInCalender(departureDate)) {
            daysBetween = 0;
        } else {
            daysBetween = daysBetween(getLastDateCalendar().getTimeInMillis(), departureDate.getTime());
            if (daysBetween < CURRENT_WINDOW) {
                daysBetween++;
            } else {
                daysBetween = CURRENT_WINDOW;
            }
        }
        return daysBetween;
    }

    public static Calendar addDaysToCalendar(long timeInMiliSec, int days) {
        Calendar cal = Calendar.getInstance();   // creates calendar
        cal.setTimeInMillis(timeInMiliSec);               // sets calendar time/date
        // Clears hour, minute and second before adding, so the result sits at the start of the day
        // plus the given days; milliseconds are left as they were. Calendar.add rolls over month
        // and year ends.
        cal.set(Calendar.HOUR_OF_DAY, 00);
        cal.set(Calendar.MINUTE, 00);
        cal.set(Calendar.SECOND, 00);
        cal.add(Calendar.DATE, days);               // adds the given days

        return cal;
    }

    public static boolean isCurrentDate(Calendar singleSelectedDate) {
        Calendar currentCalendar = getCurrentDateCalender();
        boolean isCurrentDate = false;
        currentCalendar.set(Calendar.HOUR_OF_DAY, 00);
        currentCalendar.set(Calendar.MINUTE, 00);
        currentCalendar.set(Calendar.SECOND, 00);

        // Only day, month and year are compared, so the time fields set above have no effect on
        // the result.
        if (singleSelectedDate.get(Calendar.DAY_OF_MONTH) == currentCalendar.get(Calendar.DAY_OF_MONTH) && singleSelectedDate.get(Calendar.MONTH) == currentCalendar.get(Calendar.MONTH) && singleSelectedDate.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)) {
            isCurrentDate = true;
        }
        return isCurrentDate;
    }

    public static Calendar getCurrentDateCalender() {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        // Copies today's year, month and date into cal1, then zeroes every time field including
        // milliseconds, giving exact local midnight.
        cal1.set(cal2.get(Calendar.YEAR), cal2.get(Calendar.MONTH), cal2.get(Calendar.DATE));
        cal1.set(Calendar.HOUR_OF_DAY, 00);
        cal1.set(Calendar.MINUTE, 00);
        cal1.set(Calendar.SECOND, 00);
        cal1.set(Calendar.MILLISECOND, 0);

        return cal1;
    }

    public static Calendar getDapartureDateCalender(String depatureDate) {
        Calendar cal = Calendar.getInstance();
        // The string must parse as MM/dd/yyyy; convertStringToDate returns null otherwise.
        Date date = convertStringToDate(depatureDate, "MM/dd/yyyy");
        cal.setTimeInMillis(date.getTime());
        cal.set(Calendar.HOUR_OF_DAY, 00);
        cal.set(Calendar.MINUTE, 00);
        cal.set(Calendar.SECOND, 00);

        return cal;
    }

    public static Calendar getLastDateCalendar() {
        Calendar calendar = getCurrentDateCalender();
        calendar.set(Calendar.HOUR_OF_DAY, 00);
        calendar.set(Calendar.MINUTE, 00);
        calendar.set(Calendar.SECOND, 00);

        // Today at midnight plus 364 days, the last day of the 365-day span.
        calendar.add(Calendar.DATE, DAYS_OF_YEAR - 1);
        return calendar;
    }

    public static Calendar getPreviousDate(long calendar, int calendarWindowSize) {

        // Subtracts whole 24-hour days in milliseconds; 24L keeps the product long.
        Date myDate = new Date(calendar - calendarWindowSize * 24L * 60 * 60 * 1000);
        Calendar cal = Calendar.getInstance();
        cal.setTime(myDate);
        return cal;

    }

    public static boolean isEqualDates(long dateTime, long lastAvailableTime) {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(dateTime);
        Calendar lastAvailableTimeDate = Calendar.getInstance();
        lastAvailableTimeDate.setTimeInMillis(lastAvailableTime);
        // Compares the calendar day in the default time zone, ignoring the time of day.
        return ((selectedDate.get(Calendar.YEAR) == lastAvailableTimeDate.get(Calendar.YEAR)) && (selectedDate.get(Calendar.MONTH) == lastAvailableTimeDate.get(Calendar.MONTH)) && (selectedDate.get(Calendar.DATE) == lastAvailableTimeDate.get(Calendar.DATE)));
    }

    public static Calendar getCalendar(Date lastAvailableDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(lastAvailableDate.getTime());
        // Hour, minute and second are cleared, but milliseconds are kept from the input.
        calendar.set(Calendar.HOUR_OF_DAY, 00);
        calendar.set(Calendar.MINUTE, 00);
        calendar.set(Calendar.SECOND, 00);

        return calendar;
    }

    public static Calendar getCalendar(long timeInMiliSec) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMiliSec);
        calendar.set(Calendar.HOUR_OF_DAY, 00);
        calendar.set(Calendar.MINUTE, 00);
        calendar.set(Calendar.SECOND, 00);

        return calendar;
    }

    public static boolean isLastDateInCalender(Date date) {
        // The local variable named Calendar hides the class name, so Calendar.DATE and the other
        // constants below are static fields read through this variable, with unchanged values. The
        // result is true when date falls on today plus 364 days.
        Calendar Calendar = getCurrentDateCalender();
        Calendar dateCalendar = getCalendar(date);
        Calendar.add(Calendar.DATE, DAYS_OF_YEAR - 1);
        return ((Calendar.get(Calendar.YEAR)) == (dateCalendar.get(Calendar.YEAR)) && (Calendar.get(Calendar.MONTH) == dateCalendar.get(Calendar.MONTH)) && (Calendar.get(Calendar.DATE) == dateCalendar.get(Calendar.DATE)));

    }

    public static Calendar getStartDate(long endDate, int calendarWindowSize) {
        int daysDiff;
        Date date = new Date();
        date.setTime(endDate);
        String dateString = formatDate(date);
        // Counts the days from today to endDate. When that is within the window size, including
        // any past date, the window starts today; otherwise it starts calendarWindowSize days
        // before endDate's midnight. Example: endDate 30 days ahead with size 20 starts 10 days
        // from today.
        daysDiff = dateDiffInDays(dateString);
        Calendar calendar = Calendar.getInstance();
        if (daysDiff <= calendarWindowSize) {
            calendar = getCurrentDateCalender();
        } else {
            calendar = getDapartureDateCalender(dateString);
            calendar = getPreviousDate(calendar.getTimeInMillis(), calendarWindowSize);
        }
        return calendar;
    }

    /**
     * Same rule, with endDate given as an MM/dd/yyyy string.
     */
    public static Calendar getStartDate(String dateString, int calendarWindowSize) {
        int daysDiff;
        daysDiff = dateDiffInDays(dateString);
        Calendar calendar = Calendar.getInstance();
        if (daysDiff <= calendarWindowSize) {
            calendar = getCurrentDateCalender();
        } else {
            calendar = getDapartureDateCalender(dateString);
            calendar = getPreviousDate(calendar.getTimeInMillis(), calendarWindowSize);
        }
        return calendar;
    }

    public static String getDayOfWeek(Calendar cal) {
        // Maps DAY_OF_WEEK to a fixed English three-letter label regardless of locale.
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                return "Mon";
            case Calendar.TUESDAY:
                return "Tue";
            case Calendar.WEDNESDAY:
                return "Wed";
            case Calendar.THURSDAY:
                return "Thu";
            case Calendar.FRIDAY:
                return "Fri";
            case Calendar.SATURDAY:
                return "Sat";
            case Calendar.SUNDAY:
                return "Sun";
            default:
                throw new IllegalArgumentException("unknown day_of_week argument " + cal.get(Calendar.DAY_OF_WEEK));
        }
    }
}
