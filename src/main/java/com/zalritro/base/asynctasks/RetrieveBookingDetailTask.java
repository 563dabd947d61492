/*
 * Loads the cached detail of one booking by its reference number. On a background thread it reads
 * the first MyBookingsDetail row whose ReferenceNo column matches referenceNo and turns its stored
 * JSON into a BookingsContainer with Gson. onPostExecute passes that object and requestCode to the
 * listener on the main thread. Any failure, including a missing row, reaches the listener as a
 * null result instead of an error callback.
 */
package com.zalritro.base.asynctasks;

import android.content.Context;

import app.logging.DebugLog;
import com.google.gson.Gson;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.zalritro.appcommons.domains.database.MyBookingsDetail;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.base.interfaces.MyBookingsRetrieveDetailsListener;
import com.zalritro.wearappcommon.domain.BookingsContainer;

public class RetrieveBookingDetailTask extends CoroutinesAsyncTask<Void, Void, BookingsContainer> {
    private Context context;
    private int requestCode;
    private String referenceNo;
    private ORMDatabaseHelper databaseHelper;
    private MyBookingsRetrieveDetailsListener listener;

    public RetrieveBookingDetailTask(MyBookingsRetrieveDetailsListener listener, Context context, String referenceNo, int requestCode) {

        this.listener = listener;
        this.context = context;
        this.requestCode = requestCode;
        this.referenceNo = referenceNo;
    }

    @Override
    public BookingsContainer doInBackground(Void... params) {
        // databaseHelper is never set by the constructor, so the first run always fetches a helper
        // from OpenHelperManager.
        if(databaseHelper == null || !databaseHelper.isOpen()){
            databaseHelper = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
        }
        BookingsContainer bookingDetails=null;
        try {
            com.j256.ormlite.dao.Dao<MyBookingsDetail, Integer> dao = databaseHelper.getMyBookingsDetailDao();
            QueryBuilder<MyBookingsDetail, Integer> queryBuilder = dao.queryBuilder();
            Where where = queryBuilder.where();
            where.eq("ReferenceNo", referenceNo);
            // If several rows share this reference number, only the first is used. If none does,
            // this is null, the next call throws, and the catch leaves bookingDetails null.
            MyBookingsDetail myBookingDetail = dao.queryForFirst(queryBuilder.prepare());
            String json = myBookingDetail.getMyBookingDetailResponse();
            Gson gson = new Gson();
            bookingDetails = gson.fromJson(json, BookingsContainer.class);
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
        return bookingDetails;
    }

    @Override
    public void onPostExecute(BookingsContainer result) {
        // Called with null as well as with a parsed booking, so the listener must check the value.
        listener.onMyBookingsRetrieveDetail(result,requestCode);
    }
}
