/*
 * Fills in airline names on a list of flight groups by looking up their airline codes in the
 * Airline table, then hands the same list to a listener. doInBackground collects the codes, runs
 * one IN query, builds a code-to-name map and writes each group's name. onPostExecute hides the
 * progress dialog and passes the groups to onTaskSuccess as Responsible items. When the background
 * step returned null, it reports a not-found message instead.
 */
package com.zalritro.flights.asynctasks;

import android.content.Context;

import app.logging.DebugLog;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.zalritro.appcommons.domains.database.Airline;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.flights.R;
import com.zalritro.flights.domains.FlightGroup;
import com.zalritro.utilities.utils.DialogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FillAirlineNamesTask extends CoroutinesAsyncTask<Void, Void, List<FlightGroup>> {

    private Context context;
    private List<FlightGroup> flightGroups;
    private OnQueryCompleteListener listener;
    private int requestCode;
    private boolean showProgress;
    private String progressMessage = "";
    private Dao<Airline, Integer> airlineDao;

    public FillAirlineNamesTask(Context context, OnQueryCompleteListener listener, String progressMessage, int requestCode, Dao<Airline, Integer> airlineDao, List<FlightGroup> flightGroups) {
        this.listener = listener;
        this.context = context;
        this.progressMessage = progressMessage;
        this.requestCode = requestCode;
        this.showProgress = true;
        this.airlineDao = airlineDao;
        this.flightGroups = flightGroups;
    }

    public FillAirlineNamesTask(Context context, OnQueryCompleteListener listener, int requestCode, boolean showProgress, Dao<Airline, Integer> airlineDao, List<FlightGroup> flightGroups) {
        this.listener = listener;
        this.context = context;
        this.requestCode = requestCode;
        this.showProgress = showProgress;
        this.airlineDao = airlineDao;
        this.flightGroups = flightGroups;
    }

    @Override
    public List<FlightGroup> doInBackground(Void... params) {
        boolean helperAcquired = false;
        try {
            // If the DAO's connection is not open for its table, a helper is acquired and its
            // airline DAO replaces the field for the rest of this task; the flag makes finally
            // release that helper.
            if (!airlineDao.getConnectionSource().isOpen(airlineDao.getTableName())) {
                ORMDatabaseHelper helper = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
                helperAcquired = true;
                airlineDao = helper.getAirlineDao();
            }

            // The array holds one code per group, in group order; repeated codes stay in the
            // array, and distinct() on the query keeps matching rows from repeating.
            String[] fString = new String[flightGroups.size()];
            for(int i=0; i<flightGroups.size(); i++)
                fString[i] = flightGroups.get(i).getAirlineCode();

            List<Airline> airlines = airlineDao.queryBuilder().distinct().where().in("AirlineCode", fString).query();
            // Maps each airline code to its name; if the result held two rows with the same code,
            // the later one overwrites the earlier.
            HashMap<String, String> hashMap = new HashMap<String, String>();
            for(int i=0; i<airlines.size(); i++)
                hashMap.put(airlines.get(i).getAirlineCode(), airlines.get(i).getAirlineName());

            // A group whose code had no match gets a null name, because HashMap.get returns null
            // for a missing key. For codes AA and ZZ with only AA in the table, the first group
            // gets AA's name and the second gets null.
            for(int i=0; i<flightGroups.size(); i++)
                flightGroups.get(i).setAirlineName(hashMap.get(flightGroups.get(i).getAirlineCode()));

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
            return null;
        } finally {
            if (helperAcquired) {
                OpenHelperManager.releaseHelper();
            }
        }

        // Returns the same list that was passed in, changed in place, so the caller's own list
        // already carries the names.
        return flightGroups;

    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (showProgress) {
            DialogHelper.showProgressDialog(context, progressMessage);
        }

    }

    @Override
    public void onPostExecute(List<FlightGroup> flightGroupList) {
        DialogHelper.hideProgressDialog();

        if (flightGroupList != null) {
            List<Responsible> flightsDataList = new ArrayList<>();
            // The groups are copied into a List of Responsible because that is the type the
            // listener accepts.
            flightsDataList.addAll(flightGroupList);
            listener.onTaskSuccess(flightsDataList, requestCode);
        } else
            listener.onTaskError(context.getString(R.string.airlines_not_found_error_message),requestCode);
    }
}
