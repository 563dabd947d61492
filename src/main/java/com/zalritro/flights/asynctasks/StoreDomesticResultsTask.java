/*
 * Stores flight search results in the database on a background thread, flattening each
 * FlightDetails into one row per fare and collecting its legs. doInBackground builds both lists
 * first, then inserts all fare rows in one batch and all leg rows in a second batch through the
 * helper's DAOs. onPostExecute hides the progress dialog, sends the elapsed time to analytics,
 * then reports success or failure to the listener with requestCode. startTime is set in
 * doInBackground and read in onPostExecute, so the measured time spans the background work and the
 * hand-off to the UI thread.
 */
package com.zalritro.flights.asynctasks;

import android.content.Context;

import app.logging.DebugLog;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.utilities.utils.DialogHelper;
import com.zalritro.wearappcommon.domain.AllFare;
import com.zalritro.wearappcommon.domain.FlightDetails;
import com.zalritro.wearappcommon.domain.LegDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Asyncronous task to handle insertion of records into the database.
 * 
 */
public class StoreDomesticResultsTask extends CoroutinesAsyncTask<FlightDetails, Void, Boolean> {

	/**
	 * Map for the analytics event, refilled from scratch in onPostExecute.
	 */
	HashMap<String, Object> extras = new HashMap<>();
	/**
	 * Written at the start of doInBackground and read in onPostExecute to compute the insertion
	 * time.
	 */
	private long startTime;
	private Context context;
	private String progressMessage = "";
	private int requestCode;
	private OnQueryCompleteListener listener;
	private boolean showProgress;
	private Dao<FlightDetails, Integer> detailsDao = null;
	/**
	 * Caller's helper; replaced by one from OpenHelperManager when null or closed, and only that
	 * replacement is released.
	 */
	private ORMDatabaseHelper dbHelper ;
	/**
	 * constructor. This constructor lets the caller choose whether a progress dialog is shown.
	 * 
	 * @param context
	 * @param listener
	 * @param showProgress
	 * @param requestCode
	 */
	public StoreDomesticResultsTask(Context context, OnQueryCompleteListener listener, int requestCode, boolean showProgress,ORMDatabaseHelper ormDatabaseHelper) {

		this.listener = listener;
		this.context = context;
		this.requestCode = requestCode;
		this.showProgress = showProgress;
		this.dbHelper=ormDatabaseHelper;
	}

	/**
	 * constructor. Always shows a progress dialog with the given message.
	 * 
	 * @param context
	 * @param progressMessage
	 * @param requestCode
	 * @param listener
	 */
	public StoreDomesticResultsTask(Context context, OnQueryCompleteListener listener, String progressMessage, int requestCode,ORMDatabaseHelper ormDatabaseHelper) {

		this.listener = listener;
		this.context = context;
		this.progressMessage = progressMessage;
		this.requestCode = requestCode;
		this.showProgress = true;
		this.dbHelper=ormDatabaseHelper;
	}

