/*
 * Turns epoch-millisecond timestamps into display strings and picks a status color for a
 * RecentBooking. Each formatter builds a new SimpleDateFormat on every call, so no formatter
 * instance is shared between calls. formatDayMonth, formatWithPattern and formatDayWeekMonth
 * render in the device's default time zone, while the others pin Asia/Kolkata, so one instant can
 * show a different day or time depending on which method renders it.
 */
package booking.view;

import android.content.Context;
import android.graphics.Color;

import com.zalritro.base.R;
import com.zalritro.wearappcommon.domain.RecentBooking;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class DateTimeUtils {
    /**
     * getStatusColor compares these strings case-insensitively, so upcoming or UPCOMING also
     * match.
     */
    public static final String UPCOMING_STATUS = "UpComing";
    public static final String CANCELLED_STATUS = "Cancelled";
    public static final String COMPLETED_STATUS = "Completed";

    public static String formatDayMonth(long mills) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM");
        Calendar calendar = Calendar.getInstance();
        // The Calendar only carries the instant to getTime(); the formatter's zone and the default
        // locale alone decide the text, such as the month abbreviation.
        calendar.setTimeInMillis(mills);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * formatterPattern goes straight to SimpleDateFormat, which throws IllegalArgumentException
     * for an invalid pattern.
     */
    public static String formatWithPattern(long mills, String formatterPattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mills);
        return new SimpleDateFormat(formatterPattern).format(calendar.getTime());
    }

    public static String formatDayOfMonthIst(long mills) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mills);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        return simpleDateFormat.format(calendar.getTime());
    }

    public static String formatDayWeekMonth(long mills) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE dd MMM");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mills);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Truncates each unit and drops seconds: 90061000 ms gives 90061 s, 1501 min, 25 h and 1 day,
     * so "1d:1h:1m". Negative input keeps Java's signed remainders, so -60000 gives "0d:0h:-1m".
     */
    public static String formatDuration(long milliseconds) {
        long seconds = milliseconds / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        long days = hours / 24;
        return days + "d:" + hours % 24 + "h:" + minutes % 60 + "m";
    }

    public static String formatDayMonthYearIst(long mills) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE dd MMM yyyy");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mills);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        return simpleDateFormat.format(calendar.getTime());
    }

    public static String formatTimeAmPmUpper(long mills) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a dd MMM");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mills);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        // The replace forces upper case for locales whose AM/PM marker comes out lower case; it
        // runs over the whole string, day and month included.
        return simpleDateFormat.format(calendar.getTime()).replace("am", "AM")
                .replace("pm", "PM");
    }

    public static String formatDateShortYear(long mills) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yy");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mills);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        return simpleDateFormat.format(calendar.getTime());
    }

    public static String formatMonthName(long mills) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mills);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Cancelled and Completed both give Color.RED, UpComing gives the green_upcoming resource, and
     * any other status gives Color.GREEN; a null status throws NullPointerException at the first
     * equalsIgnoreCase.
     */
    public static int getStatusColor(RecentBooking booking, Context context) {
        if (booking.getStatus().equalsIgnoreCase(CANCELLED_STATUS)) {
            return Color.RED;
        } else if (booking.getStatus().equalsIgnoreCase(UPCOMING_STATUS)) {
            return context.getResources().getColor(R.color.green_upcoming);
        } else if (booking.getStatus().equalsIgnoreCase(COMPLETED_STATUS)) {
            return Color.RED;
        }
        return Color.GREEN;
    }

    /**
     * Subtracts the second argument from the first, divides by 86400000 ms per day and rounds up:
     * a 1.5-day gap gives 2, and -1.5 days gives -1.
     */
    public static int daysBetween(long checkInMills, long checkOutMills) {
        float mills = checkInMills - checkOutMills;
        float checkInTimeInDays = mills / (1000 * 60 * 60 * 24);
        return (int) Math.ceil(checkInTimeInDays);
    }

    public static String formatTime24Hour(long mills) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        Calendar calendar = Calendar.getInstance();
        // Setting the zone before the Calendar is filled makes no difference, because the Calendar
        // only supplies the instant.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        calendar.setTimeInMillis(mills);
        return simpleDateFormat.format(calendar.getTime());
    }

    public static String formatTime12HourUpper(long mills) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a");
        Calendar calendar = Calendar.getInstance();
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        calendar.setTimeInMillis(mills);
        return simpleDateFormat.format(calendar.getTime()).replace("am", "AM")
                .replace("pm", "PM");
    }

    /**
     * Works like formatTime12HourUpper but forces the marker to lower case, giving for example
     * 09:05 pm.
     */
    public static String formatTime12HourLower(long mills) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a");
        Calendar calendar = Calendar.getInstance();
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        calendar.setTimeInMillis(mills);
        return simpleDateFormat.format(calendar.getTime()).replace("AM", "am")
                .replace("PM", "pm");
    }
}
