/*
 * Removes every row from four flight tables on a worker thread, optionally behind a progress
 * dialog, and reports the outcome to a listener along with the caller's request code. onPreExecute
 * shows the dialog. doInBackground clears the tables through the given helper, or through one it
 * acquires itself when that helper is missing or closed. onPostExecute hides the dialog and calls
 * onTaskSuccess or onTaskError.
 */
package com.zalritro.flights.asynctasks;

import android.content.Context;

import app.logging.DebugLog;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.zalritro.appcommons.domains.database.InternationalFlightCombinationsDataObject;
import com.zalritro.appcommons.domains.database.InternationalFlightsData;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.utilities.utils.DialogHelper;
import com.zalritro.wearappcommon.domain.FlightDetails;
import com.zalritro.wearappcommon.domain.LegDetails;

public class ClearAllTablesTask extends CoroutinesAsyncTask<Void, Void, Boolean> {

    private Context context;
    private OnQueryCompleteListener listener;
    private int requestCode;
    private boolean showProgress;
    private String progressMessage = "";
    private ORMDatabaseHelper dbHelper;

    /**
     * This constructor always shows the progress dialog with the given message; the other
     * constructor lets the caller turn the dialog off and leaves the message empty.
     */
    public ClearAllTablesTask(Context context, OnQueryCompleteListener listener, String progressMessage, int requestCode, ORMDatabaseHelper dbHelper) {
        this.listener = listener;
        this.context = context;
        this.progressMessage = progressMessage;
        this.requestCode = requestCode;
        this.showProgress = true;
        this.dbHelper = dbHelper;
    }

    public ClearAllTablesTask(Context context, OnQueryCompleteListener listener, int requestCode, boolean showProgress, ORMDatabaseHelper dbHelper) {
        this.listener = listener;
        this.context = context;
        this.requestCode = requestCode;
        this.showProgress = showProgress;
        this.dbHelper= dbHelper;
    }


    @Override
    public Boolean doInBackground(Void... params) {
        // Set only when this call takes a helper from OpenHelperManager, so the finally block
        // releases only that reference and never a helper the caller passed in.
        boolean helperAcquired = false;
        try {
            if (dbHelper == null || !dbHelper.isOpen()) {
                dbHelper = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
                helperAcquired = true;
            }
            ConnectionSource dbConnection = dbHelper.getConnectionSource();
            //clearing Table Tree
            TableUtils.clearTable(dbConnection, FlightDetails.class);
            // Each table is cleared on its own with no enclosing transaction here, so if a later
            // clear throws, the tables already cleared stay empty and the task still returns
            // false.
            TableUtils.clearTable(dbConnection, LegDetails.class);
            TableUtils.clearTable(dbConnection, InternationalFlightsData.class);
            TableUtils.clearTable(dbConnection, InternationalFlightCombinationsDataObject.class);

        } catch (Exception e) {
            // Any exception ends in false, which onPostExecute reports through onTaskError with
            // the literal text NULL.
            DebugLog.error(e.getMessage());
            return false;
        } finally {
            if (helperAcquired) {
                OpenHelperManager.releaseHelper();
            }
        }

        return true;

    }


    @Override
    public void onPostExecute(Boolean success) {
        DialogHelper.hideDialog();
        // success cannot be null here because doInBackground returns only true or false.
        if (success)
            listener.onTaskSuccess(null, requestCode);
        else
            listener.onTaskError("NULL",requestCode);
    }


    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // With showProgress false, no dialog is shown, but onPostExecute still calls hideDialog.
        if (showProgress) {
            DialogHelper.showProgressDialog(context, progressMessage);
        }
    }
}
