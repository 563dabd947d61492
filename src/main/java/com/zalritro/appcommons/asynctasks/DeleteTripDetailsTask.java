/*
 * Background task that deletes every stored trip-detail row and reports success or failure to an
 * optional listener. It reuses the caller's open database helper, or borrows one from
 * OpenHelperManager and releases it afterwards. onPostExecute forwards the boolean from
 * doInBackground.
 */
package com.zalritro.appcommons.asynctasks;

import android.content.Context;

import app.logging.DebugLog;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.zalritro.appcommons.domains.database.MyBookingsDetail;
import com.zalritro.appcommons.interfaces.MyBookingsTripDetailsDeleteListener;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;

/**
 * Task to delete all stored trip details from local storage.
 */
public class DeleteTripDetailsTask extends CoroutinesAsyncTask<Void, Void, Boolean> {
    private MyBookingsTripDetailsDeleteListener listener;

    private Context context;

    private ORMDatabaseHelper databaseHelper;

    private int requestId;
    public DeleteTripDetailsTask(MyBookingsTripDetailsDeleteListener listener, Context context, ORMDatabaseHelper databaseHelper, int id) {
        this.listener = listener;
        this.context = context;
        this.databaseHelper = databaseHelper;
        this.requestId = id;
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        boolean acquiredHelper = false;
        if (databaseHelper == null || !databaseHelper.isOpen()) {
            databaseHelper = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
            acquiredHelper = true;
        }
        try {
            // No where clause is added, so the delete applies to the whole MyBookingsDetail table
            // regardless of user.
            DeleteBuilder<MyBookingsDetail,Integer> deleteBuilder = databaseHelper.getMyBookingsDetailDao().deleteBuilder();
            deleteBuilder.prepare();
            deleteBuilder.delete();

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
            // Returning false here still runs the finally block, so a borrowed helper is released
            // on failure as well.
            return false;
        } finally {
            if (acquiredHelper) {
                OpenHelperManager.releaseHelper();
            }
        }
        return true;
    }

    @Override
    public void onPostExecute(Boolean status) {
        // The listener is optional; without one the result is ignored.
        if(listener != null) {
            listener.onMyBookingsDeleteDetails(status);
        }
    }

}
