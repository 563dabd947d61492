/*
 * Fills the default flight filter options for one group key, passed as the first task parameter,
 * from the local flight database. doInBackground reads the filter metadata saved in shared
 * preferences. It sets each range filter's min and max from a MAX/MIN query, run over the
 * combinations table or over flights joined to it as onward or return legs. It sets each
 * multi-select filter's airline choices from the combinations' flights. The filled lists go back
 * in a SectorFilterDetails, which onPostExecute hands to the listener as a one-item list, while a
 * failure or unfinished database insertion yields null and the error callback.
 */
package com.zalritro.flights.asynctasks;

import android.content.Context;

import app.logging.DebugLog;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.zalritro.appcommons.domains.database.InternationalFlightCombinationsDataObject;
import com.zalritro.appcommons.domains.database.InternationalFlightsData;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.flights.R;
import com.zalritro.flights.domains.FlightFilterMetaData;
import com.zalritro.flights.domains.MultiSelectFilter;
import com.zalritro.flights.domains.MultiSelectFilterItem;
import com.zalritro.flights.domains.RangeFilter;
import com.zalritro.flights.domains.SectorFilterDetails;
import com.zalritro.flights.utils.FilterSetType;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.utilities.utils.DialogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is used to load default filter options
 */
public class FlightFilterLoadTask extends CoroutinesAsyncTask<String, Void, SectorFilterDetails> {
    /**
     * Pieces of the raw select: for a field name TotalFare they join into MAX(TotalFare),
     * MIN(TotalFare), so column 0 of the result row is the maximum and column 1 the minimum.
     */
    private static final String AGGREGATE_DOUBLE_FUNCTION = "MAX(";
    private static final String AGGREGATE_DOUBLE_FUNCTION1 = "), MIN(";
    private static final String AGGREGATE_CLOSE_BRACKET = ")";
    /**
     * Column that ties combinations to the group key given as params[0].
     */
    private static final String GROUP_KEY = "GroupKey";
    /**
     * Foreign-key column names swapped inside the generated join SQL to choose which leg of a
     * combination the flight rows are joined through.
     */
    private static final String ON_WARD_DATA_ID = "OnwardFlightData_id";
    private static final String RETURN_DATA_ID = "ReturnFlightData_id";
    /**
     * When params[0] equals this value, airlines are collected from every combination of the
     * group; otherwise only the first combination's onward flight is used.
     */
    private static final String MULTI = "multi";

    /**
     * Helper passed in by the caller; if it is null or closed, doInBackground acquires one from
     * OpenHelperManager, releases it afterwards and leaves this field null.
     */
    private ORMDatabaseHelper dbHelper;
    private OnQueryCompleteListener listener;
    private Context context;
    private int requestCode;
    private String progressMessage = "";
    /**
     * Set by the first constructor; the second constructor always sets it to true.
     */
    private boolean showProgress = false;
    private String className = getClass().getName();

    /**
     * Leaves the progress message empty, so a dialog shown through this constructor has no text.
     */
    public FlightFilterLoadTask(Context context, OnQueryCompleteListener listener, int requestCode, boolean showProgress,
                                ORMDatabaseHelper dbHelper) {
        this.listener = listener;
        this.context = context;
        this.requestCode = requestCode;
        this.showProgress = showProgress;
        this.dbHelper = dbHelper;
    }

