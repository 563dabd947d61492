/*
 * Builds the flight list for one group key in two parts and returns them as one list. The first
 * part is every onward flight referenced by a combination in that group, sorted by the outbound
 * sort. The second part is the return flights paired with the first of those onward flights,
 * sorted by the return sort. Each part joins the flights table with the combinations table, the
 * first through a rewritten raw SQL string and the second through a plain query. onPreExecute and
 * onPostExecute show and hide the progress dialog, and onPostExecute passes the list, or a
 * not-found message, to the listener.
 */
package com.zalritro.flights.asynctasks;

import android.content.Context;

import app.logging.DebugLog;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.zalritro.appcommons.domains.database.InternationalFlightCombinationsDataObject;
import com.zalritro.appcommons.domains.database.InternationalFlightsData;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.flights.R;
import com.zalritro.flights.domains.FlightSortType;
import com.zalritro.utilities.utils.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class LoadInternationalFlightsTask extends CoroutinesAsyncTask<String, Void, List<InternationalFlightsData>> {

    private final String logTag = getClass().getName();

    private Context context;

    private String progressMessage = "";
    private ORMDatabaseHelper dbHelper;

    private boolean showProgress;
    private int requestCode;

    private OnQueryCompleteListener listener;

    private FlightSortType outboundSort;
    private FlightSortType returnSort;
    private boolean outboundAscending;
    private boolean returnAscending;

    public LoadInternationalFlightsTask(Context context, OnQueryCompleteListener listener, String progressMessage, int requestCode, ORMDatabaseHelper dbHelper, FlightSortType outboundSort, FlightSortType returnSort, boolean outboundAscending, boolean returnAscending) {

        this.listener = listener;
        this.context = context;
        this.progressMessage = progressMessage;
        this.requestCode = requestCode;
        this.showProgress = true;
        this.dbHelper = dbHelper;

        this.outboundSort = outboundSort;
        this.returnSort = returnSort;
        this.outboundAscending = outboundAscending;
        this.returnAscending = returnAscending;
    }

    public LoadInternationalFlightsTask(Context context, OnQueryCompleteListener listener, int requestCode, boolean showProgress, ORMDatabaseHelper dbHelper, FlightSortType outboundSort, FlightSortType returnSort, boolean outboundAscending, boolean returnAscending) {

        this.listener = listener;
        this.context = context;
        this.requestCode = requestCode;
        this.showProgress = showProgress;
        this.dbHelper= dbHelper;

        this.outboundSort = outboundSort;
        this.returnSort = returnSort;
        this.outboundAscending = outboundAscending;
        this.returnAscending = returnAscending;
    }

    @Override
    public synchronized List<InternationalFlightsData> doInBackground(String... params) {
        List<InternationalFlightsData> result = null;
        boolean acquiredHelper = false;
        try {
            if (dbHelper == null || !dbHelper.isOpen()) {
                dbHelper = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
                acquiredHelper = true;
            }
            QueryBuilder<InternationalFlightsData, Integer> qb = dbHelper.getInternationalFlightDataDao().queryBuilder();
            // The sort column comes from the sort type, and its direction comes from
            // outboundAscending.
            qb.orderBy(outboundSort.getflightSortValue(), outboundAscending);

            //where condition
            QueryBuilder<InternationalFlightCombinationsDataObject, Integer> combinationsDataQueryBuilder = dbHelper.getInternationalFlightCombinationsDao().queryBuilder();
            Where where = combinationsDataQueryBuilder.where();
            where.eq("GroupKey",params[0]);
            
            // distinct keeps a flight once even when several combinations in the group reference
            // it.
            qb.join(combinationsDataQueryBuilder).distinct();
            
            // The generated SQL is edited as text: the first occurrence of ReturnFlightData_id
            // becomes OnwardFlightData_id, so this first join matches flights through each
            // combination's onward reference. Only the first occurrence changes; any later ones
            // keep the generated name.
            String preparedQuery = qb.prepareStatementString().replaceFirst("ReturnFlightData_id", "OnwardFlightData_id");

            result = new ArrayList<>();
            // The raw rows are mapped back to InternationalFlightsData with the DAO's raw row
            // mapper, keeping the order produced by the SQL.
            for (InternationalFlightsData data : dbHelper.getInternationalFlightDataDao().queryRaw(preparedQuery, dbHelper.getInternationalFlightDataDao().getRawRowMapper()))
                result.add(data);

            // A fresh builder starts the second part, so the first part's ordering and join are
            // not carried into it.
            qb = dbHelper.getInternationalFlightDataDao().queryBuilder();
            qb.orderBy(returnSort.getflightSortValue(), returnAscending);

            where = combinationsDataQueryBuilder.where();
            where.eq("OnwardFlightData_id", result.get(0).getSlNo()).and().eq("GroupKey",params[0]);

            // The condition is set again on the same combinations builder: its onward flight must
            // be the first onward result and its GroupKey must match. With onward results F7 then
            // F3, only return flights paired with F7 are appended. If the first part found
            // nothing, get(0) throws and the task reports the not-found error.
            qb.join(combinationsDataQueryBuilder).distinct();
            // The appended rows follow the onward ones, so onward flights come first in the
            // returned list and return flights after them.
            result.addAll(qb.query());

        } catch (Exception e) {
            // A failure in either part returns null, and the onward rows already gathered are
            // dropped.
            DebugLog.error(e.getMessage());
            return null;
        } finally {
            if (acquiredHelper)
                OpenHelperManager.releaseHelper();
        }

        return result;

    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (showProgress)
            DialogHelper.showProgressDialog(context, progressMessage);
    }

    @Override
    public void onPostExecute(List<InternationalFlightsData> result) {
        DialogHelper.hideProgressDialog();
        if (result != null) {
            List<Responsible> flightsDataList = new ArrayList<Responsible>();
            flightsDataList.addAll(result);
            listener.onTaskSuccess(flightsDataList, requestCode);
        } else
            listener.onTaskError(context.getString(R.string.flights_not_found_error_message), requestCode);

    }
}
