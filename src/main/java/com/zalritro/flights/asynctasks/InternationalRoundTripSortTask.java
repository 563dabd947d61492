/*
 * Builds the round-trip combination list for display as groups of equivalent combinations, ordered
 * by the chosen sort field. doInBackground maps the sort type's ordinal to one of four builders.
 * Each builder loads every combination and replaces its onward and return flight references with
 * full rows looked up by SlNo. It groups combinations in a TreeMap under a string key of group
 * key, an optional sort value and total fare, then stably sorts the groups by their first member.
 * The grouped result or a fixed failure message goes to the round-trip listener, and any exception
 * makes the whole result null.
 */
package com.zalritro.flights.asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import app.logging.DebugLog;

import com.j256.ormlite.stmt.QueryBuilder;
import com.zalritro.appcommons.domains.database.InternationalFlightCombinationsDataObject;
import com.zalritro.appcommons.domains.database.InternationalFlightsData;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.flights.domains.FlightSortType;
import com.zalritro.flights.interfaces.OnQueryInternationalRoundTripCompleteListner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * This async task fetch data from group combination table and group the result by applying selected sort parameter
 * This class group the data from combination table and execute in background thread
 */
public class InternationalRoundTripSortTask extends AsyncTask<Void, Void, List<List<InternationalFlightCombinationsDataObject>>> {

    private Context context;
    /**
     * Receives the grouped lists on success; its failure callback takes only a message, not the
     * request code.
     */
    private OnQueryInternationalRoundTripCompleteListner listener;
    private int requestCode;
    /**
     * Flips each comparator's result; equal values compare as 0 in both directions.
     */
    private boolean ascending;
    private FlightSortType sortType;
    private ORMDatabaseHelper dbHelper;
    /**
     * Overwritten by each build method with all combinations loaded from the table, whose flight
     * references that method then replaces in place.
     */
    private List<InternationalFlightCombinationsDataObject> combinations;

    public InternationalRoundTripSortTask(Context context, OnQueryInternationalRoundTripCompleteListner listener, int requestCode, boolean ascending, FlightSortType sortType, ORMDatabaseHelper dbHelper) {
        this.context = context;
        this.listener = listener;
        this.requestCode = requestCode;
        this.ascending = ascending;
        this.sortType = sortType;
        this.dbHelper = dbHelper;
    }

