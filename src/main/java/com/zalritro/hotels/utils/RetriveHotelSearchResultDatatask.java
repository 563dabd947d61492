/*
 * Loads every stored hotel search result row in the task's background step and hands the list to a
 * callback, optionally covering the wait with a progress dialog. The pre-execute hook shows the
 * dialog, the background hook runs the query, and the post-execute hook hides the dialog before
 * invoking the callback, so the dialog is already gone when the callback runs. A failed query is
 * logged and reaches the callback as null.
 */
package com.zalritro.hotels.utils;

import android.content.Context;

import com.zalritro.appcommons.domains.database.HotelSearchResultsData;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.utilities.utils.DialogHelper;

import java.util.List;

import app.logging.DebugLog;

public class RetriveHotelSearchResultDatatask extends CoroutinesAsyncTask<Void, Void, Object> {

    /**
     * Supplies the DAO for the search-results table and must be non-null before the task runs.
     */
    private ORMDatabaseHelper ormDatabaseHelper;
    private Context context;
    private String dialogMessage;
    private boolean showProgressDialog;
    private OnHotelSearchResultDataRetrive onHotelSearchResultDataRetrive;

    public interface OnHotelSearchResultDataRetrive {
        void onHotelSearchResultDataRetrived(List<HotelSearchResultsData> hotelSearchResultsDatas);
    }

    public RetriveHotelSearchResultDatatask(Context context, ORMDatabaseHelper ormDatabaseHelper, OnHotelSearchResultDataRetrive onHotelSearchResultDataRetrive, String dialogMessage, boolean showProgressDialog) {
        this.context = context;
        this.ormDatabaseHelper = ormDatabaseHelper;
        this.dialogMessage = dialogMessage;
        this.showProgressDialog = showProgressDialog;
        this.onHotelSearchResultDataRetrive = onHotelSearchResultDataRetrive;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (showProgressDialog) {
            DialogHelper.showProgressDialog(context, dialogMessage);
        }
    }

    @Override
    public Object doInBackground(Void... params) {
        return querySearchResultHotel();
    }

    @Override
    public void onPostExecute(Object hotelSearchResultObjectObj) {

        if (showProgressDialog) {
            DialogHelper.hideProgressDialog();
        }

        List<HotelSearchResultsData> hotelSearchResultsDataList = null;
        // A null result from a failed query passes through as a null list rather than an empty
        // one, so the callback must handle null.
        if (hotelSearchResultObjectObj != null) {
            hotelSearchResultsDataList = (List<HotelSearchResultsData>) hotelSearchResultObjectObj;
        }
        onHotelSearchResultDataRetrive.onHotelSearchResultDataRetrived(hotelSearchResultsDataList);
    }


    public Object querySearchResultHotel() {
        try {
            // No conditions are added to the builder, so every stored row is returned.
            List<HotelSearchResultsData> hotelSearchResultsList = ormDatabaseHelper.getHotelSearchResultsDao().queryBuilder().query();
            return hotelSearchResultsList;
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
        return null;
    }

}
