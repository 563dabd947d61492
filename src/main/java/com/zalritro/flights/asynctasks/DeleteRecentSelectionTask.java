/*
 * Deletes one saved recent flight selection by its serial number on a worker thread, optionally
 * behind a progress dialog, and tells the listener whether it worked. onPreExecute shows the
 * dialog, and doInBackground deletes the row through the helper's recent-selection DAO.
 * onPostExecute hides the dialog and calls onTaskSuccess or onTaskError with the request code.
 */
package com.zalritro.flights.asynctasks;

import android.content.Context;

import app.logging.DebugLog;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.zalritro.appcommons.domains.database.FlightRecentSelection;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.utilities.utils.DialogHelper;

public class DeleteRecentSelectionTask extends CoroutinesAsyncTask<FlightRecentSelection, Void, Boolean> {


    private final String logTag = getClass().getName();

    private Context context;
    private OnQueryCompleteListener listener;
    private int requestCode;
    private boolean showProgress;
    private String progressMessage = "";
    private ORMDatabaseHelper dbHelper;

    public DeleteRecentSelectionTask(Context context, OnQueryCompleteListener listener, String progressMessage, int requestCode, ORMDatabaseHelper dbHelper) {
        this.listener = listener;
        this.context = context;
        this.progressMessage = progressMessage;
        this.requestCode = requestCode;
        this.showProgress = true;
        this.dbHelper = dbHelper;
    }

    public DeleteRecentSelectionTask(Context context, OnQueryCompleteListener listener, int requestCode, boolean showProgress, ORMDatabaseHelper dbHelper) {
        this.listener = listener;
        this.context = context;
        this.requestCode = requestCode;
        this.showProgress = showProgress;
        this.dbHelper= dbHelper;
    }


    @SuppressWarnings("unchecked")
    @Override
    public Boolean doInBackground(FlightRecentSelection... recentSelection) {
        // Records whether a helper reference was taken here, so finally releases it once and
        // leaves a caller-supplied helper alone.
        boolean acquiredHelper = false;
        try {
            if (dbHelper == null || !dbHelper.isOpen()) {
                dbHelper = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
                acquiredHelper = true;
            }
            // Only the first argument is used, and any further selections passed to execute are
            // ignored. Executing with no arguments throws an index exception, which the catch
            // below turns into false.
            dbHelper.getFlightRecentSelectionDao().deleteById(recentSelection[0].getSlNo());
            return true;

        } catch (Exception e) {
            // Every failure is logged and mapped to false, so onPostExecute sends onTaskError with
            // the literal text NULL.
            DebugLog.error(e.getMessage());
            return false;
        } finally {
            if (acquiredHelper)
                OpenHelperManager.releaseHelper();
        }
    }


    @Override
    public void onPostExecute(Boolean success) {
        DialogHelper.hideProgressDialog();
        if (success)
            listener.onTaskSuccess(null, requestCode);
        else
            listener.onTaskError("NULL",requestCode);
    }


    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // The first constructor forces showProgress to true; the second uses the caller's flag and
        // an empty message.
        if (showProgress) {
            DialogHelper.showProgressDialog(context, progressMessage);
        }
    }
}
