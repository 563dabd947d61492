/*
 * Static helpers behind the flight status screens: they turn a FlightStatus and its
 * FlightStatsResponseContainer into display text, colour and icon resources, and share text, and
 * they keep a short search history as JSON in shared preferences. Most status helpers first call
 * getEffectiveDelay, which maps the status code (S, A, L, D, C, NO, U) to a delay in minutes, and
 * then branch on the code and the sign of that delay. Times come from the getSuitable*Time
 * methods, which pick the best available local time string, and are parsed with the pattern
 * yyyy-MM-dd'T'HH:mm:ss.SSS. addToFlightStatsHistory writes the one stored history list and
 * getFlightStatsHistory reads and filters it.
 */
package com.zalritro.flightstatus.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalritro.appcommons.domains.flightstats.Airline_;
import com.zalritro.appcommons.domains.flightstats.Airport_;
import com.zalritro.appcommons.domains.flightstats.Delays;
import com.zalritro.appcommons.domains.flightstats.FlightStatsHistoryItem;
import com.zalritro.appcommons.domains.flightstats.FlightStatsResponseContainer;
import com.zalritro.appcommons.domains.flightstats.FlightStatus;
import com.zalritro.appcommons.domains.flightstats.OperationalTimes;
import com.zalritro.flightstatus.R;
import com.zalritro.flightstatus.activity.StatusResultActivity;

import app.logging.DebugLog;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;

public class FlightStatusUtils {

    public static void addToFlightStatsHistory(Context context, FlightStatsHistoryItem item) {
        Gson gson = new Gson();
        String flightStatsJSON = StatusSharedPrefUtils.getFlightStatsPreferences(context);

        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // FlightStatsHistoryItem objects instead of generic maps.
        Type listType = new TypeToken<List<FlightStatsHistoryItem>>() {

        }.getType();
        ArrayList<FlightStatsHistoryItem> flightStatsHistory = gson.fromJson(flightStatsJSON,
                listType);

        // A null result from Gson, as for absent stored JSON, starts a fresh list.
        if (flightStatsHistory == null) {
            flightStatsHistory = new ArrayList<>();
        } else {

            // Removes every earlier entry with the same flight number and local departure date, so
            // a repeated search moves to the top instead of appearing twice. The iterator's own
            // remove is used so the list can change while it is walked. Stored items need a
            // non-null flight number and departure date here.
            ListIterator<FlightStatsHistoryItem> listIterator = flightStatsHistory.listIterator();
            while (listIterator.hasNext()) {
                FlightStatsHistoryItem currentItem = listIterator.next();
                if (currentItem.getFlightNumber().equals(item.getFlightNumber())
                        && currentItem
                        .getDepartureDate().getDateLocal().equals(item.getDepartureDate().getDateLocal())) {
                    listIterator.remove();
                }
            }
        }

        // The newest item goes to index 0, keeping the list most-recent-first.
        flightStatsHistory.add(0, item);

        // Trim it to HISTORY_ITEMS_MAX only.
        if (flightStatsHistory.size() > FlightStatusConstants.HISTORY_ITEMS_MAX) {
            // Example: 5 stored items plus a new distinct one make 6; subList(5, 6).clear() drops
            // the oldest, leaving 5. Clearing the subList view changes the backing list.
            flightStatsHistory.subList(FlightStatusConstants.HISTORY_ITEMS_MAX, flightStatsHistory.size())
                    .clear();
        }
        // The whole list is written back, replacing the stored JSON.
        StatusSharedPrefUtils.setFlightStatsPreferences(context, gson.toJson(flightStatsHistory));
    }

    public static String formatMinutesToHrMin(long minutes) {
        // Strictly greater than 60, so 60 gives "60 mins", 61 gives "1 hours 1 mins" and 125 gives
        // "2 hours 5 mins".
        if (minutes > 60) {
            long hr = minutes / 60;
            long min = minutes % 60;
            return hr + " hours " + min + " mins";
        }
        return minutes + " mins";
    }

