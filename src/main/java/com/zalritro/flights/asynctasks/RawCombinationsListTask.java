/*
 * Runs a raw SQL string against the international flight combinations table and maps each row to a
 * combination object. It then loads the onward flight data of every combination, and its return
 * flight data too when includeReturnFlights is set, and hands the list to an
 * OnQueryCompleteListener tagged with taskId. doInBackground does the database work with the
 * supplied helper, or with one borrowed from OpenHelperManager for the call. onPostExecute reports
 * success or the not-found error.
 */
package com.zalritro.flights.asynctasks;

import android.content.Context;

import app.logging.DebugLog;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.dao.Dao;
import com.zalritro.appcommons.domains.database.InternationalFlightCombinationsDataObject;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.flights.domains.FlightSortType;
import com.zalritro.utilities.utils.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class RawCombinationsListTask extends CoroutinesAsyncTask<String, Void, List<InternationalFlightCombinationsDataObject>> {
    private final String tag = this.getClass().getName();
    private boolean showProgress = false;

    private OnQueryCompleteListener listener;

    private Context context;

    private String progressMessage = "";

    private int taskId;
    private ORMDatabaseHelper dbHelper;

    private FlightSortType sortType;

    private boolean sortFlag;

    private boolean includeReturnFlights;

    public RawCombinationsListTask(Context context, OnQueryCompleteListener listener, int taskId, boolean showProgress, ORMDatabaseHelper dbHelper, FlightSortType sortType, boolean sortFlag, boolean includeReturnFlights) {
        this.listener = listener;
        this.context = context;
        this.taskId = taskId;
        this.showProgress = showProgress;
        this.dbHelper = dbHelper;
        this.sortType = sortType;
        this.sortFlag = sortFlag;
        this.includeReturnFlights = includeReturnFlights;
    }

    /**
     * Same as the other constructor, but always shows the dialog, with the given message.
     */
    public RawCombinationsListTask(Context context, OnQueryCompleteListener listener, String progressMessage, int taskId,
                                   ORMDatabaseHelper dbHelper, FlightSortType sortType, boolean sortFlag, boolean includeReturnFlights) {
        this.listener = listener;
        this.context = context;
        this.progressMessage = progressMessage;
        this.taskId = taskId;
        showProgress = true;
        this.dbHelper = dbHelper;
        this.sortType = sortType;
        this.sortFlag = sortFlag;
        this.includeReturnFlights = includeReturnFlights;
    }

    @Override
    public synchronized List<InternationalFlightCombinationsDataObject> doInBackground(String... params) {
        boolean acquiredHelper = false;
        try {
            // An open helper from the caller is used as is; otherwise one is borrowed here and
            // released in finally, on the error path as well.
            if (dbHelper == null || !dbHelper.isOpen()) {
                dbHelper = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
                acquiredHelper = true;
            }

            Dao<InternationalFlightCombinationsDataObject, Integer>
                    rawCombinationDao = dbHelper.getInternationalFlightCombinationsDao();

            // params[0] is the full SQL text, and its columns are mapped to objects by the DAO's
            // raw row mapper; any further elements of params are ignored.
            CloseableIterator<InternationalFlightCombinationsDataObject> iterator = rawCombinationDao.queryRaw(params[0], dbHelper.getInternationalFlightCombinationsDao().getRawRowMapper()).closeableIterator();
            List<InternationalFlightCombinationsDataObject> combinationList = new ArrayList<>();
            // All rows are drained through the iterator into a list before any refresh runs.
            while(iterator.hasNext()) {
                InternationalFlightCombinationsDataObject combination = iterator.next();
                combinationList.add(combination);
            }

            // refresh reloads each foreign flight data object from its own table by id, filling in
            // the fields that the combination row does not hold. Return data is refreshed only
            // when includeReturnFlights is set; otherwise it is left as the mapper produced it.
            for (int i = 0; i < combinationList.size(); i++) {
                    dbHelper.getInternationalFlightDataDao().refresh(combinationList.get(i).getOnwardFlightData());
                    if(includeReturnFlights)
                        dbHelper.getInternationalFlightDataDao().refresh(combinationList.get(i).getReturnFlightData());
            }

            return combinationList;

        } catch (Exception ex) {
            // A failure in the query or in any refresh discards the whole list: null is returned
            // and reported as the not-found error.
            DebugLog.error(ex.getMessage());
            return null;
        } finally {
            if (acquiredHelper)
                OpenHelperManager.releaseHelper();
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        if (showProgress)
            DialogHelper.showProgressDialog(context, progressMessage);
    }

    @Override
    public void onPostExecute(List<InternationalFlightCombinationsDataObject> objectList) {
        DialogHelper.hideProgressDialog();

        // An empty list still counts as success.
        if (objectList != null) {
            List<Responsible> responseList = new ArrayList<>();

            responseList.addAll(objectList);
            listener.onTaskSuccess(responseList, taskId);
        } else {
            listener.onTaskError(context.getString(com.zalritro.flights.R.string.flights_not_found_error_message), taskId);
        }
    }
}
