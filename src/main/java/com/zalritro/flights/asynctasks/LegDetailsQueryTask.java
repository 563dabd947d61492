/*
 * Runs a caller-built ORMLite where-clause over LegDetails on an AsyncTask worker thread. It
 * passes the rows to an OnQueryCompleteListener tagged with taskId, or passes the not-found error
 * when no list comes back. Before querying it waits, once, for the database-insertion flag to be
 * set.
 */
package com.zalritro.flights.asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import app.logging.DebugLog;
import com.j256.ormlite.stmt.Where;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.utilities.utils.DialogHelper;
import com.zalritro.wearappcommon.domain.LegDetails;

import java.util.ArrayList;
import java.util.List;

public class LegDetailsQueryTask extends AsyncTask<Where<LegDetails, Integer>, Void, List<LegDetails>> {
    private boolean showProgress = false;

    private OnQueryCompleteListener listener;

    private Context context;

    private String progressMessage = "";

    private int taskId;

    public LegDetailsQueryTask(Context context, OnQueryCompleteListener listener, int taskId, boolean showProgress) {
        this.listener = listener;
        this.context = context;
        this.taskId = taskId;
        this.showProgress = showProgress;
    }

    /**
     * Forces the progress dialog on, with the given message.
     */
    public LegDetailsQueryTask(Context context, OnQueryCompleteListener listener, String progressMessage, int taskId) {
        this.listener = listener;
        this.context = context;
        this.progressMessage = progressMessage;
        this.taskId = taskId;
        showProgress = true;
    }

    @Override
    protected List<LegDetails> doInBackground(Where<LegDetails, Integer>... params) {
        List<LegDetails> flightsList = null;

        try {
            // If the flag is unset, sleeps the configured delay, checks again, and gives up with
            // null if insertion is still not complete.
            if (!SharedPreferenceUtils.isDatabaseInsertionComplete(context)) {
                Thread.sleep(SharedPreferenceUtils.getWaitTimeBeforeShowingError(context));
                if (!SharedPreferenceUtils.isDatabaseInsertionComplete(context)) {
                    return null;
                }
            }

            // A null where-clause or a failing query leaves flightsList null; exceptions,
            // including an interrupted sleep, are only logged.
            if (params[0] != null) {
                flightsList = params[0].query();
            }
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }

        return flightsList;
    }

    @Override
    protected void onPostExecute(List<LegDetails> legDetailsList) {
        DialogHelper.hideProgressDialog();

        // Only null is an error; an empty list is delivered as success.
        if (legDetailsList != null) {
            List<Responsible> responseList = new ArrayList<>();
            // The rows are added as Responsible, so LegDetails has to implement that interface for
            // this line to compile.
            responseList.addAll(legDetailsList);
            listener.onTaskSuccess(responseList, taskId);
        } else {
            listener.onTaskError(context.getString(com.zalritro.flights.R.string.flights_not_found_error_message), taskId);
        }
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        if (showProgress)
            DialogHelper.showProgressDialog(context, progressMessage);
    }
}
