/*
 * Each bind method takes one product's row holder and a RecentBooking. It fills the row's day and
 * month first, then the product's fields, and always ends with bindStatus. Dates are epoch
 * milliseconds, formatted in India time with English month and day names. Any value that is
 * missing, null, empty or a non-positive time leaves its view blank rather than failing.
 * buildSummary reuses the same format, first and join helpers to make the row's spoken text. The
 * class keeps no state, so the methods may be called in any order.
 */
package app.flight.booking;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import booking.view.BookingViewHolderFactory;

import com.zalritro.wearappcommon.domain.RecentBooking;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Fills the home screen's recent-booking rows (one row layout per product) from a RecentBooking.
 * The mode is the home screen's: 1 when the trips came from the server, 2 while only the copies
 * kept on the device are shown; a kept copy's status may be out of date, so it is not shown then.
 */
public final class FlightBookingHelper {

    /** The trips came from the server; their status is current. */
    public static final int MODE_SERVER = 1;

    private FlightBookingHelper() {
    }

    /**
     * The airline and flight number are joined with a space, skipping whichever is missing, e.g.
     * "AI" and "101" give "AI 101", while "AI" and null give "AI".
     */
    public static void bindSummaryRow(BookingViewHolderFactory.FlightViewHolder holder, RecentBooking booking, int mode, Context context) {
        bindDate(holder.getDateText(), holder.getMonthText(), booking.getStartDate());
        setText(holder.getAirplaneCompanyText(), join(" ", booking.getAirlineName(), booking.getFlightNumber()));
        setText(holder.getDepartCityCode(), booking.getOriginCode());
        setText(holder.getDepartCityName(), booking.getOriginCity());
        setText(holder.getArrivalCityCode(), booking.getDestinationCode());
        setText(holder.getArriveCityName(), booking.getDestinationCity());
        setText(holder.getDepartTimeText(), format("HH:mm", booking.getStartDate()));
        setText(holder.getDepartDateText(), format("EEE, dd MMM", booking.getStartDate()));
        setText(holder.getArriveTimeText(), format("HH:mm", booking.getEndDate()));
        setText(holder.getArriveDateText(), format("EEE, dd MMM", booking.getEndDate()));
        setText(holder.getPnrNumber(), booking.getPnr());
        bindStatus(holder.getStatusText(), booking, mode);
    }

    public static void bindHotelRow(BookingViewHolderFactory.HotelViewHolder holder, RecentBooking booking, int mode, Context context) {
        bindDate(holder.getDateText(), holder.getMonthText(), booking.getStartDate());
        setText(holder.getNameText(), booking.getName());
        setText(holder.getCheckInTimeText(), format("EEE, dd MMM", booking.getStartDate()));
        setText(holder.getCheckOutTimeText(), format("EEE, dd MMM", booking.getEndDate()));
        Integer rooms = booking.getNumberOfRooms();
        // A null count blanks the view; 1 gives "1 Room", 3 gives "3 Rooms" and 0 gives "0 Rooms".
        setText(holder.getRoomsCountText(), rooms == null ? null : rooms + (rooms == 1 ? " Room" : " Rooms"));
        // Blank unless both dates are set and checkout comes after check-in; see nights.
        setText(holder.getNightsCountText(), nights(booking));
        setText(holder.getRefNumberText(), booking.getReferenceNo());
        bindStatus(holder.getStatusText(), booking, mode);
    }

    public static void bindCompactRow(BookingViewHolderFactory.ActivityViewHolder holder, RecentBooking booking, int mode, Context context) {
        bindDate(holder.getDateText(), holder.getMonthText(), booking.getStartDate());
        setText(holder.getNameText(), booking.getName());
        setText(holder.getActivityTime(), format("HH:mm", booking.getStartDate()));
        // The stay duration is shown as the booking gives it, unformatted.
        setText(holder.getDurationValue(), booking.getStayDuration());
        setText(holder.getRefNumber(), booking.getReferenceNo());
        bindStatus(holder.getStatusText(), booking, mode);
    }

    public static void bindDetailRow(BookingViewHolderFactory.TrainViewHolder holder, RecentBooking booking, int mode, Context context) {
        bindDate(holder.getDateText(), holder.getMonthText(), booking.getStartDate());
        // The train number goes before the name, and either one may be absent.
        setText(holder.getNameText(), join(" ", booking.getTrainNo(), booking.getName()));
        setText(holder.getDepartCityText(), booking.getOriginCity());
        setText(holder.getArriveCityText(), booking.getDestinationCity());
        setText(holder.getDepartTimeText(), format("HH:mm", booking.getStartDate()));
        setText(holder.getDepartDateText(), format("EEE, dd MMM", booking.getStartDate()));
        setText(holder.getArriveTimeText(), format("HH:mm", booking.getEndDate()));
        setText(holder.getArriveDateText(), format("EEE, dd MMM", booking.getEndDate()));
        setText(holder.getSpareText(), booking.getTravelClass());
        setText(holder.getRefNumberText(), booking.getPnr());
        bindStatus(holder.getStatusText(), booking, mode);
    }

