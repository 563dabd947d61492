/*
 * Turns a query over international flight combinations into a list of FlightGroup summaries, one
 * per group key. Each summary holds its number of combinations, its lowest per-adult fare, its
 * lowest non-zero strike-off fare and the airline name looked up for its airline code.
 * doInBackground borrows a database helper when the supplied one is missing or closed, waits once
 * for database insertion to finish, runs the query and builds the groups in a map. It then fetches
 * names for all group codes from the Airline table in one IN query. onPostExecute passes the
 * groups, or the not-found error when null comes back, to the OnQueryCompleteListener tagged with
 * taskId.
 */
package com.zalritro.flights.asynctasks;

import android.content.Context;

import app.logging.DebugLog;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.zalritro.appcommons.domains.database.Airline;
import com.zalritro.appcommons.domains.database.InternationalFlightCombinationsDataObject;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.flights.domains.FlightGroup;
import com.zalritro.utilities.utils.DialogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FlightGroupQueryTask
        extends CoroutinesAsyncTask<QueryBuilder<InternationalFlightCombinationsDataObject, Integer>, Void, List<FlightGroup>> {
    private final String tag = this.getClass().getName();
    private boolean showProgress = false;

    private OnQueryCompleteListener listener;

    private Context context;

    private String progressMessage = "";

    private int taskId;
    private ORMDatabaseHelper dbHelper;

    public FlightGroupQueryTask(Context context, OnQueryCompleteListener listener, int taskId, boolean showProgress, ORMDatabaseHelper dbHelper) {
        this.listener = listener;
        this.context = context;
        this.taskId = taskId;
        this.showProgress = showProgress;
        this.dbHelper = dbHelper;
    }

    /**
     * Always shows the progress dialog, with the given message.
     */
    public FlightGroupQueryTask(Context context, OnQueryCompleteListener listener, String progressMessage, int taskId, ORMDatabaseHelper dbHelper) {
        this.listener = listener;
        this.context = context;
        this.progressMessage = progressMessage;
        this.taskId = taskId;
        showProgress = true;
        this.dbHelper = dbHelper;
    }

    @Override
    public synchronized List<FlightGroup> doInBackground(
            QueryBuilder<InternationalFlightCombinationsDataObject, Integer>... params) {
        List<FlightGroup> flightGroupList = null;
        boolean acquiredHelper = false;

        try {
            // The helper is acquired before the insertion wait, so the finally block also releases
            // it on the early null return.
            if(dbHelper == null || !dbHelper.isOpen()) {
                dbHelper = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
                acquiredHelper = true;
            }

            if (!SharedPreferenceUtils.isDatabaseInsertionComplete(context)) {
                Thread.sleep(SharedPreferenceUtils.getWaitTimeBeforeShowingError(context));
                if (!SharedPreferenceUtils.isDatabaseInsertionComplete(context)) {
                    return null;
                }
            }

            String[] airlineCode;

            // params[0] is a prepared query builder; only the first element is used.
            List<InternationalFlightCombinationsDataObject> flightCombinationsList = params[0].query();

            HashMap<Integer, FlightGroup> groupMap = new HashMap<>();

            // Group combinations by group key, keeping the count and the lowest fares per group
            for(int i=0;i<flightCombinationsList.size();i++){
                // A new group starts with a count of 1 and the first combination's fares; later
                // combinations raise the count and may lower the fares. Example: fares 500, 450
                // and 480 in one group give a count of 3 and a starting price of 450.
                if(!groupMap.containsKey(flightCombinationsList.get(i).getGroupKey())){
                    groupMap.put(flightCombinationsList.get(i).getGroupKey(), new FlightGroup(flightCombinationsList.get(i).getGroupKey(), "", flightCombinationsList.get(i).getGroupName(),
                            flightCombinationsList.get(i).getTotalFarePerAdult(), 1, flightCombinationsList.get(i).getPerAdultFareStrikeOff()));
                }else{
                    FlightGroup temp = groupMap.get(flightCombinationsList.get(i).getGroupKey());
                    temp.incrementNoFlights(1);

                    if(temp.getStartingPrice() > flightCombinationsList.get(i).getTotalFarePerAdult())
                        temp.setStartingPrice(flightCombinationsList.get(i).getTotalFarePerAdult());

                    // A zero strike-off never replaces the group's value, so zeros are skipped
                    // when looking for the lowest one.
                    if(flightCombinationsList.get(i).getPerAdultFareStrikeOff() != 0)
                        if(temp.getStrikedStartingPrice() > flightCombinationsList.get(i).getPerAdultFareStrikeOff())
                            temp.setStrikedStartingPrice(flightCombinationsList.get(i).getPerAdultFareStrikeOff());
                }
            }

            flightGroupList = new ArrayList<>();
            // There is one code slot per group, filled in the map's iteration order; HashMap does
            // not fix that order, so the order of the resulting groups is unspecified.
            airlineCode = new String[groupMap.size()];

            Set set = groupMap.entrySet();
            Iterator iterator = set.iterator();
            int airlineCodeCounter = 0;
            while(iterator.hasNext()){
                Map.Entry element = (Map.Entry)iterator.next();
                flightGroupList.add((FlightGroup)element.getValue());
                airlineCode[airlineCodeCounter] = flightGroupList.get(airlineCodeCounter).getAirlineCode();
                airlineCodeCounter++;
                // Removing each entry after copying it empties groupMap as the list is built.
                iterator.remove();
            }

            Dao<Airline, Integer> airlineDao = dbHelper.getAirlineDao();
            // One IN query fetches every airline whose code appears among the groups.
            List<Airline> airlines = airlineDao.queryBuilder().distinct().where().in("AirlineCode", (Object[]) airlineCode).query();
            HashMap<String, String> airlineNameMap = new HashMap<>();

            for (int i = 0; i < airlines.size(); i++) {
                airlineNameMap.put(airlines.get(i).getAirlineCode(), airlines.get(i).getAirlineName());
            }

            // A group whose code matches no Airline row gets a null name from the map lookup; if
            // several rows share a code, the last one put wins.
            for (int i = 0; i < flightGroupList.size(); i++) {
                flightGroupList.get(i).setAirlineName(airlineNameMap.get(flightGroupList.get(i).getAirlineCode()));
            }
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
            return null;
        } finally {
            if (acquiredHelper) {
                OpenHelperManager.releaseHelper();
                // Clearing the field means it never holds a helper that has already been released.
                dbHelper = null;
            }
        }

        return flightGroupList;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        if (showProgress)
            DialogHelper.showProgressDialog(context, progressMessage);
    }

    @Override
    public void onPostExecute(List<FlightGroup> flightGroupList) {
        DialogHelper.hideProgressDialog();

        if (flightGroupList != null) {
            List<Responsible> responseList = new ArrayList<>();

            responseList.addAll(flightGroupList);
            listener.onTaskSuccess(responseList, taskId);
        } else {
            listener.onTaskError(context.getString(com.zalritro.flights.R.string.flights_not_found_error_message), taskId);
        }
    }
}