    public static long formatTimeToLong(String incomingTimeFormat, String timeString) {
        // A new formatter on each call, using the device's default locale and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(incomingTimeFormat);
        Calendar calendar = Calendar.getInstance();
        Date date = null;
        try {
            date = simpleDateFormat.parse(timeString);
            calendar.setTime(date);
        } catch (ParseException e) {
            DebugLog.error(e.getMessage());
        }

        // If parsing fails, the calendar still holds the moment of the call, so the current time
        // in milliseconds is returned.
        return calendar.getTimeInMillis();
    }

    /**
     * Linear search of the response appendix's airlines. Codes match case-insensitively, the first
     * match wins, and "-" is returned when none match. The response and appendix must be non-null.
     */
    public static String getAirlineNameFromFsCode(FlightStatsResponseContainer data, String fsCode) {
        for (Airline_ airline : data.getResponse().getAppendix().getAirlines()) {
            if (fsCode.equalsIgnoreCase(airline.getFs())) {
                return airline.getName();
            }
        }
        return FlightStatusConstants.NOT_AVAILABLE;
    }

    /**
     * Same airport search as the city and country lookups below, returning the airport name.
     */
    public static String getAirportFromFsCode(FlightStatsResponseContainer data, String fsCode) {
        for (Airport_ airport : data.getResponse().getAppendix().getAirports()) {
            if (fsCode.equalsIgnoreCase(airport.getFs())) {
                return airport.getName();
            }
        }
        return FlightStatusConstants.NOT_AVAILABLE;
    }

    /**
     * Returns the city of the first airport whose code matches case-insensitively, or "-".
     */
    public static String getCityFromFsCode(FlightStatsResponseContainer data, String fsCode) {
        for (Airport_ airport : data.getResponse().getAppendix().getAirports()) {
            if (fsCode.equalsIgnoreCase(airport.getFs())) {
                return airport.getCity();
            }
        }
        return FlightStatusConstants.NOT_AVAILABLE;
    }

    /**
     * Returns a colour resource id. S, A, L and D share one mapping: a negative delay gives
     * app_primary_dark, a positive one yellow and zero green. C always gives app_primary_dark, and
     * NO, U and any other code give text_black_heading.
     */
    public static int getColorByStatus(String status, Delays delays) {
        // For NO, U and unknown codes this is -1, but those codes never reach the delay branches
        // below.
        Integer delayInMinutes = getEffectiveDelay(status, delays);
        if (status.equalsIgnoreCase("S")) {
            // SCHEDULED
            if (delayInMinutes < 0) {
                // early
                return R.color.app_primary_dark;
            } else if (delayInMinutes > 0) {
                // yellow
                return R.color.yellow;
            } else {
                return R.color.green;
            }
        } else if (status.equalsIgnoreCase("A")) {
            // IN AIR
            if (delayInMinutes < 0) {
                // early
                return R.color.app_primary_dark;
            } else if (delayInMinutes > 0) {
                // yellow
                return R.color.yellow;
            } else {
                return R.color.green;
            }
        } else if (status.equalsIgnoreCase("L")) {
            // LANDED
            if (delayInMinutes < 0) {
                // early
                return R.color.app_primary_dark;
            } else if (delayInMinutes > 0) {
                // yellow
                return R.color.yellow;
            } else {
                return R.color.green;
            }
        } else if (status.equalsIgnoreCase("D")) {
            // DIVERTED
            if (delayInMinutes < 0) {
                // early
                return R.color.app_primary_dark;
            } else if (delayInMinutes > 0) {
                // yellow
                return R.color.yellow;
            } else {
                return R.color.green;
            }
        } else if (status.equalsIgnoreCase("C")) {
            // Cancelled
            return R.color.app_primary_dark;
        } else if (status.equalsIgnoreCase("NO")) {
            // Not Operational
            return R.color.text_black_heading;
        } else if (status.equalsIgnoreCase("U")) {
            // Unknown
            return R.color.text_black_heading;
        }
        // Unknown
        return R.color.text_black_heading;
    }

    /**
     * Returns the country name of the first airport whose code matches case-insensitively, or "-".
     */
    public static String getCountryFromFsCode(FlightStatsResponseContainer data, String fsCode) {
        for (Airport_ airport : data.getResponse().getAppendix().getAirports()) {
            if (fsCode.equalsIgnoreCase(airport.getFs())) {
                return airport.getCountryName();
            }
        }
        return FlightStatusConstants.NOT_AVAILABLE;
    }