    public static void bindHomestayRow(BookingViewHolderFactory.BusViewHolder holder, RecentBooking booking, int mode, Context context) {
        bindDate(holder.getDateText(), holder.getMonthText(), booking.getStartDate());
        setText(holder.getNameText(), booking.getName());
        setText(holder.getDepartCityName(), booking.getOriginCity());
        setText(holder.getArriveCityName(), booking.getDestinationCity());
        setText(holder.getDepartTimeText(), format("HH:mm", booking.getStartDate()));
        setText(holder.getDepartDateText(), format("EEE, dd MMM", booking.getStartDate()));
        setText(holder.getArriveTimeText(), format("HH:mm", booking.getEndDate()));
        setText(holder.getArriveDateText(), format("EEE, dd MMM", booking.getEndDate()));
        setText(holder.getPnrNumber(), booking.getPnr());
        bindStatus(holder.getStatusText(), booking, mode);
    }

    /**
     * What a screen reader says for a row: product, where, when and status, e.g.
     * "flight DEL to BOM on Mon, 14 Dec, Upcoming".
     */
    public static String buildSummary(RecentBooking booking, Context context) {
        String what = booking.getProductType() == null ? "" : booking.getProductType();
        String where;
        // A booking with an origin reads as a route, and at each end the code wins over the city.
        // Without an origin it falls back to the booking's name, then its city.
        if (!TextUtils.isEmpty(booking.getOriginCity()) || !TextUtils.isEmpty(booking.getOriginCode())) {
            where = first(booking.getOriginCode(), booking.getOriginCity()) + " to "
                    + first(booking.getDestinationCode(), booking.getDestinationCity());
        } else {
            where = first(booking.getName(), booking.getCity());
        }
        // A start time of zero or less drops the "on ..." part, and the status is added after a
        // comma only when it is non-empty.
        return join(" ", what, where, booking.getStartDate() > 0 ? "on " + format("EEE, dd MMM", booking.getStartDate()) : null)
                + (TextUtils.isEmpty(booking.getStatus()) ? "" : ", " + booking.getStatus());
    }

    private static void bindStatus(TextView statusText, RecentBooking booking, int mode) {
        if (statusText == null) return;
        // A server-mode row with no status text hides the view just as a device-kept copy does.
        // INVISIBLE, not GONE, keeps the view's space so the row's layout does not shift.
        if (mode == MODE_SERVER && !TextUtils.isEmpty(booking.getStatus())) {
            statusText.setText(booking.getStatus());
            statusText.setVisibility(View.VISIBLE);
        } else {
            statusText.setVisibility(View.INVISIBLE);
        }
    }

    private static void bindDate(TextView day, TextView month, long when) {
        // For example, a start time falling on 14 December in India time gives "14" and "Dec".
        setText(day, format("dd", when));
        setText(month, format("MMM", when));
    }

    private static String nights(RecentBooking booking) {
        // Returns null when there is no start time, or when the end is not after the start.
        if (booking.getStartDate() <= 0 || booking.getEndDate() <= booking.getStartDate()) return null;
        // The time between the dates is divided into whole days and rounded, so a DST shift or a
        // few hours of difference still counts as nights. For example, 36 hours gives 1.5, which
        // rounds to 2 and reads "2 Nights"; 25 hours gives "1 Night".
        long n = Math.round((booking.getEndDate() - booking.getStartDate()) / 86_400_000d);
        return n + (n == 1 ? " Night" : " Nights");
    }

    /** India time, as the trip page reads the same booking (DateTimeUtils). */
    private static String format(String pattern, long when) {
        // A new formatter on every call, so no SimpleDateFormat instance is ever shared between
        // threads.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        // A non-positive time gives null, which setText shows as empty text.
        return when <= 0 ? null : format.format(new Date(when));
    }

    private static void setText(TextView view, String text) {
        // A holder without this view is skipped. Null text becomes "", so a missing value clears
        // the view's earlier text rather than leaving it in place.
        if (view != null) view.setText(text == null ? "" : text);
    }

    private static String first(String a, String b) {
        // Returns a if it is non-empty, otherwise b, with null treated as "".
        return TextUtils.isEmpty(a) ? (b == null ? "" : b) : a;
    }

    private static String join(String sep, String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            // Null and empty parts are dropped, and the separator goes only between kept parts,
            // e.g. join(" ", "flight", "", "on Mon") gives "flight on Mon".
            if (TextUtils.isEmpty(p)) continue;
            if (sb.length() > 0) sb.append(sep);
            sb.append(p);
        }
        return sb.toString();
    }
}
