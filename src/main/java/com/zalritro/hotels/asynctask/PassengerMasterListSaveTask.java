package com.zalritro.hotels.asynctask;

import android.content.Context;

import app.logging.DebugLog;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.zalritro.appcommons.domains.database.PassengerMasterList;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.utilities.utils.DialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Saves passenger master list entries one by one and returns them, in order, as the listener's
 * result list.
 */
public class PassengerMasterListSaveTask
        extends CoroutinesAsyncTask<PassengerMasterList, Void, List<Responsible>> {

    private final String tag = getClass().getName();

    private Context context;
    private Dao<PassengerMasterList, Integer> passengerDao;
    private OnQueryCompleteListener listener;
    private String message = "";
    private int requestCode;
    private boolean showProgress;

    /**
     * PassengerMasterListSaveTask - Constructor
     * @param context context used to show the progress dialog and open the database
     * @param listener OnQueryCompleteListener object
     * @param requestCode request code passed back to the listener
     * @param showProgress true/false
     * @param passengerDao the object of {@link Dao}.
     */
    public PassengerMasterListSaveTask(Context context,
            OnQueryCompleteListener listener, int requestCode, boolean showProgress,
            Dao<PassengerMasterList, Integer> passengerDao) {
        this.listener = listener;
        this.context = context;
        this.requestCode = requestCode;
        this.showProgress = showProgress;
        this.passengerDao = passengerDao;
    }

    /**
     * PassengerMasterListSaveTask - Constructor
     * @param context context used to show the progress dialog and open the database
     * @param listener OnQueryCompleteListener object
     * @param message Message to be shown in spinner while doing task
     * @param requestCode request code passed back to the listener
     * @param passengerDao the object of {@link Dao}.
     */
    public PassengerMasterListSaveTask(Context context,
            OnQueryCompleteListener listener, String message, int requestCode, Dao<PassengerMasterList, Integer> passengerDao) {
        this.listener = listener;
        this.context = context;
        this.message = message;
        this.requestCode = requestCode;
        this.showProgress = true;
        this.passengerDao = passengerDao;
    }


    /**
     * This method contains a statement that will execute in background
     *
     * @param params PassengerMasterList objects which will be saved to local database
     */
    @Override
    public List<Responsible> doInBackground(PassengerMasterList... params) {

        boolean helperAcquired = false;
        try {
            // A missing DAO, or one whose connection source is closed, is replaced by the DAO from
            // the shared helper.
            if (passengerDao == null || !passengerDao.getConnectionSource().isOpen(passengerDao.getTableName())) {
                ORMDatabaseHelper helper = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
                helperAcquired = true;
                passengerDao = helper.getPassengerMasterListDao();
            }

            // With no params the loop is skipped and an empty list is returned, which still counts
            // as success.
            List<Responsible> list = new ArrayList<Responsible>();
            for (int i = 0; i < params.length; i++) {
                // Rows are created one at a time, outside any batch. If an insert throws, the rows
                // already created stay saved and the task reports an error.
                passengerDao.create(params[i]);
                list.add(params[i]);
            }
            return list;

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        } finally {
            if (helperAcquired) {
                OpenHelperManager.releaseHelper();
            }
        }
        // Null tells onPostExecute to report an error.
        return null;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        if (showProgress) {
            DialogHelper.showProgressDialog(context, message);
        }
    }

    @Override
    public void onPostExecute(List<Responsible> result) {

        // The dialog is hidden on every path, whether or not one was shown.
        DialogHelper.hideProgressDialog();

        if (result != null) {
            listener.onTaskSuccess(result, requestCode);
        } else {
            listener.onTaskError("NULL", requestCode);
        }

    }

}
