package com.zalritro.flights.asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import app.logging.DebugLog;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.zalritro.appcommons.domains.database.FlightBookingSmsDetails;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Asyncronous task to handle insertion of records into the database.
 * 
 */
public class StoreBookingSmsTask extends AsyncTask<FlightBookingSmsDetails, Void, Boolean> {

	private Dao<FlightBookingSmsDetails, Integer> bookingDao = null;
	private OnQueryCompleteListener listener;
	private Context context;
	private int requestCode;
	private ORMDatabaseHelper dbHelper;
	/**
	 * constructor.
	 * 
	 * @param context
	 * @param requestCode
	 * @param listener
	 */
	public StoreBookingSmsTask(Context context, int requestCode, OnQueryCompleteListener listener,ORMDatabaseHelper ormDatabaseHelper) {

		this.listener = listener;
		this.context = context;
		this.requestCode = requestCode;
		dbHelper = ormDatabaseHelper;
	}

	/**
	 * taks that has to be handled on the asynchronous task thread.
	 */
	@Override
	protected Boolean doInBackground(final FlightBookingSmsDetails... flightSmsDetails) {

		boolean helperFromManager = false;
		try {
			// A missing or closed helper is replaced by the shared one from OpenHelperManager. The
			// finally block below releases that helper only; a caller's helper stays open.
			if (dbHelper == null || !dbHelper.isOpen()) {
				dbHelper = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
				helperFromManager = true;
			}
			Dao<FlightBookingSmsDetails, Integer> bookingDao = dbHelper.getFlightBookingSmsDetail();
			// All inserts go through one callBatchTasks call, so they run as a single batch. An
			// empty argument array inserts nothing and still reports success.
			bookingDao.callBatchTasks(new Callable<Void>() {

				@Override
				public Void call() throws Exception {

					for (int i = 0; i < flightSmsDetails.length; i++) {

						dbHelper.getFlightBookingSmsDetail().create(flightSmsDetails[i]);
					}
					return null;
				}
			});

			if (CommonUtils.isLogsToBeShown()) {
				DebugLog.debug(" Total Number of Booking SmsRead are :: " + flightSmsDetails.length);
			}

		} catch (Exception e) {
			DebugLog.error(e.getMessage());
			DebugLog.debug(" EXCEPTION IN STORE BOOKING SMS RESULTS  with stacktrace "
					+ Arrays.toString(e.getStackTrace()) + " for flightDetails " + flightSmsDetails);
			return false;
		} finally {
			// This runs after success and failure alike, so a helper taken from OpenHelperManager is
			// released after every run. A helper passed to the constructor is left to its owner.
			if (helperFromManager) {
				OpenHelperManager.releaseHelper();
			}

		}

		return true;
	}

	/**
	 * called on the UI thread after completion of processing on asynchronous thread.
	 */
	@Override
	protected void onPostExecute(Boolean result) {

		super.onPostExecute(result);

		if (result) {
			listener.onTaskSuccess(null, requestCode);
		} else {
			listener.onTaskError("NULL", requestCode);
		}
	}
}