	/**
	 * Builds one stored row for a single fare: a copy of the search result with that fare's price,
	 * meal, baggage, supplier and seat fields written onto it. A result with three fares therefore
	 * yields three rows that share every other field of the result.
	 */
	private FlightDetails withFare(FlightDetails flightDetails, AllFare allFare, String allFareId) {

		FlightDetails f = null;

		try {
			// Cloning keeps each fare's setters off the caller's object and off the other fares'
			// copies.
			f = (FlightDetails) flightDetails.clone();
		} catch (CloneNotSupportedException e) {
			DebugLog.error(e.getMessage());
		}

		// An exception while copying is printed, and the partly filled copy is still returned.
		try {
			f.setAllFareId(allFareId);
			f.setFareType(allFare.getFareType());
			f.setSplFare(allFare.isSpecialFare());
			f.setSpecialFare(allFare.getSpecialFare());
			f.setSpecialFarePerAdult(allFare.getSpecialFarePerAdult());
			f.setCf(allFare.isCf());
			f.setTotalFarePerAdult(allFare.getTotalFarePerAdult());
			f.setDiscountedTotalFarePerAdult(allFare.getDiscountedFarePerAdult());
			f.setTotalFare(allFare.getTotalFare());
			f.setFreeMealAvailable(allFare.hasFreeMeal());

			f.setFltSupplierId(allFare.getSupplierId());
			f.setMealAvailable(allFare.isMealAvailable());
			f.setHandBaggageFlight(allFare.isHandBaggageFlight());
			f.setHandBaggageMessageList(allFare.getHandBaggageMessage());
			f.setMealType(allFare.getMealType());
			f.setBaggage(allFare.getBaggage());
			f.setFlightId(allFare.getFlightId());
			// The booking type is corporate when the fare's cf flag is set, otherwise regular.
			f.setBookingType(allFare.isCf() ? "corporate" : "regular".toLowerCase());
			f.setSeatsAvailable(allFare.getSeatsAvailable());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return f;
	}

	/**
	 * taks that has to be handled on the asynchronous task thread.
	 */
	@Override
	public Boolean doInBackground(final FlightDetails... flightDetails) {
		startTime = System.currentTimeMillis();
		// Set only when the helper came from OpenHelperManager, so the finally block releases only
		// that helper.
		boolean helperAcquired = false;
		try {
			if (dbHelper == null || !dbHelper.isOpen()) {
				dbHelper = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
				helperAcquired = true;
			}
			// Final because the batch callables below read these lists.
			final List<LegDetails> legDetailsList = new ArrayList<LegDetails>();
			final List<FlightDetails> flightDetailsList = new ArrayList<FlightDetails>();

			for (int i = 0; i < flightDetails.length; i++) {
				//noinspection ForLoopReplaceableByForEach
				try {
					// legNo is the leg's position, starting at 0, and each leg links to the
					// original result object, not to any per-fare copy.
					for (int j = 0; j < flightDetails[i].getLegDetails().size(); j++) {
						LegDetails legDetail = flightDetails[i].getLegDetails().get(j);
						legDetail.setFlightDetails(flightDetails[i]);
						legDetail.setLegNo(j);
						legDetailsList.add(legDetail);
					}
				} catch (Exception e) {
				}

				// A result without fares adds no fare rows, though its legs were still collected
				// above.
				if (flightDetails[i].getAllFares() != null) {
					for (int j = 0; j < flightDetails[i].getAllFares().size(); j++) {
						// Every copy of one result gets the first fare's flight id as its
						// allFareId; for fares with flight ids A and B, both rows get allFareId A,
						// while setFlightId in withFare still gives them A and B.
						String flightId = flightDetails[i].getAllFares().get(0).getFlightId();
						AllFare allFare = flightDetails[i].getAllFares().get(j);
						flightDetailsList.add(withFare(flightDetails[i], allFare, flightId));
					}
				}
			}

			Dao<FlightDetails, Integer> detailsDao = dbHelper.getFlightDetailsDao();
			// ORMLite runs the callable as one batch, so all fare rows go through a single
			// callBatchTasks call instead of one per insert.
			detailsDao.callBatchTasks(new Callable<Void>() {
				@Override
				public Void call() throws Exception {

					for (int i = 0; i < flightDetailsList.size(); i++) {
						dbHelper.getFlightDetailsDao().create(flightDetailsList.get(i));
					}
					return null;
				}
			});

			Dao<LegDetails, Integer> legDetailsDao = dbHelper.getLegDetailsDao();
			// Legs are inserted in a second, separate batch after the fare rows.
			legDetailsDao.callBatchTasks(new Callable<Void>() {
				@Override
				public Void call() throws Exception {

					for (int i = 0; i < legDetailsList.size(); i++) {
						dbHelper.getLegDetailsDao().create(legDetailsList.get(i));
					}

					return null;
				}
			});

			if (CommonUtils.isLogsToBeShown()) {
				// Counts the search results passed in, not the rows inserted.
				DebugLog.debug(" Total Number of Domestic Results are :: " + flightDetails.length);
			}
		} catch (Exception e) {
			// Any exception from either batch is logged with its stack trace and reported as
			// false.
			DebugLog.error(e.getMessage());
			DebugLog.debug(" EXCEPTION IN STORE DOMESTIC RESULTS  with stacktrace "
					+ Arrays.toString(e.getStackTrace()) + " for flightDetails " + flightDetails);
			return false;
		} finally {
			// Runs on success and failure alike, releasing only a helper this run obtained.
			if (helperAcquired) {
				OpenHelperManager.releaseHelper();
			}
		}

		return true;
	}

	/**
	 * called on the UI thread after completion of processing on asynchronous thread.
	 */
	@Override
	public void onPostExecute(Boolean result) {
		// Hidden unconditionally, even when no dialog was shown.
		DialogHelper.hideProgressDialog();
		DebugLog.debug(" ; Time Taken for insertion into Flights DB is " + (System.currentTimeMillis() - startTime));

		// For example, a start at 1000 ms and this line at 1350 ms gives 350, sent as param1.
		long timeTaken = System.currentTimeMillis() - startTime;
		// Cleared so the event carries only the keys put below.
		extras.clear();
		extras.put("prodcut_name", "flights");
		extras.put("activity_name", "FlightSearchResultsActivity");
		extras.put("method_name", "Flight received results");

		extras.put("param1", timeTaken);
		extras.put("is_international", CommonUtils.isFlightInternational(context));

		AnalyticsDispatcher.dispatchFirstMap(extras);

		// Success passes a null list, since the stored rows are not returned.
		if (result) {
			listener.onTaskSuccess(null, requestCode);
		} else {
			listener.onTaskError("NULL", requestCode);
		}
	}

	/**
	 * called on UI thread before starting asynchronous operation.
	 */
	@Override
	public void onPreExecute() {

		super.onPreExecute();

		// The message constructor always sets showProgress, so only the flag-based constructor can
		// skip the dialog.
		if (showProgress) {
			DialogHelper.showProgressDialog(context, progressMessage);
		}
	}
}