    /**
     * Groups all combinations by group key, onward arrival time and total fare,
     * then sorts the groups by onward arrival time.
     */
    private List<List<InternationalFlightCombinationsDataObject>> buildGroupsByArrivalTime() throws Exception {

        // Loads every combination without a group key filter, so groups from all keys appear
        // together in the result.
        combinations = dbHelper.getInternationalFlightCombinationsDao().queryBuilder().query();
        // The TreeMap keeps groups in ascending key-string order; since Collections.sort is
        // stable, groups with equal sort values stay in this key order.
        Map<String, List<InternationalFlightCombinationsDataObject>> sortedGroups =
                new TreeMap<String, List<InternationalFlightCombinationsDataObject>>();

        //Initially add return flight in flight list by passing return flight slno in query
        QueryBuilder<InternationalFlightsData, Integer> flightQuery = dbHelper.getInternationalFlightDataDao().queryBuilder();

        // One builder is reused for every lookup, with where() called again for each SlNo;
        // getReturnFlightData() must not be null, or getSlNo throws and doInBackground returns
        // null.
        for (int i = 0; i < combinations.size(); i++) {
            InternationalFlightCombinationsDataObject currentCombination = combinations.get(i);
            InternationalFlightsData returnFlight = flightQuery.where().eq("SlNo", currentCombination.getReturnFlightData().getSlNo()).queryForFirst();
            currentCombination.setOnwardFlightData(flightQuery.where().eq("SlNo", currentCombination.getOnwardFlightData().getSlNo()).queryForFirst());
            currentCombination.setReturnFlightData(returnFlight);
            // The key joins group key, onward arrival time and total fare with no separator; group
            // key G1, arrival 0930 and fare 4500 give G109304500, and combinations with equal keys
            // share one list.
            String key = combinations.get(i).getGroupKey() + combinations.get(i).getOnwardFlightData().getArrivalTime() + combinations.get(i).getTotalFare();

            // A new key starts a one-element list, so every group has at least one member and
            // get(0) in the comparator always finds one.
            if (sortedGroups.containsKey(key)) {
                sortedGroups.get(key).add(combinations.get(i));
            } else {
                List<InternationalFlightCombinationsDataObject> flights = new ArrayList<InternationalFlightCombinationsDataObject>();
                flights.add(combinations.get(i));
                sortedGroups.put(key, flights);
            }
        }

        // Groups are copied out of the map in key order before sorting.
        List<List<InternationalFlightCombinationsDataObject>> flights = new ArrayList<>(sortedGroups.values());
        // Orders groups by the onward arrival time of each group's first member, natural order
        // when ascending and reversed otherwise.
        Collections.sort(flights, new Comparator<List<InternationalFlightCombinationsDataObject>>() {
            @Override
            public int compare(List<InternationalFlightCombinationsDataObject> f1, List<InternationalFlightCombinationsDataObject> f2) {
                if (f1.get(0).getOnwardFlightData().getArrivalTime().compareTo(f2.get(0).getOnwardFlightData().getArrivalTime()) > 0 && ascending) {
                    return 1;
                } else if (f1.get(0).getOnwardFlightData().getArrivalTime().compareTo(f2.get(0).getOnwardFlightData().getArrivalTime()) > 0 && !ascending) {
                    return -1;
                } else if (f1.get(0).getOnwardFlightData().getArrivalTime().compareTo(f2.get(0).getOnwardFlightData().getArrivalTime()) < 0 && ascending) {
                    return -1;
                } else if (f1.get(0).getOnwardFlightData().getArrivalTime().compareTo(f2.get(0).getOnwardFlightData().getArrivalTime()) < 0 && !ascending) {
                    return 1;
                }

                return 0;
            }
        });

        return flights;
    }

    /**
     * Same steps as the arrival-time builder, keyed and sorted on the onward flight's departure
     * time instead.
     */
    private List<List<InternationalFlightCombinationsDataObject>> buildGroupsByDepartureTime() throws Exception {

        combinations = dbHelper.getInternationalFlightCombinationsDao().queryBuilder().query();
        Map<String, List<InternationalFlightCombinationsDataObject>> sortedGroups =
                new TreeMap<String, List<InternationalFlightCombinationsDataObject>>();

        //Initially add return flight in flight list by passing return flight slno in query
        QueryBuilder<InternationalFlightsData, Integer> flightQuery = dbHelper.getInternationalFlightDataDao().queryBuilder();

        for (int i = 0; i < combinations.size(); i++) {
            InternationalFlightCombinationsDataObject currentCombination = combinations.get(i);
            InternationalFlightsData returnFlight = flightQuery.where().eq("SlNo", currentCombination.getReturnFlightData().getSlNo()).queryForFirst();
            currentCombination.setOnwardFlightData(flightQuery.where().eq("SlNo", currentCombination.getOnwardFlightData().getSlNo()).queryForFirst());
            currentCombination.setReturnFlightData(returnFlight);
            // The middle of the key is the onward departure time, so one group holds combinations
            // of one group key that leave at the same time for the same fare.
            String key = combinations.get(i).getGroupKey() + combinations.get(i).getOnwardFlightData().getDepartureTime() + combinations.get(i).getTotalFare();

            if (sortedGroups.containsKey(key)) {
                sortedGroups.get(key).add(combinations.get(i));
            } else {
                List<InternationalFlightCombinationsDataObject> flights = new ArrayList<InternationalFlightCombinationsDataObject>();
                flights.add(combinations.get(i));
                sortedGroups.put(key, flights);
            }
        }

        List<List<InternationalFlightCombinationsDataObject>> flights = new ArrayList<>(sortedGroups.values());
        // Compares the first member of each group, whose onward departure time was part of the
        // group's key.
        Collections.sort(flights, new Comparator<List<InternationalFlightCombinationsDataObject>>() {
            @Override
            public int compare(List<InternationalFlightCombinationsDataObject> f1, List<InternationalFlightCombinationsDataObject> f2) {
                if (f1.get(0).getOnwardFlightData().getDepartureTime().compareTo(f2.get(0).getOnwardFlightData().getDepartureTime()) > 0 && ascending) {
                    return 1;
                } else if (f1.get(0).getOnwardFlightData().getDepartureTime().compareTo(f2.get(0).getOnwardFlightData().getDepartureTime()) > 0 && !ascending) {
                    return -1;
                } else if (f1.get(0).getOnwardFlightData().getDepartureTime().compareTo(f2.get(0).getOnwardFlightData().getDepartureTime()) < 0 && ascending) {
                    return -1;
                } else if (f1.get(0).getOnwardFlightData().getDepartureTime().compareTo(f2.get(0).getOnwardFlightData().getDepartureTime()) < 0 && !ascending) {
                    return 1;
                }

                return 0;
            }
        });

        return flights;
    }

