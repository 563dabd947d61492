/*
 * Loads flight rows grouped by airline code, total fare and the chosen sort column, ordered by
 * that column, and attaches to each row the number of flights in its group. The sort type's
 * ordinal picks the case: 1 departure time, 2 arrival time, 3 duration, 4 total fare only, while
 * any other ordinal or a failed query leaves the result null. onPostExecute passes the list, or
 * the flights-not-found error, to the listener with the request code.
 */
package com.zalritro.flights.asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import app.logging.DebugLog;

import com.zalritro.appcommons.domains.database.InternationalFlightsData;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.flights.R;
import com.zalritro.flights.domains.FlightSortType;
import com.zalritro.utilities.utils.DialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * AsyncTask that fetches flight data grouped by airline, fare and the selected sort field,
 * and counts the flights in each group.
 */
public class InternationalFlightGroupTask extends AsyncTask<Void, Void, List<InternationalFlightsData>> {
    private Context context;
    private boolean ascending;
    private FlightSortType sortType;
    private int requestCode;
    private OnQueryCompleteListener listener;
    private ORMDatabaseHelper dbHelper;

    /**
     * ascending is unboxed into a primitive field, so passing null throws here.
     */
    public InternationalFlightGroupTask(Context context, OnQueryCompleteListener listener, int requestCode,
                                        Boolean ascending, FlightSortType sortType, ORMDatabaseHelper dbHelper) {
        this.context = context;
        this.listener = listener;
        this.ascending = ascending;
        this.sortType = sortType;
        this.requestCode = requestCode;
        this.dbHelper = dbHelper;
    }

    /**
     * This method will run in thread pool.
     *
     * @return grouped flights with their counts, or null on failure
     */

    @Override
    protected List<InternationalFlightsData> doInBackground(Void... params) {

        // Switches on ordinal positions, so reordering the FlightSortType constants changes which
        // grouping runs.
        switch (sortType.ordinal()) {
            case 1:
                try {
                    // Group by yields one representative row per airline, fare and departure time
                    // combination, ordered by departure time in the requested direction.
                    List<InternationalFlightsData> flights = dbHelper.getInternationalFlightDataDao().queryBuilder()
                            .groupByRaw("AirlineCode,TotalFare,DepartureTime")
                            .orderBy("DepartureTime", ascending)
                            .query();
                    for (InternationalFlightsData flight : flights) {
                        // One count query per group counts the rows with the same three values;
                        // three flights of one airline at the same fare leaving at the same time
                        // give one row with count 3.
                        long groupSize = dbHelper.getInternationalFlightDataDao().queryBuilder().where().eq(
                                "AirlineCode", flight.getAirlineCode()).and().
                                eq("TotalFare", flight.getTotalfare()).and()
                                .eq("DepartureTime", flight
                                        .getDepartureTime()).countOf();
                        flight.setFlightCounts(groupSize);
                    }

                    return flights;
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
                // After a caught exception the break leaves the switch and the method returns
                // null.
                break;
            case 3:
                try {
                    List<InternationalFlightsData> flights = dbHelper.getInternationalFlightDataDao().queryBuilder()
                            .groupByRaw("AirlineCode,TotalFare,Duration")
                            .orderBy("Duration", ascending)
                            .query();
                    for (InternationalFlightsData flight : flights) {
                        long groupSize = dbHelper.getInternationalFlightDataDao().queryBuilder().where().eq(
                                "AirlineCode", flight.getAirlineCode()).and().
                                eq("TotalFare", flight.getTotalfare()).and()
                                .eq("Duration", flight.getDuration()).countOf();
                        flight.setFlightCounts(groupSize);
                    }

                    return flights;
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
                break;
            case 4:
                try {
                    // Fare sorting groups only on airline and fare, so all flights of one airline
                    // at one price count together whatever their times.
                    List<InternationalFlightsData> flights = dbHelper.getInternationalFlightDataDao().queryBuilder()
                            .groupByRaw("AirlineCode,TotalFare")
                            .orderBy("TotalFare", ascending)
                            .query();

                    for (InternationalFlightsData flight : flights) {
                        long groupSize = dbHelper.getInternationalFlightDataDao().queryBuilder().where().eq(
                                "AirlineCode", flight.getAirlineCode()).and().
                                eq("TotalFare", flight.getTotalfare()).countOf();
                        flight.setFlightCounts(groupSize);
                    }
                    return flights;
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
                break;
            case 2:
                try {
                    List<InternationalFlightsData> flights = dbHelper.getInternationalFlightDataDao().queryBuilder()
                            .groupByRaw("AirlineCode,TotalFare,ArrivalTime")
                            .orderBy("ArrivalTime", ascending)
                            .query();

                    for (InternationalFlightsData flight : flights) {
                        long groupSize = dbHelper.getInternationalFlightDataDao().queryBuilder().where().eq(
                                "AirlineCode", flight.getAirlineCode()).and().
                                eq("TotalFare", flight.getTotalfare()).and()
                                .eq("ArrivalTime", flight.getArrivalTime()).countOf();
                        flight.setFlightCounts(groupSize);
                    }
                    return flights;
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
                break;

        }

        // Reached for unmatched ordinals and after any caught exception.
        return null;
    }

    /**
     * when task get execute completely pass the data to calling class
     */
    @Override
    protected void onPostExecute(List<InternationalFlightsData> result) {
        // Hides the shared progress dialog before either callback runs.
        DialogHelper.hideProgressDialog();
        if (result != null) {
            List<Responsible> flights = new ArrayList<Responsible>();
            // Copied into a Responsible list to match the listener's signature.
            flights.addAll(result);
            listener.onTaskSuccess(flights, requestCode);
            return;
        }

        listener.onTaskError(context.getString(R.string.flights_not_found_error_message), requestCode);
    }
}
