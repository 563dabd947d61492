/*
 * Caches a user's trip list. On a background thread it serializes the given TripsList to JSON with
 * Gson and inserts it, with userId, as a new MyBookingsAllTrip row. onPostExecute then tells the
 * listener that the work finished, passing only resultCode.
 */
package com.zalritro.base.asynctasks;

import android.content.Context;

import app.logging.DebugLog;
import com.google.gson.Gson;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.zalritro.appcommons.domains.database.MyBookingsAllTrip;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.base.interfaces.MyBookingsStoreAllTripsListener;
import com.zalritro.wearappcommon.domain.TripsList;

public class StoreAllTripsTask extends CoroutinesAsyncTask<Void, Void, Boolean> {

    private Context context;
    private int resultCode;
    private TripsList trips;
    private String userId;
    private MyBookingsStoreAllTripsListener listener;
    private ORMDatabaseHelper databaseHelper;

    public StoreAllTripsTask(MyBookingsStoreAllTripsListener listener, Context context, String userId, TripsList trips, ORMDatabaseHelper databaseHelper, int resultCode) {
        this.listener = listener;
        this.context = context;
        this.trips = trips;
        this.databaseHelper = databaseHelper;
        this.resultCode = resultCode;
        this.userId = userId;
    }

    @Override
    public Boolean doInBackground(Void... params) {
        if(databaseHelper == null || !databaseHelper.isOpen()) {
            databaseHelper = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
        }
        try {
            String response = new Gson().toJson(trips);
            com.j256.ormlite.dao.Dao<MyBookingsAllTrip, Integer> dao = databaseHelper.getMyBookingsAllTripsDao();
            // create inserts a row and does not look for an existing row for the same user.
            dao.create(new MyBookingsAllTrip(response, userId));
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
        // Always true: a failure in serialization or in the insert is only logged.
        return true;
    }

    @Override
    public void onPostExecute(Boolean result) {
        // The Boolean result is not passed on, so the listener is called the same way after a
        // failed insert.
        listener.onAllTripsStoreTaskSuccess(resultCode);
    }
}