    /**
     * Same steps again with the onward flight's duration as the grouping and sort value; the
     * return leg's duration plays no part.
     */
    private List<List<InternationalFlightCombinationsDataObject>> buildGroupsByDuration() throws Exception {

        combinations = dbHelper.getInternationalFlightCombinationsDao().queryBuilder().query();
        Map<String, List<InternationalFlightCombinationsDataObject>> sortedGroups =
                new TreeMap<String, List<InternationalFlightCombinationsDataObject>>();

        //Initially add return flight in flight list by passing return flight slno in query
        QueryBuilder<InternationalFlightsData, Integer> flightQuery = dbHelper.getInternationalFlightDataDao().queryBuilder();

        for (int i = 0; i < combinations.size(); i++) {
            InternationalFlightCombinationsDataObject currentCombination = combinations.get(i);
            InternationalFlightsData returnFlight = flightQuery.where().eq("SlNo", currentCombination.getReturnFlightData().getSlNo()).queryForFirst();
            currentCombination.setOnwardFlightData(flightQuery.where().eq("SlNo", currentCombination.getOnwardFlightData().getSlNo()).queryForFirst());
            currentCombination.setReturnFlightData(returnFlight);
            // Group key G1, onward duration 0245 and fare 4500 give the key G102454500.
            String key = combinations.get(i).getGroupKey() + combinations.get(i).getOnwardFlightData().getDuration() + combinations.get(i).getTotalFare();

            if (sortedGroups.containsKey(key)) {
                sortedGroups.get(key).add(combinations.get(i));
            } else {
                List<InternationalFlightCombinationsDataObject> flights = new ArrayList<InternationalFlightCombinationsDataObject>();
                flights.add(combinations.get(i));
                sortedGroups.put(key, flights);
            }
        }

        List<List<InternationalFlightCombinationsDataObject>> flights = new ArrayList<>(sortedGroups.values());
        // Ascending puts the shortest onward duration first; descending puts the longest first.
        Collections.sort(flights, new Comparator<List<InternationalFlightCombinationsDataObject>>() {
            @Override
            public int compare(List<InternationalFlightCombinationsDataObject> f1, List<InternationalFlightCombinationsDataObject> f2) {
                if (f1.get(0).getOnwardFlightData().getDuration().compareTo(f2.get(0).getOnwardFlightData().getDuration()) > 0 && ascending) {
                    return 1;
                } else if (f1.get(0).getOnwardFlightData().getDuration().compareTo(f2.get(0).getOnwardFlightData().getDuration()) > 0 && !ascending) {
                    return -1;
                } else if (f1.get(0).getOnwardFlightData().getDuration().compareTo(f2.get(0).getOnwardFlightData().getDuration()) < 0 && ascending) {
                    return -1;
                } else if (f1.get(0).getOnwardFlightData().getDuration().compareTo(f2.get(0).getOnwardFlightData().getDuration()) < 0 && !ascending) {
                    return 1;
                }

                return 0;
            }
        });

        return flights;
    }

