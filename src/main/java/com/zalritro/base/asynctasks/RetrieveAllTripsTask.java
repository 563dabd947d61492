/*
 * Loads the cached trip list for one user. On a background thread it reads the first
 * MyBookingsAllTrip row whose MyBookingsUserID column equals userId and parses that row's stored
 * JSON text into a TripsList with Gson. onPostExecute then hands the result and requestCode to the
 * listener on the main thread. The listener gets null whenever no row matches or any step throws,
 * so null means "no usable cached list."
 */
package com.zalritro.base.asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import app.logging.DebugLog;
import com.google.gson.Gson;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.zalritro.appcommons.domains.database.MyBookingsAllTrip;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.base.interfaces.MyBookingsRetrieveAllTripListener;
import com.zalritro.wearappcommon.domain.TripsList;

public class RetrieveAllTripsTask extends AsyncTask<Void, Void, TripsList> {

    private Context context;
    private int requestCode;
    private String userId;
    private ORMDatabaseHelper databaseHelper;
    private MyBookingsRetrieveAllTripListener listener;

    public RetrieveAllTripsTask(MyBookingsRetrieveAllTripListener listener, Context context, int requestCode, ORMDatabaseHelper databaseHelper, String userId) {
        this.listener = listener;
        this.context = context;
        this.requestCode = requestCode;
        this.databaseHelper = databaseHelper;
        this.userId = userId;
    }

    @Override
    protected TripsList doInBackground(Void... params) {
        // Reuses the helper passed to the constructor while it is still open; otherwise it takes
        // one from OpenHelperManager for this context.
        if(databaseHelper == null || !databaseHelper.isOpen()){
            databaseHelper = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
        }
        TripsList allTrips=null;
        try {
            com.j256.ormlite.dao.Dao<MyBookingsAllTrip, Integer> dao = databaseHelper.getMyBookingsAllTripsDao();
            QueryBuilder<MyBookingsAllTrip, Integer> queryBuilder = dao.queryBuilder();
            Where where = queryBuilder.where();
            where.eq("MyBookingsUserID", userId);
            // Only the first match is read, so other rows for the same user are ignored. With no
            // match this is null, the next line throws, and the catch leaves allTrips null.
            MyBookingsAllTrip myBookingsTrip = dao.queryForFirst(queryBuilder.prepare());
            String json = myBookingsTrip.getMyBookingsAllTripResponse();
            Gson gson = new Gson();
            allTrips = gson.fromJson(json, TripsList.class);
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
        return allTrips;
    }

    @Override
    protected void onPostExecute(TripsList result) {
        listener.onAllTripsRetrievedTaskSuccess(result, requestCode);
    }
}
