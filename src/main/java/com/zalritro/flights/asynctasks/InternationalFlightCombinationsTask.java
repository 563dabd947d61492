/*
 * Loads the stored international flight combinations that match one onward flight id and, when a
 * return flight id is given, one return flight id, and passes them to an OnQueryCompleteListener
 * tagged with taskId. doInBackground runs the ORMLite query on an AsyncTask worker thread. It uses
 * the supplied database helper if that helper is open, and otherwise borrows one from
 * OpenHelperManager for the duration of the call. onPostExecute reports success or the not-found
 * error.
 */
package com.zalritro.flights.asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import app.logging.DebugLog;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.zalritro.appcommons.domains.database.InternationalFlightCombinationsDataObject;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.flights.R;
import com.zalritro.utilities.utils.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class InternationalFlightCombinationsTask extends AsyncTask<String, Void, List<InternationalFlightCombinationsDataObject>> {
    private final String tag = this.getClass().getName();

    private boolean showProgress = false;

    private OnQueryCompleteListener listener;

    private Context context;

    private String progressMessage = "";

    private int taskId;

    private int onwardFlightId, returnFlightId;

    private ORMDatabaseHelper dbHelper;

    public InternationalFlightCombinationsTask(Context context, OnQueryCompleteListener listener, int taskId, boolean showProgress, ORMDatabaseHelper dbHelper, int onwardFlightId, int returnFlightId) {
        this.listener = listener;
        this.context = context;
        this.taskId = taskId;
        this.showProgress = showProgress;
        this.dbHelper = dbHelper;
        this.onwardFlightId = onwardFlightId;
        this.returnFlightId = returnFlightId;
    }

    @Override
    protected synchronized List<InternationalFlightCombinationsDataObject> doInBackground(String... params) {

        boolean acquiredHelper = false;
        try {
            // A helper borrowed here is released in the finally block; a helper the caller passes
            // in open is left for the caller to release.
            if (dbHelper == null || !dbHelper.isOpen()) {
                dbHelper = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
                acquiredHelper = true;
            }

            QueryBuilder<InternationalFlightCombinationsDataObject, Integer> queryBuilder = dbHelper.getInternationalFlightCombinationsDao().queryBuilder();

            // A returnFlightId of 0 selects the one-way branch, which matches combinations on the
            // onward flight column alone, with DISTINCT; any other value requires both foreign-key
            // columns to match.
            if(returnFlightId!= 0)
                return queryBuilder.where().eq("OnwardFlightData_id", onwardFlightId).and().eq("ReturnFlightData_id",returnFlightId).query();
            else
                return queryBuilder.distinct().where().eq("OnwardFlightData_id", onwardFlightId).query();


        } catch (Exception ex) {
            // Any query failure yields null, which onPostExecute turns into the error callback.
            DebugLog.error(ex.getMessage());
            return null;
        } finally {
            if (acquiredHelper)
                OpenHelperManager.releaseHelper();
        }
    }

    @Override
    protected void onPostExecute(List<InternationalFlightCombinationsDataObject> objectList) {
        DialogHelper.hideProgressDialog();

        // Unlike the other tasks, this one also reports an empty result as the not-found error.
        if (objectList != null && objectList.size() > 0) {
            List<Responsible> responseList = new ArrayList<>();

            responseList.addAll(objectList);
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
