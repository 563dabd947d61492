/*
 * Saves one flight search into the recent-searches table on a background thread, replacing any
 * stored row with the same route, passenger counts, dates, travel class and direct-only flag.
 * doInBackground deletes matching rows, fills in origin and destination city names and country
 * codes from the airport location table, then inserts the search. onPreExecute and onPostExecute
 * show and hide a progress dialog around that work. Only the first varargs element is read, and
 * the listener gets onTaskSuccess or onTaskError tagged with requestCode.
 */
package com.zalritro.flights.asynctasks;

import android.content.Context;

import app.logging.DebugLog;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;
import com.zalritro.appcommons.domains.database.AirportLocation;
import com.zalritro.appcommons.domains.database.FlightRecentSearch;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.utilities.utils.DialogHelper;

import java.util.ArrayList;

/**
 * The Class SaveRecentSearchTask is used to store recent search filter query information locally{@link ORMDatabaseHelper} in SQLite DB.
 * 
 */
public class SaveRecentSearchTask extends CoroutinesAsyncTask<FlightRecentSearch, Void, Boolean> {

	private final String className = this.getClass().getName();
	private Context context;
	/**
	 * Stays empty unless the message constructor is used, so a dialog shown by the flag-based
	 * constructor has no text.
	 */
	private String progressMessage = "";
	private int requestCode;
	private OnQueryCompleteListener listener;
	private boolean showProgress;
	/**
	 * Helper supplied by the caller; doInBackground swaps in one from OpenHelperManager when this
	 * is null or closed.
	 */
	private ORMDatabaseHelper dbHelper;

	/**
	 * constructor. This constructor lets the caller choose whether a progress dialog is shown.
	 * 
	 * @param context
	 * @param listener
	 * @param showProgress
	 * @param requestCode
	 */
	public SaveRecentSearchTask(Context context, OnQueryCompleteListener listener, int requestCode, boolean showProgress,ORMDatabaseHelper ormDatabaseHelper) {

		// Leaves progressMessage empty, so showProgress true here shows a dialog with no message.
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
	public SaveRecentSearchTask(Context context, OnQueryCompleteListener listener, String progressMessage, int requestCode,ORMDatabaseHelper ormDatabaseHelper) {

		this.listener = listener;
		this.context = context;
		this.progressMessage = progressMessage;
		this.requestCode = requestCode;
		this.showProgress = true;
		this.dbHelper=ormDatabaseHelper;
	}

	/**
	 * taks that has to be handled on the asynchronous task thread.
	 */
	@Override
	public Boolean doInBackground(FlightRecentSearch... recentSearch) {
		// Tracks whether this run took a helper from OpenHelperManager, so the finally block
		// releases only that one and leaves a caller's helper open.
		boolean acquiredHelper = false;
		try {

			if (dbHelper == null || !dbHelper.isOpen()) {
				dbHelper = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
				acquiredHelper = true;
			}
			Dao<FlightRecentSearch, Integer> recentSearchDAO = dbHelper.getFlightRecentSearchesDao();

			// Delete-then-insert keeps one row per distinct search: an older row is removed only
			// when all eight fields plus the return date match, so repeating the same search
			// leaves a single row rather than two.
			DeleteBuilder<FlightRecentSearch, Integer> recentSearchDeleteBuilder = recentSearchDAO.deleteBuilder();
			Where<FlightRecentSearch, Integer> deleteWhere = recentSearchDeleteBuilder.where();
			deleteWhere.eq("DestinationCityCode", recentSearch[0].getDestinationCityCode()).and()
					.eq("OriginCityCode", recentSearch[0].getOriginCityCode()).and()
					.eq("NoAdults", recentSearch[0].getNoAdults()).and()
					.eq("NoChildren", recentSearch[0].getNoChildren()).and()
					.eq("NoInfants", recentSearch[0].getNoInfants()).and()
					.eq("DepartDate", recentSearch[0].getDepartDate()).and()
					.eq("TravelClass", recentSearch[0].getTravelClass()).and()
					.eq("IsDirectOnly", recentSearch[0].isDirectonly());

			// A one-way search has no return date, and SQL equality never matches NULL, so isNull
			// is needed to find an earlier one-way row with otherwise equal fields.
			if (recentSearch[0].getReturnDate() != null) {
				deleteWhere.and().eq("ReturnDate", recentSearch[0].getReturnDate());
			} else {
				deleteWhere.and().isNull("ReturnDate");
			}

			recentSearchDeleteBuilder.setWhere(deleteWhere);
			recentSearchDeleteBuilder.delete();

			String originCityName = "";
			String originCountryCode = "";

			String destinationCityName = "";
			String destinationCountryCode = "";

			Dao<AirportLocation, Integer> airportLocationDao = dbHelper.getAirportLocationDao();
			// Each lookup takes at most one row; if no airport has the code, get(0) throws and the
			// catch turns it into a false result.
			AirportLocation originLocations = airportLocationDao.queryBuilder().limit((long) 1).where()
					.eq("LocationCode", recentSearch[0].getOriginCityCode()).query().get(0);

			AirportLocation destinationLocations = airportLocationDao.queryBuilder().limit((long) 1).where()
					.eq("LocationCode", recentSearch[0].getDestinationCityCode()).query().get(0);

			originCityName = originLocations.getCityName();
			originCountryCode = originLocations.getCountryCode();

			destinationCityName = destinationLocations.getCityName();
			destinationCountryCode = destinationLocations.getCountryCode();

			// The names are written onto the caller's own object, so the instance passed to
			// execute carries them afterwards.
			recentSearch[0].setOriginCityName(originCityName);
			recentSearch[0].setOriginCountryCode(originCountryCode);
			recentSearch[0].setDestinationCityName(destinationCityName);
			recentSearch[0].setDestinationCountryCode(destinationCountryCode);

			recentSearchDAO.create(recentSearch[0]);

		} catch (Exception e) {
			// Any database or lookup exception is logged and reported as false; the finally block
			// still releases an acquired helper.
			DebugLog.error(e.getMessage());
			return false;
		} finally {
			if (acquiredHelper) {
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
		// Runs even when showProgress was false.
		DialogHelper.hideProgressDialog();
		if (result) {
			// Success carries an empty list, not the saved search.
			listener.onTaskSuccess(new ArrayList<Responsible>(), requestCode);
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
