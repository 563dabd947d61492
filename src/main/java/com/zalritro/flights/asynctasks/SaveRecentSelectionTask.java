/*
 * Saves one chosen flight itinerary into the recent-selections table on a background thread and
 * hands it back to the listener. doInBackground looks up origin and destination city names from
 * the airport location table, deletes any stored selection with the same route, passengers, dates,
 * class and flight codes, then inserts the new one. onPostExecute writes the selection's request
 * params to shared preferences before calling onTaskSuccess with a one-element list. A null
 * result, produced by any exception, leads to onTaskError instead; only the first varargs element
 * is read.
 */
package com.zalritro.flights.asynctasks;

import android.content.Context;

import app.logging.DebugLog;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;
import com.zalritro.appcommons.domains.database.AirportLocation;
import com.zalritro.appcommons.domains.database.FlightRecentSelection;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.utilities.utils.DialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class SaveRecentSelectionTask is used to store recent selection information locally{@link ORMDatabaseHelper} in SQLite DB.
 * 
 */
public class SaveRecentSelectionTask extends CoroutinesAsyncTask<FlightRecentSelection, Void, FlightRecentSelection> {

	private final String className = this.getClass().getName();
	private Context context;
	private String progressMessage = "";
	private int requestCode;
	private OnQueryCompleteListener listener;
	private boolean showProgress;
	/**
	 * Caller's helper; replaced by one from OpenHelperManager when null or closed, and only that
	 * replacement is released.
	 */
	private ORMDatabaseHelper dbHelper;
	/**
	 * constructor. This constructor lets the caller choose whether a progress dialog is shown.
	 * 
	 * @param context
	 * @param listener
	 * @param showProgress
	 * @param requestCode
	 * @param ormDatabaseHelper
	 */
	public SaveRecentSelectionTask(Context context, OnQueryCompleteListener listener, int requestCode, boolean showProgress,ORMDatabaseHelper ormDatabaseHelper) {

		this.listener = listener;
		this.context = context;
		this.requestCode = requestCode;
		this.showProgress = showProgress;
		this.dbHelper = ormDatabaseHelper;
	}

	/**
	 * constructor. Always shows a progress dialog with the given message.
	 * 
	 * @param context
	 * @param progressMessage
	 * @param requestCode
	 * @param listener
	 * @param ormDatabaseHelper
	 */
	public SaveRecentSelectionTask(Context context, OnQueryCompleteListener listener, String progressMessage,
								   int requestCode,ORMDatabaseHelper ormDatabaseHelper) {

		this.listener = listener;
		this.context = context;
		this.progressMessage = progressMessage;
		this.requestCode = requestCode;
		this.showProgress = true;
		this.dbHelper = ormDatabaseHelper;
	}

	/**
	 * taks that has to be handled on the asynchronous task thread.
	 */
	@Override
	public FlightRecentSelection doInBackground(FlightRecentSelection... recentSelection) {

		// Set only when the helper came from OpenHelperManager, so the finally block never
		// releases a helper the caller still owns.
		boolean acquiredHelper = false;
		try {
			if (dbHelper == null || !dbHelper.isOpen()) {
				dbHelper = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
				acquiredHelper = true;
			}
			Dao<FlightRecentSelection, Integer> recentSelectionDAO = dbHelper.getFlightRecentSelectionDao();

			Dao<AirportLocation, Integer> airportLocationDao = dbHelper.getAirportLocationDao();
			// An unknown location code does not fail the save: an empty result leaves the city
			// name as an empty string, and with several matches the first row's name is taken.
			List<AirportLocation> originLocations = airportLocationDao.queryBuilder().where()
					.eq("LocationCode", recentSelection[0].getOriginCityCode()).query();
			String originCityName = "";
			if (originLocations != null && originLocations.size() > 0) {
				originCityName = originLocations.get(0).getCityName();
			}

			List<AirportLocation> destinationLocations = airportLocationDao.queryBuilder().where()
					.eq("LocationCode", recentSelection[0].getDestinationCityCode()).query();
			String destinationCityName = "";
			if (destinationLocations != null && destinationLocations.size() > 0) {
				destinationCityName = destinationLocations.get(0).getCityName();
			}

			// Only city names are filled in here; country codes are not set by this task.
			recentSelection[0].setDestinationCityName(destinationCityName);
			recentSelection[0].setOriginCityName(originCityName);

			DeleteBuilder<FlightRecentSelection, Integer> rsDeleteBuilder = recentSelectionDAO.deleteBuilder();
			Where<FlightRecentSelection, Integer> deleteWhere = rsDeleteBuilder.where();

			// Flight codes are part of the match, so the same route and dates booked on a
			// different flight keep separate rows.
			deleteWhere.eq("DestinationCityCode", recentSelection[0].getDestinationCityCode()).and()
					.eq("OriginCityCode", recentSelection[0].getOriginCityCode()).and()
					.eq("NoAdults", recentSelection[0].getNoAdults()).and()
					.eq("NoChildren", recentSelection[0].getNoChildren()).and()
					.eq("NoInfants", recentSelection[0].getNoInfants()).and()
					.eq("DepartDate", recentSelection[0].getDepartDate()).and()
					.eq("TravelClass", recentSelection[0].getTravelClass()).and()
					.eq("DepartFlightCode", recentSelection[0].getDepartFlightCode());
			// For a round trip both the return date and return flight code must match; for a
			// one-way selection both columns must be NULL, found with isNull because SQL equality
			// never matches NULL.
			if (recentSelection[0].getReturnDate() != null) {
				deleteWhere.and().eq("ReturnDate", recentSelection[0].getReturnDate()).and()
						.eq("ReturnFlightCode", recentSelection[0].getReturnFlightCode());
			} else {
				deleteWhere.and().isNull("ReturnDate").and().isNull("ReturnFlightCode");
			}

			rsDeleteBuilder.setWhere(deleteWhere);
			rsDeleteBuilder.delete();

			// Inserted after the delete, so a repeated selection ends up as exactly one row.
			recentSelectionDAO.create(recentSelection[0]);

		} catch (Exception e) {
			DebugLog.error(e.getMessage());
			// null is the failure signal that onPostExecute checks.
			return null;
		} finally {
			if (acquiredHelper) {
				OpenHelperManager.releaseHelper();
			}
		}

		// Returns the same object passed in, now carrying the looked-up city names.
		return recentSelection[0];
	}

	/**
	 * called on the UI thread after completion of processing on asynchronous thread.
	 */
	@Override
	public void onPostExecute(FlightRecentSelection result) {
		// Hides the dialog whether or not one was shown.
		DialogHelper.hideProgressDialog();
		if (result != null) {
			List<Responsible> responsibleObjectsList = new ArrayList<Responsible>();
			responsibleObjectsList.add(result);

			// this part to save last search specific params
			FlightSharedPreferenceUtils.storeFlightRecentSelectionParams(((FlightRecentSelection) responsibleObjectsList.get(0))
					.getRequestParams(), context);

			// Preferences are written before the listener runs, so a listener reading them sees
			// this selection's params.
			listener.onTaskSuccess(responsibleObjectsList, requestCode);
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
		if (showProgress) {
			DialogHelper.showProgressDialog(context, progressMessage);
		}
	}
}