    /**
     * Groups by group key and total fare only, so combinations of one group key at one price form
     * one group whatever their times.
     */
    private List<List<InternationalFlightCombinationsDataObject>> buildGroupsByTotalFare() throws Exception {

        combinations = dbHelper.getInternationalFlightCombinationsDao().queryBuilder().query();
        Map<String, List<InternationalFlightCombinationsDataObject>> sortedGroups =
                new TreeMap<String, List<InternationalFlightCombinationsDataObject>>();

        //Initially add return flight in flight list by passing return flight slno in query
        QueryBuilder<InternationalFlightsData, Integer> flightQuery = dbHelper.getInternationalFlightDataDao().queryBuilder();

        for (int i = 0; i < combinations.size(); i++) {
            InternationalFlightCombinationsDataObject currentCombination = combinations.get(i);
            InternationalFlightsData returnFlight = flightQuery.where().eq("SlNo", currentCombination.getReturnFlightData().getSlNo()).queryForFirst();
            currentCombination.setOnwardFlightData(flightQuery.where().eq("SlNo", currentCombination.getOnwardFlightData().getSlNo()).queryForFirst());
            currentCombination.setReturnFlightData(returnFlight);
            // Group key G1 and fare 4500 give G1|4500, with the bar keeping key and fare apart in
            // the string.
            String key = combinations.get(i).getGroupKey() + "|" + combinations.get(i).getTotalFare();

            if (sortedGroups.containsKey(key)) {
                sortedGroups.get(key).add(combinations.get(i));
            } else {
                List<InternationalFlightCombinationsDataObject> flights = new ArrayList<InternationalFlightCombinationsDataObject>();
                flights.add(combinations.get(i));
                sortedGroups.put(key, flights);
            }
        }

        List<List<InternationalFlightCombinationsDataObject>> flights = new ArrayList<>(sortedGroups.values());
        // Compares the primitive total fare of each group's first member; groups with the same
        // fare but different group keys compare equal and keep TreeMap key order.
        Collections.sort(flights, new Comparator<List<InternationalFlightCombinationsDataObject>>() {
            @Override
            public int compare(List<InternationalFlightCombinationsDataObject> f1, List<InternationalFlightCombinationsDataObject> f2) {
                if (f1.get(0).getTotalFare() > f2.get(0).getTotalFare() && ascending) {
                    return 1;
                } else if (f1.get(0).getTotalFare() > f2.get(0).getTotalFare() && !ascending) {
                    return -1;
                } else if (f1.get(0).getTotalFare() < f2.get(0).getTotalFare() && ascending) {
                    return -1;
                } else if (f1.get(0).getTotalFare() < f2.get(0).getTotalFare() && !ascending) {
                    return 1;
                }

                return 0;
            }
        });

        return flights;
    }

    /**
     * @return List of List<InternationalFlightCombinationsDataObject>
     */
    @Override
    protected List<List<InternationalFlightCombinationsDataObject>> doInBackground(Void... v) {
        try {
            // Ordinal 1 is departure, 2 arrival, 3 duration and 4 total fare; any other ordinal
            // skips the switch and returns null.
            switch (sortType.ordinal()) {
                case 1:
                    return buildGroupsByDepartureTime();
                case 2:
                    return buildGroupsByArrivalTime();
                case 3:
                    return buildGroupsByDuration();
                case 4:
                    return buildGroupsByTotalFare();
            }
        } catch (Exception e) {
            // Exceptions from any builder, including lookups for combinations without a return
            // flight, are logged and become a null result.
            DebugLog.error(e.getMessage());
        }

        return null;
    }

    @Override
    protected void onPostExecute(List<List<InternationalFlightCombinationsDataObject>> result) {

        // The result is copied into a new list before it is passed on.
        List<List<InternationalFlightCombinationsDataObject>> flights = new ArrayList<>();
        if (result != null) {
            flights.addAll(result);
            listener.onTaskSuccessInternational(flights, requestCode);
            return;
        }

        // The failure message is a fixed string, and no request code is passed.
        listener.onTaskFailureInternational("Error in Fetching Data.");
    }
}
