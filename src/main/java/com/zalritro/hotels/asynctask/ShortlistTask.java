/*
 * Sets a hotel in the stored search results as shortlisted or not, counts shortlisted hotels, or
 * loads them; the constructor used fixes the mode. Each constructor sets exactly one of doUpdate,
 * doCount and doQuery. doInBackground dispatches on those flags, and onPostExecute hands count or
 * list results to the ShortlistCallback. Update mode has no callback, so nothing is reported after
 * an update. Only the list-loading constructor shows a progress dialog.
 */
package com.zalritro.hotels.asynctask;

import android.content.Context;

import app.logging.DebugLog;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.zalritro.appcommons.domains.database.HotelSearchResultsData;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.utilities.utils.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class ShortlistTask extends CoroutinesAsyncTask<Void, Void, Object> {

    private Context context;
    private String progressMessage = "";
    private boolean showProgress = false;
    private ORMDatabaseHelper dbHelper;
    private ShortlistCallback callback;
    /**
     * Mode flags; one is set per constructor, and if none is set doInBackground returns null.
     */
    private boolean doUpdate, doCount, doQuery;
    /**
     * Written unchanged into is_hotel_shortlisted; the count and list queries treat the value 1 as
     * shortlisted.
     */
    private int shortlistState;
    private String hotelId;

    public interface ShortlistCallback {
        public void onShortlistedLoaded(ArrayList<HotelSearchResultsData> shortlistedList);
        public void onCountLoaded(int count);
    }

    // Contructor to be used for shortlisting a hotel
    public ShortlistTask(Context context, ORMDatabaseHelper dbHelper, int shortlistState, String hotelId) {
        this.context = context;
        this.dbHelper = dbHelper;
        this.shortlistState = shortlistState;
        this.hotelId = hotelId;
        this.doUpdate = true;
    }

    // Constructor to be used for counting number of shortlisted items
    public ShortlistTask(Context context, ORMDatabaseHelper dbHelper, ShortlistCallback callback) {
        this.context = context;
        this.dbHelper = dbHelper;
        this.doCount = true;
        this.callback = callback;
    }

    // Constructor to be used for retrieving shortlisted list
    public ShortlistTask(Context context, ORMDatabaseHelper dbHelper, ShortlistCallback callback, String progressMessage) {
        this.context = context;
        this.dbHelper = dbHelper;
        this.progressMessage = progressMessage;
        this.showProgress = true;
        this.callback = callback;
        this.doQuery = true;
    }

    public Object queryShortlisted() {
        try {
            QueryBuilder<HotelSearchResultsData, Integer> queryBuilder = dbHelper.getHotelSearchResultsDao().queryBuilder();
            queryBuilder.where().eq("is_hotel_shortlisted", 1);
            // A failure is logged and returns null, which onPostExecute passes to the callback as
            // a null list.
            List<HotelSearchResultsData> shortlisedList = queryBuilder.query();
            return shortlisedList;
        }catch(Exception e) {
            DebugLog.error(e.getMessage());
        }
        return null;
    }

    public Object countShortlisted() {
        try {
            QueryBuilder<HotelSearchResultsData, Integer> queryBuilder = dbHelper.getHotelSearchResultsDao().queryBuilder();
            queryBuilder.where().eq("is_hotel_shortlisted", 1);
            // countOf returns a long, which is narrowed to int here; a failure returns null, which
            // onPostExecute reports as a count of 0.
            int shortlistCount = (int) queryBuilder.countOf();
            return shortlistCount;
        }catch(Exception e) {
            DebugLog.error(e.getMessage());
        }
        return null;
    }

    public Object updateShortlisted() {
        try {
            Dao<HotelSearchResultsData, Integer> asyncDao = dbHelper.getHotelSearchResultsDao();
            UpdateBuilder<HotelSearchResultsData, Integer> updateBuilder = asyncDao.updateBuilder();
            // Sets the shortlist value on every row whose HotelId matches and returns the number
            // of rows changed, so an unknown hotel id changes none.
            updateBuilder.updateColumnValue("is_hotel_shortlisted", shortlistState).where()
                    .eq("HotelId", hotelId);
            return updateBuilder.update();
        }catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        return null;
    }

    @Override
    public void onPostExecute(Object result) {
        // Only query mode showed a dialog, so only that mode hides one.
        if(showProgress) {
            DialogHelper.hideProgressDialog();
        }
        // Count and list results go to the callback; an update result is dropped because that mode
        // has no callback.
        if(doCount) {
            int count = 0;
            if(result != null) {
                count = (Integer) result;
            }
            callback.onCountLoaded(count);
        } else if (doQuery) {
            ArrayList<HotelSearchResultsData> shortList = null;
            if(result != null) {
                shortList = (ArrayList<HotelSearchResultsData>) result;
            }
            callback.onShortlistedLoaded(shortList);
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if(showProgress) {
            DialogHelper.showProgressDialog(context, progressMessage);
        } 
    }

    @Override
    public Object  doInBackground(Void... params) {
        if(doUpdate) {
            return updateShortlisted();
        } else if (doCount) {
            return countShortlisted();
        } else if(doQuery) {
            return queryShortlisted();
        }
        return null;
    }
}
