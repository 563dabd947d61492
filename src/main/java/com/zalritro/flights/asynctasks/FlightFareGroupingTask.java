/*
 * Runs a prepared flight query supplied through a Future, then folds the returned FlightDetails
 * rows into one entry per fare id, each carrying the AllFare objects of every row that shares that
 * id, and hands the result to an OnQueryCompleteListener tagged with taskId. doInBackground waits
 * for the query condition and for the database-insertion flag. onPostExecute does the grouping and
 * reports either success or the not-found error, and convertToAllFare copies one row's fare
 * fields. A null result from the background step, whatever its cause, is reported as the error.
 */
package com.zalritro.flights.asynctasks;

import android.content.Context;

import app.logging.DebugLog;
import com.j256.ormlite.stmt.Where;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.utilities.utils.DialogHelper;
import com.zalritro.wearappcommon.domain.AllFare;
import com.zalritro.wearappcommon.domain.FlightDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

public class FlightFareGroupingTask extends CoroutinesAsyncTask<Future<Where<FlightDetails, Integer>>, Void, List<FlightDetails>> {
    private boolean showProgress = false;

    private OnQueryCompleteListener listener;

    private Context context;

    private String progressMessage = "";

    private int taskId;

    public FlightFareGroupingTask(Context context, OnQueryCompleteListener listener, int taskId, boolean showProgress) {
        this.listener = listener;
        this.context = context;
        this.taskId = taskId;
        this.showProgress = showProgress;
    }

    /**
     * Always shows the progress dialog, with the given message; the other constructor leaves the
     * message empty and makes the dialog optional.
     */
    public FlightFareGroupingTask(Context context, OnQueryCompleteListener listener, String progressMessage, int taskId) {
        this.listener = listener;
        this.context = context;
        this.progressMessage = progressMessage;
        this.taskId = taskId;
        showProgress = true;
    }

    @Override
    public List<FlightDetails> doInBackground(Future<Where<FlightDetails, Integer>>... params) {
        List<FlightDetails> combinationList = null;

        try {
            // If the insertion flag is not yet set, waits once for the configured delay and checks
            // again; if it is still unset, null is returned and onPostExecute reports the
            // not-found error.
            if (!SharedPreferenceUtils.isDatabaseInsertionComplete(context)) {
                Thread.sleep(SharedPreferenceUtils.getWaitTimeBeforeShowingError(context));
                if (!SharedPreferenceUtils.isDatabaseInsertionComplete(context)) {
                    return null;
                }
            }
            // get() blocks until the Future supplies the where-clause; any failure here, in the
            // sleep or in query() is only logged, so combinationList stays null.
            Where<FlightDetails, Integer> fareGroupedFlightList = params[0].get();

            if (fareGroupedFlightList != null) {
                combinationList = fareGroupedFlightList.query();
            }
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }

        return combinationList;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        if (showProgress)
            DialogHelper.showProgressDialog(context, progressMessage);
    }

    @Override
    public void onPostExecute(List<FlightDetails> flightDetailsList) {
        DialogHelper.hideProgressDialog();

        // An empty list is not an error: it reaches onTaskSuccess as an empty response.
        if (flightDetailsList != null) {
            List<Responsible> responseList = new ArrayList<>();
            Map<String, List<AllFare>> fareMap = new HashMap<>();
            List<FlightDetails> flightList = new ArrayList<>();

            // The first flight of each fare id carries the fares of all flights sharing that id
            for (int i = 0; i < flightDetailsList.size(); i++) {
                FlightDetails flightDetails = flightDetailsList.get(i);
                AllFare allFare = convertToAllFare(flightDetailsList.get(i));
                // Example: rows A and B with fare id X and row C with id Y give flightList [A, C],
                // where A's fares are [A's fare, B's fare] and C's are [C's fare]; B itself is
                // dropped and first-seen order is kept. The map holds the same list object that
                // was set on the first flight, so later adds land on that flight.
                if (fareMap.containsKey(flightDetails.getAllFareId())) {
                    fareMap.get(flightDetails.getAllFareId()).add(allFare);
                } else {
                    List<AllFare> allFares = new ArrayList<>();
                    allFares.add(allFare);
                    flightDetails.setAllFares(allFares);
                    flightList.add(flightDetails);
                    fareMap.put(flightDetails.getAllFareId(), allFares);
                }
            }

            responseList.addAll(flightList);
            listener.onTaskSuccess(responseList, taskId);
        } else {
            listener.onTaskError(context.getString(com.zalritro.flights.R.string.flights_not_found_error_message), taskId);
        }
    }

    /**
     * Copies one row's fare, meal, baggage, seat and supplier fields into a new AllFare, pairing
     * getters with differently named setters such as getDiscountedTotalFarePerAdult to
     * setDiscountedFarePerAdult and getFltSupplierId to setSupplierId.
     */
    private AllFare convertToAllFare(FlightDetails flightDetail) {
        AllFare allFare = new AllFare();
        allFare.setFareType(flightDetail.getFareType());
        allFare.setIsSpecialFare(flightDetail.isSplFare());
        allFare.setSpecialFare(flightDetail.getSpecialFare());
        allFare.setSpecialFarePerAdult(flightDetail.getSpecialFarePerAdult());
        allFare.setIsCf(flightDetail.isCf());
        allFare.setTotalFarePerAdult(flightDetail.getTotalFarePerAdult());
        allFare.setDiscountedFarePerAdult(flightDetail.getDiscountedTotalFarePerAdult());
        allFare.setTotalFare(flightDetail.getTotalFare());
        allFare.setFreeMeal(flightDetail.isFreeMealAvailable());
        allFare.setSupplierId(flightDetail.getFltSupplierId());
        allFare.setMealAvailable(flightDetail.isMealAvailable());
        allFare.setHandBaggageFlight(flightDetail.isHandBaggageFlight());
        allFare.setHandBaggageMessage(flightDetail.getHandBaggageMessageList());
        allFare.setMealType(flightDetail.getMealType());
        allFare.setBaggage(flightDetail.getBaggage());
        allFare.setSeatsAvailable(flightDetail.getSeatsAvailable());
        allFare.setFlightId(flightDetail.getFlightId());
        allFare.setFareKey(flightDetail.getFareKey());

        return allFare;
    }
}
