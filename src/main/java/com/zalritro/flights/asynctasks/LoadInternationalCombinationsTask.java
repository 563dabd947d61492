/*
 * Loads the flight combinations for one group key, cheapest fare per adult first, and hands them
 * to a listener. It extends android.os.AsyncTask directly rather than CoroutinesAsyncTask, so its
 * callbacks are protected. doInBackground queries the combinations table, then refreshes each
 * combination's onward and return flight objects from the flights table. onPostExecute hides the
 * progress dialog and reports the list, or a not-found message when the result is null.
 */
package com.zalritro.flights.asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import app.logging.DebugLog;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.zalritro.appcommons.domains.database.InternationalFlightCombinationsDataObject;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.flights.R;
import com.zalritro.utilities.utils.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class LoadInternationalCombinationsTask extends AsyncTask<String, Void, List<InternationalFlightCombinationsDataObject>> {

    private final String logTag = getClass().getName();

    private Context context;

    private String progressMessage = "";
    private ORMDatabaseHelper dbHelper;

    private boolean showProgress;
    private int requestCode;

    private OnQueryCompleteListener listener;

    public LoadInternationalCombinationsTask(Context context, OnQueryCompleteListener listener, String progressMessage, int requestCode, ORMDatabaseHelper dbHelper) {

        this.listener = listener;
        this.context = context;
        this.progressMessage = progressMessage;
        this.requestCode = requestCode;
        this.showProgress = true;
        this.dbHelper = dbHelper;
    }

    public LoadInternationalCombinationsTask(Context context, OnQueryCompleteListener listener, int requestCode, boolean showProgress, ORMDatabaseHelper dbHelper) {

        this.listener = listener;
        this.context = context;
        this.requestCode = requestCode;
        this.showProgress = showProgress;
        this.dbHelper= dbHelper;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected List<InternationalFlightCombinationsDataObject> doInBackground(String... params) {
        List<InternationalFlightCombinationsDataObject> result = null;
        // Marks a helper taken from OpenHelperManager so that finally releases only that one.
        boolean acquiredHelper = false;
        try {
            if (dbHelper == null || !dbHelper.isOpen()) {
                dbHelper = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
                acquiredHelper = true;
            }

            QueryBuilder<InternationalFlightCombinationsDataObject, Integer> queryBuilder = dbHelper.getInternationalFlightCombinationsDao().queryBuilder();
            // Orders by fare per adult, ascending, so a combination at 120 comes before one at
            // 150.
            queryBuilder.orderBy("TotalFarePerAdult", true);

            //where condition
            Where where = queryBuilder.where();
            where.eq("GroupKey",params[0]);

            // Rows are filtered to GroupKey equal to params[0]; executing with no argument throws
            // inside the try, so the listener gets the not-found error.
            result = queryBuilder.query();

            // refresh reloads each referenced flight row by its id so the object is fully
            // populated before it leaves the worker thread. The onward flight is always refreshed,
            // and the return flight only when the combination has one.
            for (int index = 0; index < result.size(); index++) {
                dbHelper.getInternationalFlightDataDao().refresh(result.get(index).getOnwardFlightData());
                if (result.get(index).getReturnFlightData()!=null)
                {
                    dbHelper.getInternationalFlightDataDao().refresh(result.get(index).getReturnFlightData());
                }
            }

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
            // Any failure, including one inside a refresh, discards the partial list and returns
            // null.
            return null;
        } finally {
            if (acquiredHelper)
                OpenHelperManager.releaseHelper();
        }

        return result;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (showProgress)
            DialogHelper.showProgressDialog(context, progressMessage);
    }

    @Override
    protected void onPostExecute(List<InternationalFlightCombinationsDataObject> result) {
        DialogHelper.hideProgressDialog();
        // An empty list still counts as success; only null leads to onTaskError.
        if (result != null) {
            List<Responsible> flightsDataList = new ArrayList<Responsible>();
            flightsDataList.addAll(result);
            listener.onTaskSuccess(flightsDataList, requestCode);
        } else
            listener.onTaskError(context.getString(R.string.flights_not_found_error_message), requestCode);
    }
}