    public static Integer getEffectiveDelay(String status, Delays delays) {
        // A null Delays object, or a null field inside it, counts as zero minutes.
        Integer delayInMinutes = 0;
        Integer departureGateDelayMinutes = 0;
        Integer arrivalGateDelayMinutes = 0;

        if (delays != null && delays.getDepartureGateDelayMinutes() != null) {
            departureGateDelayMinutes = delays.getDepartureGateDelayMinutes();
        }
        if (delays != null && delays.getArrivalGateDelayMinutes() != null) {
            arrivalGateDelayMinutes = delays.getArrivalGateDelayMinutes();
        }

        // S, A, D and C use the departure gate delay, and only L uses the arrival gate delay.
        // Example: L with an arrival delay of 20 and a departure delay of 5 gives 20.
        if (status.equalsIgnoreCase("S")) {
            delayInMinutes = departureGateDelayMinutes;
        } else if (status.equalsIgnoreCase("A")) {
            delayInMinutes = departureGateDelayMinutes;
        } else if (status.equalsIgnoreCase("L")) {
            delayInMinutes = arrivalGateDelayMinutes;
        } else if (status.equalsIgnoreCase("D")) {
            delayInMinutes = departureGateDelayMinutes;
        } else if (status.equalsIgnoreCase("C")) {
            delayInMinutes = departureGateDelayMinutes;
        } else if (status.equalsIgnoreCase("NO")) {
            // -1 marks NO, U and unrecognised codes. The callers here branch on the status first,
            // so for these codes the value is never turned into delay text.
            delayInMinutes = -1;
        } else if (status.equalsIgnoreCase("U")) {
            delayInMinutes = -1;
        } else {
            delayInMinutes = -1;
        }

        return delayInMinutes;

    }

