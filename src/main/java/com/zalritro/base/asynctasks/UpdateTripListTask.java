/*
 * Overwrites the cached trip list of one user. On a background thread it issues a single UPDATE
 * that sets the MyBookingsAllTripResponse column to the Gson JSON of tripList in every
 * MyBookingsAllTrip row whose MyBookingsUserID equals userId. onPostExecute passes requestCode and
 * the result to the listener. No row is created, so StoreAllTripsTask must already have inserted
 * one for the update to change anything.
 */
package com.zalritro.base.asynctasks;

import android.content.Context;

import app.logging.DebugLog;
import com.google.gson.Gson;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.zalritro.appcommons.domains.database.MyBookingsAllTrip;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.base.interfaces.MyBookingsUpdateTripListListener;
import com.zalritro.wearappcommon.domain.TripsList;

public class UpdateTripListTask extends CoroutinesAsyncTask<Void, Void, Boolean> {

    private Context context;
    private int requestCode;
    private TripsList tripList;
    private String userId;
    private ORMDatabaseHelper databaseHelper;
    private MyBookingsUpdateTripListListener listener;

    public UpdateTripListTask(MyBookingsUpdateTripListListener listener, Context context, ORMDatabaseHelper databaseHelper, int requestCode, String userId, TripsList tripList) {
        this.listener = listener;
        this.context = context;
        this.databaseHelper = databaseHelper;
        this.requestCode = requestCode;
        this.userId = userId;
        this.tripList = tripList;
    }

    @Override
    public Boolean doInBackground(Void... params) {
        if(databaseHelper == null || !databaseHelper.isOpen()){
            databaseHelper = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
        }

        try {
            Dao<MyBookingsAllTrip, Integer> dao = databaseHelper.getMyBookingsAllTripsDao();
            UpdateBuilder<MyBookingsAllTrip, Integer> updateBuilder = dao.updateBuilder();
            // Every row for this user is changed, not only the first one that RetrieveAllTripsTask
            // reads.
            updateBuilder.where().eq("MyBookingsUserID", userId);
            updateBuilder.updateColumnValue("MyBookingsAllTripResponse", new Gson().toJson(tripList));
            // The number of updated rows is ignored: zero matching rows counts the same as one.
            updateBuilder.update();

        } catch (Exception e) {
            DebugLog.error(e.toString());
        }
        // Always true, even after a logged exception, so the listener's flag cannot signal
        // failure.
        return true;
    }

    @Override
    public void onPostExecute(Boolean result) {
        listener.onMyBookingsTripListUpdate(requestCode, result);
    }
}
