/*
 * Turns one international search result into database rows: one row per flight leg, plus one row
 * per combination that links an onward leg to an optional return leg. doInBackground walks the
 * combination list and looks up each leg by flight key in the result's map. It fills the leg's
 * flattened fields (comma lists, amenity JSON, id), copies city data onto the combination, and
 * collects both kinds of object. It then writes all legs, and after them all combinations, in two
 * ORMLite batch calls. onPostExecute hides the dialog and reports success or error to the listener
 * by task id.
 */
package com.zalritro.flights.asynctasks;

import android.content.Context;

import app.logging.DebugLog;
import com.google.gson.Gson;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.zalritro.appcommons.domains.FlightAmenities;
import com.zalritro.appcommons.domains.database.InternationalFlightCombinations;
import com.zalritro.appcommons.domains.database.InternationalFlightCombinationsDataObject;
import com.zalritro.appcommons.domains.database.InternationalFlightsData;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.flights.domains.international.InternationalFlightsSearchResults;
import com.zalritro.utilities.utils.DialogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class InternationalFlightsInsertTask extends CoroutinesAsyncTask<InternationalFlightsSearchResults, Void, Boolean> {
    private Context context;
    private String progressMessage = "";
    private OnQueryCompleteListener listener;
    private int taskId;
    private boolean showProgress;
    private ORMDatabaseHelper dbHelper;
    private String searchId;


    public InternationalFlightsInsertTask(Context context, OnQueryCompleteListener listener, String progressMessage, int taskId, ORMDatabaseHelper dbHelper) {
        this.listener = listener;
        this.context = context;
        this.progressMessage = progressMessage;
        this.taskId = taskId;
        this.showProgress = true;
        this.dbHelper = dbHelper;
    }


    /**
     * Unlike the first constructor, this one takes a searchId instead of a progress message, so
     * progressMessage stays empty when showProgress is true.
     */
    public InternationalFlightsInsertTask(Context context, OnQueryCompleteListener listener, String searchId, int taskId, boolean showProgress, ORMDatabaseHelper dbHelper) {
        this.listener = listener;
        this.context = context;
        this.taskId = taskId;
        this.showProgress = showProgress;
        this.dbHelper = dbHelper;
        this.searchId = searchId;
    }


    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (showProgress)
            DialogHelper.showProgressDialog(context, progressMessage);
    }


    @Override
    public Boolean doInBackground(InternationalFlightsSearchResults... params) {
        long startTime = System.currentTimeMillis();
        final List<InternationalFlightsData> internationalFlightDataObjectList = new ArrayList<InternationalFlightsData>();
        boolean helperAcquired = false;
        try {

            // A helper is fetched only when none was given or the given one is closed.
            // helperAcquired lets the finally block release just that one, keeping
            // OpenHelperManager's reference count balanced.
            if (dbHelper == null || !dbHelper.isOpen()) {
                dbHelper = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
                helperAcquired = true;
            }
            final List<InternationalFlightCombinationsDataObject> internationalFlightCombinationsDataObjectList = new ArrayList<InternationalFlightCombinationsDataObject>();
            // iterate through each combination to put values in the list of InternationalFlightCombinationsDataObject's domain object
            for (final InternationalFlightCombinations flightCombinationsDomainObject : params[0].getFlightCombinationList()) {
                final InternationalFlightCombinationsDataObject flightCombinationDataObject = new InternationalFlightCombinationsDataObject(flightCombinationsDomainObject);
                // The first flight key names the onward leg. If that key is not in the map, get
                // returns null and the next call throws, so the task reports false. Nothing has
                // been written by then, because inserts only start after this loop.
                final InternationalFlightsData tempCombinedInternationalFlightsData = params[0].getInternationalFlightDataMap().get(flightCombinationsDomainObject.getFlightKeys().get(0));
                // The lists are stored as comma-wrapped strings, the amenities as JSON and the key
                // as the leg's id. The same leg object can be shared by several combinations, so
                // these setters may run on it more than once, with the same values each time.
                tempCombinedInternationalFlightsData.setLayoverAirportsName(joinWithCommas(tempCombinedInternationalFlightsData.getLayoverAirportsList()));
                tempCombinedInternationalFlightsData.setAirlineAlliances(joinWithCommas(tempCombinedInternationalFlightsData.getAirlineAllianceList()));
                tempCombinedInternationalFlightsData.setStopsListCSV(joinWithCommas(tempCombinedInternationalFlightsData.getStopsListArray()));
                tempCombinedInternationalFlightsData.setFlightId(flightCombinationsDomainObject.getFlightKeys().get(0));
                tempCombinedInternationalFlightsData.setAmenitiesArray(amenitiesToJson(tempCombinedInternationalFlightsData.getAmenitiesList()));
                tempCombinedInternationalFlightsData.setUniqAirCount(tempCombinedInternationalFlightsData.getUniqAirCount());
                tempCombinedInternationalFlightsData.setArrivalCityCode(tempCombinedInternationalFlightsData.getArrivalCityCode());
                tempCombinedInternationalFlightsData.setDepartureCityCode(tempCombinedInternationalFlightsData.getDepartureCityCode());
                flightCombinationDataObject.setOnwardFlightData(tempCombinedInternationalFlightsData);
                flightCombinationDataObject.setArrivalCityCode(tempCombinedInternationalFlightsData.getArrivalCityCode());
                flightCombinationDataObject.setDepartureCityCode(tempCombinedInternationalFlightsData.getDepartureCityCode());
                flightCombinationDataObject.setDepartureCityName(tempCombinedInternationalFlightsData.getDepartureCityName());
                flightCombinationDataObject.setArrivalCityName(tempCombinedInternationalFlightsData.getArrivalCityName());
                flightCombinationDataObject.setBrandedFare(booleanToInt(flightCombinationsDomainObject.isBrandedFare()));
                DebugLog.debug("IS_BRANDED"+booleanToInt(flightCombinationsDomainObject.isBrandedFare()));
                // Add data to CombinedInternationalFlightsData List For Onward data
                internationalFlightDataObjectList.add(flightCombinationDataObject.getOnwardFlightData());

                // adding return flight data
                if (flightCombinationsDomainObject.getFlightKeys().size() > 1) {
                    final InternationalFlightsData tempCombinedReturnInternationalFlightsData = params[0].getInternationalFlightDataMap().get(flightCombinationsDomainObject.getFlightKeys().get(1));
                    tempCombinedReturnInternationalFlightsData.setLayoverAirportsName(joinWithCommas(tempCombinedReturnInternationalFlightsData.getLayoverAirportsList()));
                    tempCombinedReturnInternationalFlightsData.setAirlineAlliances(joinWithCommas(tempCombinedReturnInternationalFlightsData.getAirlineAllianceList()));
                    tempCombinedReturnInternationalFlightsData.setStopsListCSV(joinWithCommas(tempCombinedReturnInternationalFlightsData.getStopsListArray()));
                    tempCombinedReturnInternationalFlightsData.setFlightId(flightCombinationsDomainObject.getFlightKeys().get(1));
                    tempCombinedReturnInternationalFlightsData.setAmenitiesArray(amenitiesToJson(tempCombinedReturnInternationalFlightsData.getAmenitiesList()));
                    tempCombinedReturnInternationalFlightsData.setUniqAirCount(tempCombinedReturnInternationalFlightsData.getUniqAirCount());
                    tempCombinedReturnInternationalFlightsData.setArrivalCityCode(tempCombinedReturnInternationalFlightsData.getArrivalCityCode());
                    tempCombinedReturnInternationalFlightsData.setDepartureCityCode(tempCombinedReturnInternationalFlightsData.getDepartureCityCode());

                    flightCombinationDataObject.setReturnFlightData(tempCombinedReturnInternationalFlightsData);
                    // City names follow the onward leg, matching the city codes set above.
                    flightCombinationDataObject.setDepartureCityName(tempCombinedInternationalFlightsData.getDepartureCityName());
                    flightCombinationDataObject.setArrivalCityName(tempCombinedInternationalFlightsData.getArrivalCityName());
                    internationalFlightDataObjectList.add(flightCombinationDataObject.getReturnFlightData());
                }
                // Add data to InternationalFlightCombinationsDataObject List for mapping the onward and return flight ids
                internationalFlightCombinationsDataObjectList.add(flightCombinationDataObject);
            }

            // using ormlite batch task to insert the collections of data
            dbHelper.getInternationalFlightDataDao().callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (InternationalFlightsData temp_data : internationalFlightDataObjectList) {
                        dbHelper.getInternationalFlightDataDao().createIfNotExists(temp_data);
                    }
                    return null;
                }
            });
            // Combinations use plain create, so each one adds a new row. If this batch fails after
            // the legs batch has finished, the legs stay stored while the task returns false.
            dbHelper.getInternationalFlightCombinationsDao().callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (InternationalFlightCombinationsDataObject temp_combinations : internationalFlightCombinationsDataObjectList) {
                        dbHelper.getInternationalFlightCombinationsDao().create(temp_combinations);
                    }
                    return null;
                }
            });

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
            return false;

        } finally {
            // The release and the timing log run on both the success and failure paths. The count
            // is the number of leg objects collected, with shared legs counted each time. The
            // seconds come from integer division, so 1999 ms logs as 1 sec.
            if (helperAcquired) {
                OpenHelperManager.releaseHelper();
            }
            if (CommonUtils.isLogsToBeShown()) {
                long endTime = System.currentTimeMillis();
                DebugLog.debug(" Total Number of International Results are :: " + internationalFlightDataObjectList.size() + " ; Time Taken for insertion into Flights DB is " + (((endTime) - startTime) / 1000) + " sec");
            }
        }
        return true;
    }


    @Override
    public void onPostExecute(Boolean result) {
        DialogHelper.hideProgressDialog();
        // Success passes no data, only the task id. Failure passes the literal string "NULL" as
        // its message.
        if (result) {
            listener.onTaskSuccess(null, taskId);
        } else {
            listener.onTaskError("NULL", taskId);
        }

    }

    /**
     * Wraps every item in commas, with one comma at each end. For example, ["A","B"] gives
     * ",A,B,", an empty list gives "," and null gives the empty string.
     */
    protected String joinWithCommas(ArrayList<String> data) {

        if (data == null)
            return "";

        StringBuilder sb = new StringBuilder();
        sb.append(",");
        for (int i = 0; i < data.size(); i++) {
            sb.append(data.get(i)).append(",");
        }
        return sb.toString();

    }

    /**
     * Serialises the amenity list with a new Gson each call. A null list becomes the text "null"
     * and an empty one becomes "[]".
     */
    public String amenitiesToJson(ArrayList<FlightAmenities> list) {

        Gson gson = new Gson();
        return gson.toJson(list);
    }

    /**
     * Maps the branded-fare flag to the 1 or 0 stored on the combination row.
     */
    public int booleanToInt(boolean isBrandedFare)
    {
       return isBrandedFare?1:0;
    }
}
