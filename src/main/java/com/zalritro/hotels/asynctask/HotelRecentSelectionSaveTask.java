package com.zalritro.hotels.asynctask;

import android.content.Context;

import app.logging.DebugLog;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;
import com.zalritro.appcommons.domains.database.HotelRecentSelection;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.utilities.utils.DialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Saves one recent hotel selection and reports the saved object to the listener. Any stored row
 * with the same hotel, room count and stay dates is replaced.
 */
public class HotelRecentSelectionSaveTask
        extends CoroutinesAsyncTask<HotelRecentSelection, Void, HotelRecentSelection> {

    private final String tag = getClass().getName();

    private Context context;
    private ORMDatabaseHelper dbHelper;
    private OnQueryCompleteListener listener;
    private String message = "";
    private int requestCode;
    private boolean showProgress;

    /**
     * HotelRecentSelectionSaveTask - Constructor
     * @param context context used to show the progress dialog and open the database
     * @param listener OnQueryCompleteListener object
     * @param requestCode request code passed back to the listener
     * @param showProgress true/false
     * @param dbHelper the object of {@link ORMDatabaseHelper} Database helper object.
     */
    public HotelRecentSelectionSaveTask(Context context,
            OnQueryCompleteListener listener, int requestCode, boolean showProgress, ORMDatabaseHelper dbHelper) {
        this.listener = listener;
        this.context = context;
        this.requestCode = requestCode;
        this.showProgress = showProgress;
        this.dbHelper = dbHelper;
    }

    /**
     * HotelRecentSelectionSaveTask - Constructor
     * @param context context used to show the progress dialog and open the database
     * @param listener OnQueryCompleteListener object
     * @param message Message to be shown in spinner while doing task
     * @param requestCode request code passed back to the listener
     * @param dbHelper the object of {@link ORMDatabaseHelper} Database helper object.
     */
    public HotelRecentSelectionSaveTask(Context context,
            OnQueryCompleteListener listener, String message, int requestCode, ORMDatabaseHelper dbHelper) {
        this.listener = listener;
        this.context = context;
        this.message = message;
        this.requestCode = requestCode;
        this.showProgress = true;
        this.dbHelper = dbHelper;
    }


    /**
     * This method contains a statement that will execute in background
     *
     * @param params HotelRecentSelection object which will be saved to local database
     */
    @Override
    public HotelRecentSelection doInBackground(HotelRecentSelection... params) {

        // Only params[0] is used. Calling with no argument throws inside this try, which ends as a
        // null result and is reported as an error.
        boolean acquiredHelper = false;
        try {
            // A missing or closed helper is replaced by the shared one from OpenHelperManager, so
            // the task still runs after the caller's helper is released.
            if (dbHelper == null || !dbHelper.isOpen()) {
                dbHelper = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
                acquiredHelper = true;
            }

            // Delete any matching earlier selection before storing the new one
            Dao<HotelRecentSelection, Integer> dao = dbHelper.getHotelRecentSelectionDao();
            // Deleting first keeps at most one row per hotel, room count, check-in and check-out
            // combination. Selecting the same stay again stores it as a fresh row instead of
            // adding a duplicate.
            DeleteBuilder<HotelRecentSelection, Integer> deleteBuilder =
                    dao.deleteBuilder();
            Where<HotelRecentSelection, Integer> where = deleteBuilder.where();
            where.eq("HotelId", params[0].getHotelId())
                    .and()
                    .eq("NoRooms", params[0].getNoRooms())
                    .and()
                    .eq("CheckInDate", params[0].getCheckInDate())
                    .and()
                    .eq("CheckOutDate", params[0].getCheckOutDate()
                    );
            deleteBuilder.setWhere(where);
            deleteBuilder.delete();
            dao.create(params[0]);
            return params[0];

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        } finally {
            if (acquiredHelper) {
                OpenHelperManager.releaseHelper();
            }
        }
        // Null tells onPostExecute to report an error.
        return null;
    }

    @Override
    public void onPostExecute(HotelRecentSelection result) {

        // The dialog is hidden even when showProgress was false, so every path ends with no dialog
        // on screen.
        DialogHelper.hideProgressDialog();

        if (result != null) {
            // The listener takes a list, so the single saved selection is wrapped in a one-element
            // list.
            List<Responsible> list = new ArrayList<Responsible>();
            list.add(result);
            listener.onTaskSuccess(list, requestCode);
        } else {
            listener.onTaskError("NULL", requestCode);
        }

    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        // The message constructor always sets showProgress, so that path always shows the dialog.
        if (showProgress) {
            DialogHelper.showProgressDialog(context, message);
        }
    }
}