    /**
     * Synchronized, so two calls on the same task instance do not overlap on the shared dbHelper
     * field; params[0] must hold the group key used by every query below.
     */
    @Override
    public synchronized SectorFilterDetails doInBackground(String... params) {
        SectorFilterDetails sectorFilterDetails = new SectorFilterDetails();
        // Records whether the helper was acquired here, so the finally block releases only what
        // this call took.
        boolean helperAcquired = false;
        try {

            if (dbHelper == null || !dbHelper.isOpen()) {
                dbHelper = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
                helperAcquired = true;
            }

            // If insertion into the database is still running, waits once for the configured time
            // and returns null if it still has not completed, which leads to the error callback.
            if (!SharedPreferenceUtils.isDatabaseInsertionComplete(context)) {
                Thread.sleep(SharedPreferenceUtils.getWaitTimeBeforeShowingError(context));

                if (!SharedPreferenceUtils.isDatabaseInsertionComplete(context)) {
                    return null;
                }
            }


            // The metadata's filter lists are filled in place and then placed in the result, so
            // the returned lists are the same objects read here.
            FlightFilterMetaData flightFilterMetadata = FlightSharedPreferenceUtils.getFlightFilterMetaData(true, context).getFlightFilterMetadata();

            for (RangeFilter rangeFilter : flightFilterMetadata.getRangeFilterList()) {

                String aggregateColumns = AGGREGATE_DOUBLE_FUNCTION + rangeFilter.getFieldName() + AGGREGATE_DOUBLE_FUNCTION1 + rangeFilter.getFieldName() + AGGREGATE_CLOSE_BRACKET;

                // The set type selects the source: combination set reads the combinations table
                // directly, while depart and return sets aggregate over flight rows joined to the
                // group's combinations; a filter with any other set type keeps its existing min
                // and max.
                if (rangeFilter.getFilterSetType().equals(FilterSetType.COMBINATION_SET.getFilterSetValue())) {

                    QueryBuilder<InternationalFlightCombinationsDataObject, Integer> flightCombinationQuery = dbHelper.getInternationalFlightCombinationsDao().queryBuilder();
                    flightCombinationQuery.selectRaw(aggregateColumns);
                    flightCombinationQuery.where().eq(GROUP_KEY, params[0]);

                    // get(0) takes the single row that an aggregate query without GROUP BY
                    // returns.
                    String[] filterValues = dbHelper.getInternationalFlightCombinationsDao().queryRaw(flightCombinationQuery.prepareStatementString()).getResults().get(0);
                    rangeFilter.setMinVal(filterValues[1]);
                    rangeFilter.setMaxVal(filterValues[0]);
                } else if (rangeFilter.getFilterSetType().equals(FilterSetType.DEPART_SET.getFilterSetValue())) {
                    QueryBuilder<InternationalFlightCombinationsDataObject, Integer> flightCombinationQuery = dbHelper.getInternationalFlightCombinationsDao().queryBuilder();
                    flightCombinationQuery.where().eq(GROUP_KEY, params[0]);
                    QueryBuilder<InternationalFlightsData, Integer> flightQuery = dbHelper.getInternationalFlightDataDao().queryBuilder();
                    // The join to the combinations filtered by group key limits the aggregate to
                    // flights of this group.
                    flightQuery.join(flightCombinationQuery);
                    flightQuery.selectRaw(aggregateColumns);
                    // join on the onward flight instead of the return flight
                    String[] filterValues = dbHelper.getInternationalFlightDataDao().queryRaw(flightQuery.prepareStatementString().replaceFirst(RETURN_DATA_ID, ON_WARD_DATA_ID)).getResults().get(0);
                    rangeFilter.setMinVal(filterValues[1]);
                    rangeFilter.setMaxVal(filterValues[0]);
                } else if (rangeFilter.getFilterSetType().equals(FilterSetType.RETURN_SET.getFilterSetValue())) {
                    QueryBuilder<InternationalFlightCombinationsDataObject, Integer> flightCombinationQuery = dbHelper.getInternationalFlightCombinationsDao().queryBuilder();
                    flightCombinationQuery.where().eq(GROUP_KEY, params[0]);
                    QueryBuilder<InternationalFlightsData, Integer> flightQuery = dbHelper.getInternationalFlightDataDao().queryBuilder();
                    // Same join as the depart set, but the column replacement below runs the other
                    // way so the join matches the return leg.
                    flightQuery.join(flightCombinationQuery);
                    flightQuery.selectRaw(aggregateColumns);
                    // join on the return flight instead of the onward flight
                    String[] filterValues = dbHelper.getInternationalFlightDataDao().queryRaw(flightQuery.prepareStatementString().replaceFirst(ON_WARD_DATA_ID, RETURN_DATA_ID)).getResults().get(0);
                    rangeFilter.setMinVal(filterValues[1]);
                    rangeFilter.setMaxVal(filterValues[0]);
                }
            }

            // Each multi-select filter rebuilds its airline options from the group's combinations,
            // and the combination query is repeated for every filter.
            for (MultiSelectFilter multiSelectFilter : flightFilterMetadata.getMultiselectFilterList()) {

                List<InternationalFlightCombinationsDataObject> combinations = dbHelper.getInternationalFlightCombinationsDao().queryBuilder().where().eq(GROUP_KEY, params[0]).query();
                Dao<InternationalFlightsData, Integer> flightDao = dbHelper.getInternationalFlightDataDao();
                Map<String, String> flightValues = new HashMap<String, String>();

                // For the multi key, depart and depart-return sets read onward flights, return and
                // depart-return sets read return flights, and combinations with no return flight
                // add nothing on the return side.
                if (params[0].equals(MULTI)) {
                    for (int i = 0; i < combinations.size(); i++) {

                        if (multiSelectFilter.getFilterSetType().equals(FilterSetType.DEPART_SET.getFilterSetValue()) || multiSelectFilter.getFilterSetType().equals(FilterSetType.DEPART_RETURN_SET.getFilterSetValue())) {

                            InternationalFlightsData flightData = combinations.get(i).getOnwardFlightData();
                            // Refresh loads the full flight row so the airline code and name are
                            // filled on the foreign object.
                            flightDao.refresh(flightData);

                            // The first name seen for an airline code is kept and later duplicates
                            // are ignored; two combinations flown under the same code give one
                            // option.
                            if (!flightValues.containsKey(flightData.getAirlineCode())) {
                                flightValues.put(flightData.getAirlineCode(), flightData.getAirlineName());
                            }
                        }

                        if (multiSelectFilter.getFilterSetType().equals(FilterSetType.RETURN_SET.getFilterSetValue()) || multiSelectFilter.getFilterSetType().equals(FilterSetType.DEPART_RETURN_SET.getFilterSetValue())) {

                            if (combinations.get(i).getReturnFlightData() != null) {
                                InternationalFlightsData returnflightDa = combinations.get(i).getReturnFlightData();
                                flightDao.refresh(returnflightDa);

                                if (!flightValues.containsKey(returnflightDa.getAirlineCode())) {
                                    flightValues.put(returnflightDa.getAirlineCode(), returnflightDa.getAirlineName());
                                }
                            }
                        }
                    }
                } else {
                    // Only the first combination's onward airline becomes an option; if the group
                    // has no combinations, get(0) throws and the catch leads to a null result.
                    flightDao.refresh(combinations.get(0).getOnwardFlightData());
                    flightValues.put(combinations.get(0).getOnwardFlightData().getAirlineCode(), combinations.get(0).getOnwardFlightData().getAirlineName());

                }

                List<MultiSelectFilterItem> multiSelectFilterItems = new ArrayList<MultiSelectFilterItem>();

                // HashMap iteration has no fixed order, so option order can differ between runs;
                // each item is built from the airline name, then the code.
                for (Map.Entry<String, String> entry : flightValues.entrySet()) {
                    MultiSelectFilterItem multiSelectFilterItem = new MultiSelectFilterItem(entry.getValue().toString(), entry.getKey().toString());
                    multiSelectFilterItems.add(multiSelectFilterItem);
                }

                multiSelectFilter.setFilterValues(multiSelectFilterItems);
            }

            sectorFilterDetails.setRangeFilterList(flightFilterMetadata.getRangeFilterList());
            sectorFilterDetails.setMultiSelectFilterList(flightFilterMetadata.getMultiselectFilterList());
            return sectorFilterDetails;
        } catch (Exception e) {
            // Any failure in the queries or in reading metadata is logged and falls through to the
            // null return.
            DebugLog.error(e.getMessage());
        } finally {
            // Releases only a helper acquired in this call; a helper passed in by the caller stays
            // open.
            if (helperAcquired) {
                OpenHelperManager.releaseHelper();
                dbHelper = null;
            }
        }

        return null;
    }

    /**
     * Hides the progress dialog even when none was shown, then passes the result as a one-element
     * list or reports the not-found message with the same request code.
     */
    @Override
    public void onPostExecute(SectorFilterDetails sectorFilterDetails) {
        DialogHelper.hideProgressDialog();
        if (sectorFilterDetails != null) {
            List<Responsible> flightList = new ArrayList<Responsible>();
            flightList.add(sectorFilterDetails);
            listener.onTaskSuccess(flightList, requestCode);
        } else {
            listener.onTaskError(context.getString(R.string.location_notfound_error_message), requestCode);
        }
    }

    /**
     * When showprogress tag is passed true then show the progress dialog.
     */
    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (showProgress) {
            DialogHelper.showProgressDialog(context, progressMessage);
        }
    }

    /**
     * Always shows progress, using the given message.
     */
    public FlightFilterLoadTask(Context context, OnQueryCompleteListener listener, String progressMessage,
                                int requestCode, ORMDatabaseHelper dbHelper) {
        this.listener = listener;
        this.context = context;
        this.progressMessage = progressMessage;
        this.requestCode = requestCode;
        showProgress = true;
        this.dbHelper = dbHelper;
    }
}
