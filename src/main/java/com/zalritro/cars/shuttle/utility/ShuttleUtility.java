/*
 * Static helpers that read stops out of an SSR's route schedule. Lookups by id go through
 * getStopForGivenStopId, which returns the first stop whose id equals the given one, or null. Stop
 * counts, arrival times and formatted start times are built on that match. Other helpers test an
 * SSR's start time of day against a filter and choose default stops from a list of SSRs.
 */
package com.zalritro.cars.shuttle.utility;

import com.zalritro.cars.shuttle.models.Ssr;
import com.zalritro.cars.shuttle.models.Stop;
import com.zalritro.cars.utils.CabDateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ShuttleUtility {

    /**
     * Moves the SSR's start time onto today's date and checks whether it is after the given time.
     */
    public static boolean isSsrAfterTime(Ssr ssr, Long timeFilter) {
        // Only the date fields are replaced, and the hour, minute, second and millisecond are
        // kept, so a 9:30 departure from any day is compared as 9:30 today against the filter
        // instant.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ssr.getStartTime());
        calendar.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.MONTH, Calendar.getInstance().get(Calendar.MONTH));
        calendar.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR));
        Date schedule = new Date(calendar.getTimeInMillis());
        Date filter = new Date(timeFilter);
        return schedule.after(filter);
    }

    public static int getStopsCount(Ssr ssr, String fromStopId, String toStopId) {
        List<Stop> stops = ssr.getRouteSchedules();
        // Counts the stops strictly between the two, e.g. from index 1 to index 4 gives |4 - 1 -
        // 1| = 2, and neighbouring stops give 0.
        return Math.abs(stops.indexOf(getStopForGivenStopId(ssr, toStopId)) - stops.indexOf(getStopForGivenStopId(ssr, fromStopId)) - 1);
    }

    public static String getDisplayStopsCount(Ssr ssr, String fromStopId, String toStopId) {
        int stopcount = getStopsCount(ssr, fromStopId, toStopId);
        // Uses the singular for counts up to 1, e.g. 0 Stop, 1 Stop, 3 Stops.
        return stopcount > 1 ? String.valueOf(stopcount) + " Stops" : String.valueOf(stopcount) + " Stop";
    }

    /**
     * Returns -1 when no stop matches; otherwise indexOf reports the first element equal to the
     * matched stop.
     */
    public static int getStopIndex(List<Stop> stops, String stopID) {
        for (Stop stop : stops) {
            if (isStopMatched(stop, stopID)) {
                return stops.indexOf(stop);
            }
        }
        return -1;
    }

    public static Stop getStopForGivenStop(Ssr ssr, Stop stop) {
        return getStopForGivenStopId(ssr, stop.getId());
    }

    public static Stop getStopForGivenStopId(List<Stop> stops, String stopID) {
        for (Stop stop : stops) {
            if (isStopMatched(stop, stopID)) {
                return stop;
            }
        }
        return null;
    }

    /**
     * Compares ids exactly with equals called on the stop's own id, so a stop whose id is null
     * throws NullPointerException.
     */
    public static boolean isStopMatched(Stop stop, String stopID) {
        Stop stopObject = stop;
        String stopObjectID = stopObject.getId();
        return stopObjectID.equals(stopID);
    }

    public static boolean isStopMatched(Stop pickUpStop, Stop dropStop) {
        return isStopMatched(pickUpStop, dropStop.getId());
    }

    public static Stop getStopForGivenStopId(Ssr ssr, String stopID) {
        List<Stop> stops = ssr.getRouteSchedules();
        return getStopForGivenStopId(stops, stopID);
    }

    public static long getExpectedArrivalTimeForGivenStop(Ssr ssr, Stop stop) {
        return getExpectedArrivalTimeForGivenStopId(ssr, stop.getId());
    }

    /**
     * The lookup returns null for an unknown id, so this throws NullPointerException when the
     * schedule lacks the stop.
     */
    public static long getExpectedArrivalTimeForGivenStopId(Ssr ssr, String stopId) {
        Stop stop = getStopForGivenStopId(ssr, stopId);
        return stop.getExpectedArrivalTime();
    }

    public static String getFormattedStartTime(Ssr ssr, String stopId) {
        return CabDateUtils.getTimeString(getExpectedArrivalTimeForGivenStopId(ssr, stopId));
    }

    /**
     * Returns the first stop of the first SSR for which isDirectionType("down") is true, or null
     * when the list is empty or no SSR qualifies.
     */
    public static Stop getDefaultReturnTimeStop(List<Ssr> filteredSSRs) {
        if(!filteredSSRs.isEmpty()){
            for (Ssr ssr : filteredSSRs){
                if(ssr.isDirectionType("down")){
                    return ssr.getRouteSchedules().get(0);
                }
            }
        }
        return null;
    }

    /**
     * Only the first SSR is consulted: the result is that SSR's stop with the same id as the
     * selected pickup stop, or null.
     */
    public static Stop getDefaultTimeStop(List<Ssr> filteredSsr, Stop selectedPickupStop){
        if(!filteredSsr.isEmpty()){
            return getStopForGivenStop(filteredSsr.get(0), selectedPickupStop);
        }else {
            return null;
        }
    }
}
