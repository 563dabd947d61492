/*
 * Caches the detail of one booking. On a background thread it serializes the given
 * BookingsContainer to JSON with Gson and inserts it as a new MyBookingsDetail row, keyed by
 * reference number and booking owner id. onPostExecute then calls the listener with resultCode
 * only. RetrieveBookingDetailTask reads such rows back by ReferenceNo and parses the same JSON.
 */
package com.zalritro.base.asynctasks;

import android.content.Context;

import app.logging.DebugLog;
import com.google.gson.Gson;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.zalritro.appcommons.domains.database.MyBookingsDetail;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.base.interfaces.MyBookingsStoreDetailsListener;
import com.zalritro.wearappcommon.domain.BookingsContainer;

public class StoreBookingDetailTask extends CoroutinesAsyncTask<Void, Void, Boolean>{

    private Context context;
    private int resultCode;
    private ORMDatabaseHelper databaseHelper;
    private String referenceNo;
    private String bookingOwnerId;
    private BookingsContainer bookingDetail;
    private MyBookingsStoreDetailsListener listener;

    public StoreBookingDetailTask(MyBookingsStoreDetailsListener listener, Context context, String referenceNo, String bookingOwnerId, BookingsContainer bookingDetail, ORMDatabaseHelper databaseHelper, int resultCode) {
        this.listener = listener;
        this.context = context;
        this.bookingOwnerId = bookingOwnerId;
        this.bookingDetail = bookingDetail;
        this.databaseHelper = databaseHelper;
        this.resultCode = resultCode;
        this.referenceNo = referenceNo;
    }

    @Override
    public Boolean doInBackground(Void... params) {
        if(databaseHelper == null || !databaseHelper.isOpen()) {
            databaseHelper = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
        }
        try {

            // The whole container is stored as one JSON string, so a reader must parse it with
            // Gson into BookingsContainer.
            String response = new Gson().toJson(bookingDetail);
            com.j256.ormlite.dao.Dao<MyBookingsDetail, Integer> dao = databaseHelper.getMyBookingsDetailDao();
            // The argument order here is reference number, owner id, JSON. MyBookingsAllTrip takes
            // the JSON first.
            dao.create(new MyBookingsDetail(referenceNo, bookingOwnerId, response));
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
        // Returns true even when the insert throws, because the catch only logs the error.
        return true;
    }

    @Override
    public void onPostExecute(Boolean result) {
        // The listener is told only that the task finished; it gets no success flag.
        listener.onMybookingsDetailStoreTaskSuccess(resultCode);
    }
}