    /**
     * Returns the stored history without entries that departed before midnight two days ago. The
     * pruning applies only to the returned list; the stored JSON is left as it was. Returns null
     * when Gson yields null.
     */
    public static ArrayList<FlightStatsHistoryItem> getFlightStatsHistory(Context context) {
        String jsonHistory = StatusSharedPrefUtils.getFlightStatsPreferences(context);
        Gson gson = new Gson();
        Type listType = new TypeToken<List<FlightStatsHistoryItem>>() {
        }.getType();
        ArrayList<FlightStatsHistoryItem> flightStatsHistory = gson.fromJson(jsonHistory, listType);
        if (flightStatsHistory != null) {

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DATE, -2);
            try {
                // Formatting and then parsing with a date-only pattern drops the time of day.
                // Example: called on the 10th at 15:00, the cutoff is the 8th at 00:00, so an item
                // departing on the 8th is kept and one departing on the 7th is removed.
                Date date = simpleDateFormat.parse(simpleDateFormat.format(cal.getTime()));
                ListIterator<FlightStatsHistoryItem> iterator = flightStatsHistory.listIterator();
                while (iterator.hasNext()) {
                    FlightStatus currentItem = iterator.next();
                    try {
                        // DateFormat.parse reads from the start and ignores trailing text, so a
                        // full local timestamp yields its date part here.
                        Date currentDate = simpleDateFormat.parse(currentItem.getDepartureDate().getDateLocal());
                        if (currentDate.before(date)) {
                            iterator.remove();
                        }
                    } catch (ParseException e) {
                        // An item whose date cannot be parsed is kept.
                        DebugLog.error(e.getMessage());
                    }
                }
            } catch (Exception exception) {
                // Any other exception, such as a null departure date, stops the filtering at that
                // item. Entries already removed stay removed.
                DebugLog.error(exception.getMessage());
            }
        }
        return flightStatsHistory;
    }

    public static String getFormattedInterval(FlightStatus data, String timeString) {

        // Both times are cut to whole minutes before subtracting. Example: a departure at 10:45:30
        // and a current time of 10:00:50 give 45, so the result is "45 mins". If the time string
        // fails to parse, formatTimeToLong returns about now, the difference is 0 and the result
        // is "".
        long expectedDepartureTimeInMillis = formatTimeToLong("yyyy-MM-dd'T'HH:mm:ss.SSS", timeString);
        long currentTimeInMillis = Calendar.getInstance().getTimeInMillis();
        long diffInMins = (expectedDepartureTimeInMillis / (60 * 1000))
                - (currentTimeInMillis / (60 * 1000));
        // Zero or negative, meaning the time has passed, gives an empty string, which
        // getSecondaryStatusLine checks for.
        if (diffInMins > 0) {
            return formatMinutesToHrMin(diffInMins);
        }
        return "";

    }

    /**
     * Reformats a server timestamp; for example, the output format "h:mm a" turns 15:05 into "3:05
     * PM". If parsing fails, the current time is formatted instead.
     */
    public static String getFormattedTimeFromServerTime(String stringTime, String outputFormat) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        Calendar calendar = Calendar.getInstance();
        Date date = null;
        try {
            date = simpleDateFormat.parse(stringTime);
            calendar.setTime(date);
        } catch (ParseException e) {
            DebugLog.error(e.getMessage());
        }

        date = calendar.getTime();
        SimpleDateFormat resultFormat = new SimpleDateFormat(outputFormat);
        return resultFormat.format(date);
    }

    /**
     * Builds the headline status text from the status code and the effective delay.
     */
    public static String getPrimaryStatusLine(FlightStatsResponseContainer statusResultData, FlightStatus item) {

        String status = item.getStatus();

        Integer delayInMinutes = getEffectiveDelay(status, item.getDelays());
        // Used only for the D branch. It gives text such as "City, Country(XYZ)", or "-, -(XYZ)"
        // when the airport is missing from the appendix.
        String destination = getCityFromFsCode(statusResultData, item.getArrivalAirportFsCode()) + ", "
                + getCountryFromFsCode(statusResultData, item.getArrivalAirportFsCode()) + "("
                + item.getArrivalAirportFsCode() + ")";

        // S, A and L report the sign of the delay. Example: S with a departure delay of 75 gives
        // "SCHEDULED : Delayed by 1 hours 15 mins", and -10 gives "SCHEDULED : Departing 10 mins
        // early".
        if (status.equalsIgnoreCase("S")) {
            // SCHEDULED
            if (delayInMinutes > 0) {
                return "SCHEDULED : Delayed by " + formatMinutesToHrMin(delayInMinutes);
            } else if (delayInMinutes < 0) {
                return "SCHEDULED : Departing " + formatMinutesToHrMin(-delayInMinutes) + " early";
            } else {
                return "SCHEDULED : On Time";
            }
        } else if (status.equalsIgnoreCase("A")) {
            // IN AIR
            if (delayInMinutes > 0) {
                return "IN AIR : Delayed by " + formatMinutesToHrMin(delayInMinutes);
            } else if (delayInMinutes < 0) {
                return "IN AIR : Arriving " + formatMinutesToHrMin(-delayInMinutes) + " early";
            } else {
                return "IN AIR : On Time";
            }
        } else if (status.equalsIgnoreCase("L")) {
            // LANDED
            if (delayInMinutes > 0) {
                return "LANDED : Delayed by " + formatMinutesToHrMin(delayInMinutes);
            } else if (delayInMinutes < 0) {
                return "LANDED : " + formatMinutesToHrMin(-delayInMinutes) + " early";
            } else {
                return "LANDED : On Time";
            }
        } else if (status.equalsIgnoreCase("D")) {
            // DIVERTED
            return "Diverted to " + destination;

        } else if (status.equalsIgnoreCase("C")) {
            // Cancelled
            return "CANCELLED";
        } else if (status.equalsIgnoreCase("NO")) {
            // Not Operational
            return "Not Operational";
        } else if (status.equalsIgnoreCase("U")) {
            // Unknown
            return "Unknown";
        }

        // Reached only for codes outside the seven handled above.
        return "Not Known";

    }

    /**
     * Builds the countdown or delay line shown under the primary line.
     */
    public static String getSecondaryStatusLine(FlightStatsResponseContainer statusResultData,
                                                FlightStatus item) {

        String status = item.getStatus();
        Integer delayInMinutes = getEffectiveDelay(status, item.getDelays());

        // Both times are looked up for every status, though only S and A use them.
        String expectedDepartureTime = getSuitableDepartureTime(item);

        String expectedArrivalTime = getSuitableArrivalTime(item);

        // S counts down to departure and A to arrival. Once that time has passed the interval is
        // "", and control falls through to the final return "".
        if (status.equalsIgnoreCase("S")) {
            String arrival = getFormattedInterval(item, expectedDepartureTime);
            if (arrival != null && !arrival.equals("")) {
                return "Departing in " + arrival;
            }
        } else if (status.equalsIgnoreCase("A")) {
            String arrival = getFormattedInterval(item, expectedArrivalTime);
            if (arrival != null && !arrival.equals("")) {
                return "Arriving in " + arrival;
            }
        } else if (status.equalsIgnoreCase("L")) {

            return "";

        } else if (status.equalsIgnoreCase("D")) {
            // DIVERTED
            if (delayInMinutes > 0) {
                return "SCHEDULED : Delayed by " + formatMinutesToHrMin(delayInMinutes);
            } else if (delayInMinutes < 0) {
                return "SCHEDULED : " + formatMinutesToHrMin(-delayInMinutes) + " early";
            } else {
                return "SCHEDULED : On Time";
            }

        }
        return "";

    }

    /**
     * Returns the seek-bar thumb drawable with the same branching as getColorByStatus. For S, A, L
     * and D, a negative delay gives red, a positive one yellow and zero green. C gives red, and
     * NO, U and other codes give green.
     */
    public static int getSeekBarThumb(String status, Delays delays) {
        Integer delayInMinutes = getEffectiveDelay(status, delays);
        if (status.equalsIgnoreCase("S")) {
            // SCHEDULED
            if (delayInMinutes < 0) {
                // early
                return R.drawable.ic_flight_red;
            } else if (delayInMinutes > 0) {
                // yellow
                return R.drawable.ic_flight_yellow;
            } else {
                return R.drawable.ic_flight_green;
            }
        } else if (status.equalsIgnoreCase("A")) {
            // IN AIR
            if (delayInMinutes < 0) {
                // early
                return R.drawable.ic_flight_red;
            } else if (delayInMinutes > 0) {
                // yellow
                return R.drawable.ic_flight_yellow;
            } else {
                return R.drawable.ic_flight_green;
            }
        } else if (status.equalsIgnoreCase("L")) {
            // LANDED
            if (delayInMinutes < 0) {
                // early
                return R.drawable.ic_flight_red;
            } else if (delayInMinutes > 0) {
                // yellow
                return R.drawable.ic_flight_yellow;
            } else {
                return R.drawable.ic_flight_green;
            }
        } else if (status.equalsIgnoreCase("D")) {
            // DIVERTED
            if (delayInMinutes < 0) {
                // early
                return R.drawable.ic_flight_red;
            } else if (delayInMinutes > 0) {
                // yellow
                return R.drawable.ic_flight_yellow;
            } else {
                return R.drawable.ic_flight_green;
            }
        } else if (status.equalsIgnoreCase("C")) {
            // Cancelled
            return R.drawable.ic_flight_red;
        } else if (status.equalsIgnoreCase("NO")) {
            // Not Operational
            return R.drawable.ic_flight_green;
        } else if (status.equalsIgnoreCase("U")) {
            // Unknown
            return R.drawable.ic_flight_green;
        }
        // Unknown
        return R.drawable.ic_flight_green;
    }

    /**
     * Composes the plain-text share sentence for one flight.
     */
    public static String getShareMessage(Context context, FlightStatus value) {
        String message = "";
        String status = value.getStatus();
        String departureAirportId = value.getDepartureAirportFsCode();
        String arrivalAirportId = value.getArrivalAirportFsCode();
        Integer delayInMinutes = getEffectiveDelay(status, value.getDelays());

        // Formatted once up front and used only in the branches for a non-zero delay.
        String delayString = formatMinutesToHrMin(delayInMinutes);
        String expectedDepartureTime = getSuitableDepartureTime(value);

        // Departure and arrival times are shown as "h:mm a"; a "-" placeholder does not parse, so
        // the current time is shown instead.
        String scheduledDepartureTime = getFormattedTimeFromServerTime(expectedDepartureTime, "h:mm a");

        String expectedArrivalTime = getSuitableArrivalTime(value);
        String scheduledArrivalTime = getFormattedTimeFromServerTime(expectedArrivalTime, "h:mm a");

        // Example: carrier code "XY" and flight number "123" give "XY-123".
        String fullFlightCodeName = value.getCarrierFsCode() + "-" + value.getFlightNumber();

        if (status.equalsIgnoreCase("S")) {
            // SCHEDULED
            if (delayInMinutes == 0) {
                message = "Flight " + fullFlightCodeName + " from " + departureAirportId + " to "
                        + arrivalAirportId + " is departing at its scheduled time " + scheduledDepartureTime
                        + ".";
            } else {
                message = "Flight " + fullFlightCodeName + " from " + departureAirportId + " to "
                        + arrivalAirportId + " is departing at " + scheduledDepartureTime + " running "
                        + delayString + " late from its scheduled time.";
            }
        } else if (status.equalsIgnoreCase("A")) {
            // IN AIR
            if (delayInMinutes == 0) {
                message = "Flight " + fullFlightCodeName + " from " + departureAirportId + " to "
                        + arrivalAirportId + " is in air arriving at its scheduled time " + scheduledArrivalTime
                        + ".";
            } else {
                message = "Flight " + fullFlightCodeName + " from " + departureAirportId + " to "
                        + arrivalAirportId + " is in air and arriving at " + scheduledArrivalTime + " running "
                        + delayString + " late from its scheduled time.";
            }
        } else if (status.equalsIgnoreCase("L")) {
            // LANDED
            if (delayInMinutes == 0) {
                message = "Flight " + fullFlightCodeName + " from " + departureAirportId + " to "
                        + arrivalAirportId + " has landed at its scheduled time " + scheduledArrivalTime
                        + ".";
            } else {
                message = "Flight " + fullFlightCodeName + " from " + departureAirportId + " to "
                        + arrivalAirportId + " has landed at " + scheduledArrivalTime + " running "
                        + delayString + " late from its scheduled time.";
            }

        } else if (status.equalsIgnoreCase("D")) {
            // DIVERTED
            if (delayInMinutes == 0) {
                // The diverted wording uses the arrival airport code and the departure time.
                message = "Flight " + fullFlightCodeName + " from " + departureAirportId + " to "
                        + arrivalAirportId + " is diverted to " + arrivalAirportId + " at its scheduled time "
                        + scheduledDepartureTime + ".";
            } else {
                message = "Flight " + fullFlightCodeName + " from " + departureAirportId + " to "
                        + arrivalAirportId + " is diverted to " + arrivalAirportId + " at " + scheduledDepartureTime
                        + " running " + delayString + " late from its scheduled time.";
            }

        } else if (status.equalsIgnoreCase("C")) {
            // Cancelled
            message = "Flight " + fullFlightCodeName + " from " + departureAirportId + " to " + arrivalAirportId
                    + " has been cancelled.";

        } else if (status.equalsIgnoreCase("NO")) {
            // Not Operational
        } else if (status.equalsIgnoreCase("U")) {
            // Unknown

        }

        // Appended for every status, so NO, U and other codes produce only this line.
        message += "\nTrack flights with Voyago at https://voyagio.example/track.";
        return message;

    }

    /**
     * Precedence is actual, then estimated, then scheduled gate arrival, then published arrival,
     * and "-" when none is set. operationalTimes must be non-null.
     */
    public static String getSuitableArrivalTime(FlightStatus item) {

        String expectedArrivalTime = FlightStatusConstants.NOT_AVAILABLE;
        OperationalTimes operationalTimes = item.getOperationalTimes();
        if (operationalTimes.getActualGateArrival() != null) {
            expectedArrivalTime = operationalTimes.getActualGateArrival().getDateLocal();
        } else if (operationalTimes.getEstimatedGateArrival() != null) {
            expectedArrivalTime = operationalTimes.getEstimatedGateArrival().getDateLocal();
        } else if (operationalTimes.getScheduledGateArrival() != null) {
            expectedArrivalTime = operationalTimes.getScheduledGateArrival().getDateLocal();
        } else if (operationalTimes.getPublishedArrival() != null) {
            expectedArrivalTime = operationalTimes.getPublishedArrival().getDateLocal();
        }
        return expectedArrivalTime;

    }

    public static String getSuitableArrivalTimeLabel(FlightStatus item) {
        // Follows the same precedence as getSuitableArrivalTime, so the label matches the chosen
        // time. The published label is also the fallback when no time exists.
        String actualLabel = FlightStatusConstants.LABEL_PUBLISHED_TIME;
        OperationalTimes operationalTimes = item.getOperationalTimes();
        if (operationalTimes.getActualGateArrival() != null) {
            actualLabel = FlightStatusConstants.LABEL_LANDED_AT;
        } else if (operationalTimes.getEstimatedGateArrival() != null) {
            actualLabel = FlightStatusConstants.LABEL_ESTIMATED_TIME;
        } else if (operationalTimes.getScheduledGateArrival() != null) {
            actualLabel = FlightStatusConstants.LABEL_SCHEDULED_TIME;
        } else if (operationalTimes.getPublishedArrival() != null) {
            actualLabel = FlightStatusConstants.LABEL_PUBLISHED_TIME;
        }
        return actualLabel;
    }

    /**
     * Same precedence as the arrival method, using the departure fields, with "-" when none is
     * set.
     */
    public static String getSuitableDepartureTime(FlightStatus item) {

        String expectedDepartureTime = FlightStatusConstants.NOT_AVAILABLE;
        OperationalTimes operationalTimes = item.getOperationalTimes();
        if (operationalTimes.getActualGateDeparture() != null) {
            expectedDepartureTime = operationalTimes.getActualGateDeparture().getDateLocal();
        } else if (operationalTimes.getEstimatedGateDeparture() != null) {
            expectedDepartureTime = operationalTimes.getEstimatedGateDeparture().getDateLocal();
        } else if (operationalTimes.getScheduledGateDeparture() != null) {
            expectedDepartureTime = operationalTimes.getScheduledGateDeparture().getDateLocal();
        } else if (operationalTimes.getPublishedDeparture() != null) {
            expectedDepartureTime = operationalTimes.getPublishedDeparture().getDateLocal();
        }
        return expectedDepartureTime;
    }

    public static String getSuitableDepartureTimeLabel(FlightStatus item) {
        // Mirrors getSuitableDepartureTime, so the label matches the chosen time.
        String actualLabel = FlightStatusConstants.LABEL_PUBLISHED_TIME;
        OperationalTimes operationalTimes = item.getOperationalTimes();
        if (operationalTimes.getActualGateDeparture() != null) {
            actualLabel = FlightStatusConstants.LABEL_DEPARTED_AT;
        } else if (operationalTimes.getEstimatedGateDeparture() != null) {
            actualLabel = FlightStatusConstants.LABEL_ESTIMATED_TIME;
        } else if (operationalTimes.getScheduledGateDeparture() != null) {
            actualLabel = FlightStatusConstants.LABEL_SCHEDULED_TIME;
        } else if (operationalTimes.getPublishedDeparture() != null) {
            actualLabel = FlightStatusConstants.LABEL_PUBLISHED_TIME;
        }
        return actualLabel;
    }

    public static void goToResultActivity(Context context, View view, int position) {

        Intent intent = new Intent(context, StatusResultActivity.class);
        // Only the list position is put into the intent.
        intent.putExtra(FlightStatusConstants.EXTRA_POSITION, position);
        context.startActivity(intent);

    }

    public static void hideKeyboard(FragmentActivity activity) {
        // Hide keyboard
        View view = activity.getCurrentFocus();
        // A focused view is needed for the window token, so nothing happens when no view has
        // focus.
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void shareStatus(Context context, FlightStatus value) {
        String shareMessage = getShareMessage(context, value);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Check Flight Status on Voyago");
        intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        // The chooser lets the user pick the receiving app, and the message travels as EXTRA_TEXT.
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    public static void showKeyboard(FragmentActivity activity, View view) {
        // Show keyboard
        if (view == null) {
            // A null view falls back to the focused view; if there is none, nothing is shown.
            view = activity.getCurrentFocus();
        }
        if (view != null) {
            // Focus is requested first so that the following showSoftInput call targets this view.
            view.requestFocus();

            InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.showSoftInputFromInputMethod(view.getWindowToken(), InputMethodManager.SHOW_IMPLICIT);
            mgr.showSoftInput(view, 0);
        }
    }

}
