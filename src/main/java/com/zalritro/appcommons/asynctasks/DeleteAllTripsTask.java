/*
 * Background task that deletes the stored trip-list rows belonging to one user and reports the
 * outcome to a listener on completion. doInBackground returns false when any step throws and true
 * otherwise, and onPostExecute passes that value to the listener if one was given.
 */
package com.zalritro.appcommons.asynctasks;

import android.content.Context;

import app.logging.DebugLog;

import com.google.gson.Gson;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedDelete;
import com.zalritro.appcommons.domains.database.MyBookingsAllTrip;
import com.zalritro.appcommons.interfaces.MyBookingsDeleteAllTripListener;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;

/**
 * Task to delete all stored trips of a user from local storage.
 */
public class DeleteAllTripsTask extends CoroutinesAsyncTask<Void, Void, Boolean> {
    private MyBookingsDeleteAllTripListener listener;

    private Context context;

    private String userId;

    private ORMDatabaseHelper databaseHelper;

    private int requestId;

    public DeleteAllTripsTask(MyBookingsDeleteAllTripListener listener, Context context, ORMDatabaseHelper databaseHelper, int id, String userId) {
        this.listener = listener;
        this.context = context;
        this.databaseHelper = databaseHelper;
        this.requestId = id;
        this.userId = userId;
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        boolean acquiredHelper = false;
        // A missing or closed helper is replaced by one from OpenHelperManager. The flag makes the
        // finally block release only that borrowed helper, leaving the caller's open.
        if (databaseHelper == null || !databaseHelper.isOpen()) {
            databaseHelper = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
            acquiredHelper = true;
        }
        try {
            Gson gson = new Gson();
            Dao<MyBookingsAllTrip,Integer> dao = databaseHelper.getMyBookingsAllTripsDao();
            DeleteBuilder<MyBookingsAllTrip,Integer> deleteBuilder = dao.deleteBuilder();
            // Restricts the delete to rows whose MyBookingsUserID column equals the given id; rows
            // of other users are kept.
            deleteBuilder.where().eq("MyBookingsUserID",this.userId);
            PreparedDelete<MyBookingsAllTrip> preparedDelete = deleteBuilder.prepare();
            dao.delete(preparedDelete);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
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
        // A null listener is allowed; the result is then simply dropped.
        if(listener != null) {
            listener.onMyBookingsDeleteTrips(status);
        }
    }

}
