/*
 * Saves confirm-ticket response records to the local ORMLite database off the main thread and
 * reports the outcome to the listener. onPreExecute may show a progress dialog. doInBackground
 * inserts each record through the supplied DAO, or through one taken from a freshly acquired
 * helper. onPostExecute hides the dialog and calls onTaskSuccess or onTaskError with the caller's
 * request code.
 */
package com.zalritro.hotels.asynctask;

import android.content.Context;

import app.logging.DebugLog;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.zalritro.appcommons.domains.database.ConfirmTicketResponseJson;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.utilities.utils.DialogHelper;

public class ConfirmTicketSaveTask
        extends CoroutinesAsyncTask<ConfirmTicketResponseJson, Void, Boolean> {

    private final String tag = getClass().getName();

    private Context context;
    private OnQueryCompleteListener listener;
    /**
     * Stays empty with the first constructor, so a dialog shown there carries an empty message.
     */
    private String message = "";
    private int requestCode;
    private boolean showProgress;
    private Dao<ConfirmTicketResponseJson, Integer> confirmTicketDao;

    public ConfirmTicketSaveTask(Context context, OnQueryCompleteListener listener, int requestCode,
            boolean showProgress,
            Dao<ConfirmTicketResponseJson, Integer> confirmTicketDao) {
        this.context = context;
        this.listener = listener;
        this.requestCode = requestCode;
        this.showProgress = showProgress;
        this.confirmTicketDao = confirmTicketDao;
    }

    /**
     * This constructor always shows the progress dialog before the save.
     */
    public ConfirmTicketSaveTask(Context context, OnQueryCompleteListener listener, String message,
            int requestCode, Dao<ConfirmTicketResponseJson, Integer> confirmTicketDao) {
        this.context = context;
        this.listener = listener;
        this.message = message;
        this.requestCode = requestCode;
        this.showProgress = true;
        this.confirmTicketDao = confirmTicketDao;
    }


    @Override
    public Boolean doInBackground(ConfirmTicketResponseJson... params) {

        boolean helperAcquired = false;
        try {
            // Falls back to the shared helper when no DAO was given or its connection source
            // reports the table's connection closed; the flag marks that this task must release
            // it.
            if (confirmTicketDao == null || !confirmTicketDao.getConnectionSource().isOpen(confirmTicketDao.getTableName())) {
                ORMDatabaseHelper helper = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
                helperAcquired = true;
                confirmTicketDao = helper.getConfirmTicketDao();
            }

            // Each create runs on its own, so if the third of five fails, the first two stay
            // stored and the task still returns false. An empty array inserts nothing and returns
            // true.
            for (int i = 0; i < params.length; i++) {
                confirmTicketDao.create(params[i]);
            }
            return true;
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        } finally {
            // Releasing only a helper obtained here keeps OpenHelperManager's get and release
            // calls paired.
            if (helperAcquired) {
                OpenHelperManager.releaseHelper();
            }
        }
        return false;

    }

    @Override
    public void onPostExecute(Boolean result) {

        // Called whether or not a dialog was shown.
        DialogHelper.hideProgressDialog();

        if (result) {
            listener.onTaskSuccess(null, requestCode);
        } else {
            listener.onTaskError("NULL", requestCode);
        }

    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        if (showProgress) {
            DialogHelper.showProgressDialog(context, message);
        }
    }

}
