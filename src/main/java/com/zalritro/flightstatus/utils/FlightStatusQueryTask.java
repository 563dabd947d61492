/*
 * Loads every Airline row through the ORMLite DAO passed as the first parameter and reports the
 * outcome to the OnQueryCompleteListener given at construction. The taskCode is echoed back with
 * each callback so one listener can tell several queries apart. A null list means failure, and a
 * non-null list, even an empty one, means success.
 */
package com.zalritro.flightstatus.utils;

import android.content.Context;

import app.logging.DebugLog;

import com.j256.ormlite.dao.Dao;
import com.zalritro.appcommons.domains.database.Airline;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.flightstatus.R;

import java.util.ArrayList;
import java.util.List;

public class FlightStatusQueryTask extends CoroutinesAsyncTask<Dao<Airline, Integer>, Void, List<Airline>> {
    private OnQueryCompleteListener onQueryCompleteListener;
    private Context context;
    /**
     * Returned unchanged with both the success and the error callback.
     */
    private int taskCode;

    public FlightStatusQueryTask(Context context, OnQueryCompleteListener onQueryCompleteListener, int taskCode) {
        this.onQueryCompleteListener = onQueryCompleteListener;
        this.context = context;
        this.taskCode = taskCode;
    }

    @Override
    public List<Airline> doInBackground(Dao<Airline, Integer>[] params) {
        // Stays null when the DAO argument is null or queryForAll throws; onPostExecute treats
        // null as the error case.
        List<Airline> airlineList = null;

        try {
            if (params[0] != null) {
                airlineList = params[0].queryForAll();
            }
        } catch (Exception exception) {
            DebugLog.debug(exception.getMessage());
        }

        return airlineList;
    }

    @Override
    public void onPostExecute(List<Airline> airlinesFromDb) {

        // An empty list still counts as success.
        if (airlinesFromDb != null) {
            // Copied into a List<Responsible> because Java generics are invariant, so a
            // List<Airline> cannot be passed where the listener takes a list of Responsible.
            List<Responsible> responseList = new ArrayList<>();
            responseList.addAll(airlinesFromDb);
            onQueryCompleteListener.onTaskSuccess(responseList, taskCode);

        } else {

            onQueryCompleteListener.onTaskError(context.getString(R.string.no_airline_found_error), taskCode);
        }
    }
}
