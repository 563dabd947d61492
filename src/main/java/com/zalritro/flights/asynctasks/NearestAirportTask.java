/*
 * Finds the airport closest to a given point by scanning every row of the airport-location table
 * while a cancelable progress dialog is shown. The constructor builds and styles the dialog, and
 * the dialog's cancel listener cancels the task. doInBackground walks the table with the DAO
 * iterator and keeps the row with the smallest distance reported by CommonUtils. onPostExecute and
 * onCancelled both close the dialog, and onPostExecute reports a one-element list or a location
 * error message to the listener.
 */
package com.zalritro.flights.asynctasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PointF;
import android.location.Geocoder;

import app.logging.DebugLog;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.zalritro.appcommons.domains.database.AirportLocation;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.flights.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class NearestAirportTask extends CoroutinesAsyncTask<Double, Void, List<AirportLocation>> {


    private Context context;
    private Dao<AirportLocation, Integer> airportDao;
    private OnQueryCompleteListener listener;
    private ProgressDialog progressDialog;
    private int requestCode;

    public NearestAirportTask(Context context, OnQueryCompleteListener listener, Dao<AirportLocation, Integer> airportDao, int requestCode) {
        this.listener = listener;
        this.context = context;
        this.airportDao = airportDao;
        this.requestCode = requestCode;

        // The back key can dismiss this dialog, which fires cancelListener, but a touch outside it
        // cannot.
        progressDialog = new ProgressDialog(context, R.style.AccentAlertDialogStyle);
        AppCommonUtils.colorProgressBarInProgressDialog(context,progressDialog ,R.color.app_widget_accent);
        progressDialog.setMessage(context.getString(R.string.get_location_progress_message));
        progressDialog.setOnCancelListener(cancelListener);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Field initializers run before the constructor body, so this listener is already set when the
     * constructor registers it; cancelling the dialog cancels the task with true as the interrupt
     * flag.
     */
    DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {

        @Override
        public void onCancel(DialogInterface dialog) {
            NearestAirportTask.this.cancel(true);
        }
    };

    @Override
    public List<AirportLocation> doInBackground(Double... params) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        AirportLocation nearestAirport = null;
        boolean helperAcquired = false;

        try {
            // If the DAO's connection is not open for its table, a helper is acquired and its
            // airport DAO is used instead; the flag makes finally release that helper.
            if (!airportDao.getConnectionSource().isOpen(airportDao.getTableName())) {
                ORMDatabaseHelper helper = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
                helperAcquired = true;
                airportDao = helper.getAirportLocationDao();
            }

            // params[0] and params[1] become x and y, and each airport point puts latitude then
            // longitude in the same slots, so the arguments must follow that order for the axes to
            // match. Fewer than two arguments throws and returns null.
            PointF currentLocationPoint = new PointF(params[0].floatValue(), params[1].floatValue());
            DebugLog.debug("currentLocationPoint = " + currentLocationPoint);

            Iterator<AirportLocation> iterator = airportDao.iterator();

            // Starting at Double.MAX_VALUE makes the first airport with a parsable position the
            // nearest so far.
            double nearestDistance = Double.MAX_VALUE;
            double currentDistance = 0;

            AirportLocation airport;
            // One PointF is reused for every airport rather than allocating one per row.
            PointF currentAirportPoint = new PointF();
            while (iterator.hasNext()) {
                airport = iterator.next();
                // An airport whose latitude or longitude fails to parse is skipped without
                // stopping the scan.
                try {
                    currentAirportPoint.set(Float.parseFloat(airport.getLattitude()), Float.parseFloat(airport.getLongitude()));
                    currentDistance = CommonUtils.getDistanceBetweenTwoPoints(currentLocationPoint, currentAirportPoint);

                    // Strict less-than keeps the earlier row on a tie: with distances 5, 3 and 3,
                    // the second airport wins.
                    if (currentDistance < nearestDistance) {
                        nearestDistance = currentDistance;
                        nearestAirport = airport;
                    }
                } catch (Exception e) {
                    /*do nothing.*/
                }
            }

            // The list holds at most one airport and stays empty when no airport had a usable
            // position.
            List<AirportLocation> airports = new ArrayList<AirportLocation>(1);

            if (nearestAirport != null) {
                airports.add(nearestAirport);
                DebugLog.debug("nearestAirport = " + nearestAirport);
            }

            return airports;
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
            // A failure outside the per-airport try, such as while opening or walking the
            // iterator, returns null.
            return null;
        } finally {
            if (helperAcquired) {
                OpenHelperManager.releaseHelper();
            }
        }
    }

    @Override
    public void onCancelled(List<AirportLocation> result) {
        super.onCancelled(result);
        // Dialog errors are only logged, so cancellation handling still completes.
        try {
            if (progressDialog.isShowing())
                progressDialog.cancel();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        try {
            // If showing the dialog fails, the error is logged and the search still runs.
            progressDialog.show();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    @Override
    public void onPostExecute(List<AirportLocation> airports) {
        try {
            if (progressDialog.isShowing())
                progressDialog.cancel();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

        // A null result (failure) and an empty one (no usable airport) both lead to onTaskError
        // with the location error text.
        if (!CommonUtils.isNullOrEmpty(airports)) {
            List<Responsible> nearestAirports = new ArrayList<Responsible>();
            for(AirportLocation airport: airports)
                nearestAirports.add(airport);
            listener.onTaskSuccess(nearestAirports, requestCode);
        } else
            listener.onTaskError(context.getString(R.string.get_location_error_message),requestCode);
    }
}
