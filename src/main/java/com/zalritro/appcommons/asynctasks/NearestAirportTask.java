/*
 * Finds the stored airport nearest to a coordinate pair and reports it to an
 * OnQueryCompleteListener together with the caller's requestCode. doInBackground scans every row
 * of the airport table and keeps the row with the smallest distance. onPostExecute turns an empty
 * or null result into a location error and otherwise passes on a one-element list. An optional
 * ProgressDialog, supplied through setProgressDialog before the task is executed, is shown in
 * onPreExecute and closed on completion or cancellation.
 */
package com.zalritro.appcommons.asynctasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PointF;
import android.location.Geocoder;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.zalritro.appcommons.R;
import com.zalritro.appcommons.domains.database.AirportLocation;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.commonnetworking.interfaces.Responsible;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.logging.DebugLog;

public class NearestAirportTask extends CoroutinesAsyncTask<Double, Void, List<AirportLocation>> {
    private OnQueryCompleteListener listener;
    private final Context context;
    private Dao<AirportLocation, Integer> airportDao;
    private ProgressDialog progressDialog;
    private int requestCode;
    /**
     * Cancels this task, allowing interruption, whenever the dialog it is registered on is
     * cancelled.
     */
    DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface arg0) {
            cancel(true);
        }
    };

    public NearestAirportTask(Context context, OnQueryCompleteListener listener, Dao<AirportLocation, Integer> airportDao, int requestCode) {
        this.listener = listener;
        this.context = context;
        this.airportDao = airportDao;
        this.requestCode = requestCode;
    }

    @Override
    public List<AirportLocation> doInBackground(Double... params) {
        AirportLocation nearestAirport = null;
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        double minDistance = Double.MAX_VALUE;
        // Records whether this call acquired the ORM helper, so the finally block releases only a
        // helper it actually took.
        boolean helperAcquired = false;
        try {
            // A DAO whose connection for its table is closed is replaced with a fresh one from the
            // helper.
            if(!airportDao.getConnectionSource().isOpen(airportDao.getTableName())) {
            ORMDatabaseHelper helper = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
            helperAcquired = true;
            airportDao = helper.getAirportLocationDao();
            }
            // The first parameter is compared with each airport's latitude and the second with its
            // longitude, so callers must pass latitude then longitude, and at least two values.
            PointF currentLocationPoint = new PointF((float) params[0].doubleValue(), (float) params[1].doubleValue());
            DebugLog.debug("currentLocationPoint = " + currentLocationPoint);
            Iterator<AirportLocation> iterator = airportDao.iterator();
            // One PointF is reused for every row, with set overwriting it on each pass.
            PointF point = new PointF();
            while (iterator.hasNext()) {
                AirportLocation airportLocation = iterator.next();
                // A row whose coordinates do not parse as floats is skipped, and the scan goes on.
                try {
                    float latitude = Float.parseFloat(airportLocation.getLattitude());
                    float longitude = Float.parseFloat(airportLocation.getLongitude());
                    point.set(latitude, longitude);
                    double distance = CommonUtils.getDistanceBetweenTwoPoints(currentLocationPoint, point);
                    // Strict less-than keeps the earliest row when two distances are equal.
                    if (distance < minDistance) {
                        minDistance = distance;
                        nearestAirport = airportLocation;
                    }
                } catch (Exception e) {
                }
            }

            // An empty table gives an empty list, and an exception gives null; onPostExecute
            // treats both as an error.
            ArrayList<AirportLocation> airports = new ArrayList<>(1);
            if (nearestAirport != null) {
                airports.add(nearestAirport);
                DebugLog.debug("nearestAirport = " + nearestAirport);
            }
            return airports;
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        } finally {
            if (helperAcquired) {
                OpenHelperManager.releaseHelper();
            }
        }
        return null;
    }

    @Override
    public void onCancelled(List<AirportLocation> airportLocations) {
        super.onCancelled(airportLocations);
        try {
            // Closing the dialog is wrapped in a catch so that a failure with the dialog window is
            // only logged.
            if (progressDialog!= null && progressDialog.isShowing()) {
                progressDialog.cancel();
            }
        } catch (Exception exception) {
            DebugLog.error(exception.getMessage());
        }
    }

            @Override
            public void onPreExecute() {
        super.onPreExecute();
        try {
            // The dialog is shown only if one was set and it is not already visible.
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
        } catch (Exception exception) {
            DebugLog.error(exception.getMessage());
        }
    }

    @Override
    public void onPostExecute(List<AirportLocation> airportLocations) {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.cancel();
            }
        } catch (Exception exception) {
            DebugLog.error(exception.getMessage());
        }
        if (CommonUtils.isNullOrEmpty(airportLocations)) {
            listener.onTaskError(context.getString(R.string.get_location_error_message), requestCode);
        } else {
            // Copies the rows into a List<Responsible>, the element type onTaskSuccess takes.
            List<Responsible> airportLocationList = new ArrayList<>();
            for (AirportLocation airportLocation : airportLocations) {
                airportLocationList.add(airportLocation);
            }
            listener.onTaskSuccess(airportLocationList, requestCode);
        }
    }

    public void setProgressDialog(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }
}
