/*
 * Runs a raw SQL string against the international flight combinations table on an AsyncTask worker
 * thread and maps the rows to combination objects. It refreshes both the onward and the return
 * flight data of each combination, then passes the list to an OnQueryCompleteListener tagged with
 * taskId. The database helper is the caller's when open, or else one borrowed from
 * OpenHelperManager for the call and released afterwards. onPostExecute reports success or the
 * not-found error.
 */
package com.zalritro.flights.asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import app.logging.DebugLog;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.GenericRawResults;
import com.zalritro.appcommons.domains.database.InternationalFlightCombinationsDataObject;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.flights.R;
import com.zalritro.flights.domains.FlightSortType;
import com.zalritro.utilities.utils.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class RawCombinationsRefreshTask extends AsyncTask<String, Void, List<InternationalFlightCombinationsDataObject>> {
    private final String tag = this.getClass().getName();
    private boolean showProgress = false;

    private OnQueryCompleteListener listener;

    private Context context;

    private String progressMessage = "";

    private int taskId;
    private ORMDatabaseHelper dbHelper;

    private FlightSortType sortType;

    private boolean sortFlag;

    public RawCombinationsRefreshTask(Context context, OnQueryCompleteListener listener, int taskId, boolean showProgress, ORMDatabaseHelper dbHelper, FlightSortType sortType, boolean sortFlag) {
        this.listener = listener;
        this.context = context;
        this.taskId = taskId;
        this.showProgress = showProgress;
        this.dbHelper = dbHelper;
        this.sortType = sortType;
        this.sortFlag = sortFlag;
    }

    /**
     * Always shows the progress dialog, with the given message.
     */
    public RawCombinationsRefreshTask(Context context, OnQueryCompleteListener listener, String progressMessage, int taskId,
                                      ORMDatabaseHelper dbHelper, FlightSortType sortType, boolean sortFlag) {
        this.listener = listener;
        this.context = context;
        this.progressMessage = progressMessage;
        this.taskId = taskId;
        showProgress = true;
        this.dbHelper = dbHelper;
        this.sortType = sortType;
        this.sortFlag = sortFlag;
    }

    @Override
    protected synchronized List<InternationalFlightCombinationsDataObject> doInBackground(String... params) {
        List<InternationalFlightCombinationsDataObject> flightsList = new ArrayList<>();

        boolean acquiredHelper = false;
        try {
            // A helper borrowed here is released in finally, on both the return path and the
            // exception path.
            if (dbHelper == null || !dbHelper.isOpen()) {
                dbHelper = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
                acquiredHelper = true;
            }

            // params[0] is the whole query text, and further params are ignored; getResults reads
            // every mapped row into a list at once.
            GenericRawResults<InternationalFlightCombinationsDataObject> rawCombination = dbHelper.getInternationalFlightCombinationsDao().queryRaw(params[0], dbHelper.getInternationalFlightCombinationsDao().getRawRowMapper());

            List<InternationalFlightCombinationsDataObject> combinationList = rawCombination.getResults();

            // Both foreign flight data objects of every combination are reloaded from their table
            // by id, so callers see their full fields rather than only what the combination row
            // holds.
            for (int i = 0; i < combinationList.size(); i++) {
                    dbHelper.getInternationalFlightDataDao().refresh(combinationList.get(i).getOnwardFlightData());
                    dbHelper.getInternationalFlightDataDao().refresh(combinationList.get(i).getReturnFlightData());
            }

            return combinationList;

        } catch (Exception ex) {
            // Any failure returns null instead of a partial list, and onPostExecute reports that
            // as the not-found error.
            DebugLog.error(ex.getMessage());
            return null;
        } finally {
            if (acquiredHelper)
                OpenHelperManager.releaseHelper();
        }
    }

    @Override
    protected void onPostExecute(List<InternationalFlightCombinationsDataObject> flightDetailsList) {
        DialogHelper.hideProgressDialog();

        // An empty list is delivered through onTaskSuccess.
        if (flightDetailsList != null) {
            List<Responsible> responseList = new ArrayList<>();

            responseList.addAll(flightDetailsList);
            listener.onTaskSuccess(responseList, taskId);
        } else {
            listener.onTaskError(context.getString(R.string.flights_not_found_error_message), taskId);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        if (showProgress)
            DialogHelper.showProgressDialog(context, progressMessage);
    }
}
