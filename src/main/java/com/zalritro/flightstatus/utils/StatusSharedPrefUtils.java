package com.zalritro.flightstatus.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flight status' own preferences: the JSON list of recently checked flights (the history the
 * status screen shows under its search form; FlightStatusUtils reads and trims it).
 */
public class StatusSharedPrefUtils {

    private static final String PREFS_NAME = "flight_status_prefs";
    private static final String KEY_FLIGHT_STATS_HISTORY = "flight_stats_history";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The stored history JSON, or null when nothing was stored yet. */
    public static String getFlightStatsPreferences(Context context) {
        return prefs(context).getString(KEY_FLIGHT_STATS_HISTORY, null);
    }

    public static void setFlightStatsPreferences(Context context, String flightStatsJson) {
        prefs(context).edit().putString(KEY_FLIGHT_STATS_HISTORY, flightStatsJson).apply();
    }
}
