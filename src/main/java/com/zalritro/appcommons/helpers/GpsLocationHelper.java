/*
 * Obtains a single device location through the fused location provider and reports it to
 * listeners. requestLocation or requestLocationOnce stores the listeners and calls
 * startLocationFetch, which connects the GoogleApiClient. Once connected, a location settings
 * check runs, and a satisfied check starts updates whose first fix is delivered before updates
 * stop and the client disconnects. When settings need user action, the hosting activity must pass
 * its result to handleActivityResult. The loading flag, set beforehand, decides whether a progress
 * dialog shows while waiting.
 */
package com.zalritro.appcommons.helpers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zalritro.appcommons.R;
import com.zalritro.appcommons.utils.AppCommonUtils;

/**
 * Acts as its own connection and location callback, so one instance serves one request at a time.
 * Listeners given by a newer request replace the older ones.
 */
public class GpsLocationHelper implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    /**
     * One request code serves both the settings resolution and the system location settings
     * screen, so a host can recognise either result and pass it to handleActivityResult.
     */
    public static final int RESOLUTION_REQUEST_CODE = 1;

    public static int intervalMillis = 5000;
    public static int fastestIntervalMillis = 2000;

    private LocationRequest locationRequest;
    private GoogleApiClient googleApiClient;
    private Context context;
    private Activity activity;
    private ProgressDialog progressDialog;
    private LocationObtainedListener locationListener;
    private ConnectionReadyListener connectionListener;
    private SettingsResultListener settingsResultListener;
    private SettingsChangeListener settingsChangeListener;
    private FusedLocationProviderApi fusedLocationApi = LocationServices.FusedLocationApi;
    private boolean loading = false;

    /**
     * The intervals passed here configure the request, not the static fields. For example, 5000
     * and 2000 ask for updates about every five seconds but never faster than every two. The
     * client is only built here; connecting happens in connectClient. A null activity makes the
     * dialog and resolution paths that check for it do nothing.
     */
    public GpsLocationHelper(Context context, int intervalMillis, int fastestIntervalMillis, Activity activity) {
        this.context = context;
        this.activity = activity;
        googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationRequest.setInterval(intervalMillis);
        locationRequest.setFastestInterval(fastestIntervalMillis);
    }

    /**
     * Yes opens the system location settings for a result under RESOLUTION_REQUEST_CODE, so the
     * return goes through handleActivityResult. No just closes the dialog and notifies no
     * listener.
     */
    private void showGpsDisabledDialog() {
        if (activity == null) {
            return;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        activity.startActivityForResult(
                                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), RESOLUTION_REQUEST_CODE
                        );
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Centres the map on the location at zoom 16; a null location leaves the camera unchanged.
     */
    public static void moveCameraTo(Location location, GoogleMap map) {
        if (location != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16));
        }
    }

    /**
     * Unlike moveCameraTo this has no null check, so location must be non-null. It moves the
     * camera, then adds a titled marker with the given drawable icon.
     */
    public static void showLocationMarker(Location location, GoogleMap map, int iconResource, String identifier) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16));
        map.addMarker(new MarkerOptions()
                .position(new LatLng(location.getLatitude(), location.getLongitude()))
                .icon(BitmapDescriptorFactory.fromResource(iconResource))
                .title(identifier));
    }

    /**
     * Asks Play services whether device settings meet locationRequest, and routes the answer to
     * the notify methods.
     */
    private void requestLocationSettings() {

        final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        // Without a connection this returns with no callback, so no listener hears anything; it is
        // normally reached from onConnectionReady.
        if (!googleApiClient.isConnected()) {
            return;
        }
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());

        // The outcome is handled even when there is no activity; only resolution needs one.
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult locationSettingsResult) {
                final Status status = locationSettingsResult.getStatus();
                // Any other code, such as settings change unavailable, is reported as a failure.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        notifySettingsSatisfied();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // The resolution dialog needs an activity; without one the switch ends
                            // and no listener is notified. Otherwise the user's choice arrives in
                            // the activity's result, which must be passed to handleActivityResult.
                            if (activity == null) {
                                break;
                            }
                            status.startResolutionForResult(activity, RESOLUTION_REQUEST_CODE);
                        } catch (IntentSender.SendIntentException e) {
                        }
                        break;
                    default:
                        notifyLocationFailed();
                        break;
                }
            }
        });

    }

    /**
     * Dismisses only a dialog shown under the loading flag, and skips it when the activity is
     * absent or finishing.
     */
    private void hideProgressDialog() {
        if (loading && activity != null && !activity.isFinishing() && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Reached only when shouldUseGps is false. With both providers on it connects; otherwise it
     * asks the user to enable them.
     */
    private void ensureGpsEnabled() {
        if (isNetworkAndGpsEnabled()) {
            connectAndCheckSettings();
        } else {
            showGpsDisabledDialog();
        }
    }

    /**
     * Needs a non-null activity when loading is true. The user cannot cancel the dialog, so it
     * stays until hideProgressDialog runs on the first location.
     */
    private void showProgressDialog() {
        if (loading) {
            progressDialog = new ProgressDialog(activity, 3);
            AppCommonUtils.colorProgressBarInProgressDialog(context, progressDialog, R.color.app_widget_accent);
            progressDialog.setTitle("Fetching your location");
            progressDialog.setMessage("Please Wait..");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Setting the listener also starts a fetch, so a settings check runs right away. Location
     * updates start only if a LocationObtainedListener is also set.
     */
    public void setSettingsChangeListener(SettingsChangeListener listener) {
        settingsChangeListener = listener;
        startLocationFetch();
    }

    /**
     * As written shouldUseGps returns true, so this goes straight to connecting and the settings
     * check. The provider check runs only when an override returns false.
     */
    public void startLocationFetch() {
        if (shouldUseGps()) {
            connectAndCheckSettings();
        } else {
            ensureGpsEnabled();
        }
    }

    /**
     * Replaces any earlier connection listener. If the client is already connected the listener
     * runs at once; otherwise it runs from onConnected after connect completes.
     */
    public void connectClient(ConnectionReadyListener listener) {
        connectionListener = listener;
        if (googleApiClient != null) {
            if (!googleApiClient.isConnected()) {
                googleApiClient.connect();
            } else if (listener != null) {
                listener.onConnectionReady();
            }
        }
    }

    public void setupMap(GoogleMap map) {
    }

    public boolean shouldUseGps() {
        return true;
    }

    /**
     * Replaces both earlier listeners before starting; a null resultListener just means no
     * settings callbacks.
     */
    public void requestLocation(LocationObtainedListener obtainedListener, SettingsResultListener resultListener) {
        locationListener = obtainedListener;
        settingsResultListener = resultListener;
        startLocationFetch();
    }

    public void requestLocationOnce(LocationObtainedListener obtainedListener) {
        requestLocation(obtainedListener, null);
    }

    /**
     * Fires after each connect, including reconnects after stopLocationUpdates disconnected the
     * client, and uses the most recent connection listener.
     */
    @Override
    public void onConnected(Bundle bundle) {
        if (connectionListener != null) {
            connectionListener.onConnectionReady();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Hides the dialog, passes the first fix on, then stops updates and disconnects, so each
     * request yields one location. Updates are requested from notifySettingsSatisfied only when
     * locationListener is set.
     */
    @Override
    public void onLocationChanged(Location location) {
        hideProgressDialog();
        locationListener.onLocationObtained(location);
        stopLocationUpdates();
    }

    /**
     * Both the network and the GPS provider must be enabled; either one off returns false. It
     * reads the activity's system service, so activity must be non-null.
     */
    public boolean isNetworkAndGpsEnabled() {
        final LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return false;
        }
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return false;
        }
        return true;
    }

    /**
     * Reports failure to every registered listener. The location listener receives null, so its
     * implementations must accept null.
     */
    public void notifyLocationFailed() {
        if (locationListener != null) {
            locationListener.onLocationObtained(null);
        }
        if (settingsResultListener != null) {
            settingsResultListener.onSettingsFailed();
        }
        if (settingsChangeListener != null) {
            settingsChangeListener.onLocationSettingsChanged(false);
        }
    }

    /**
     * Starts updates only when a location listener is waiting, then tells the change listener and
     * the result listener.
     */
    public void notifySettingsSatisfied() {
        if (locationListener != null) {
            startLocationUpdates();
        }
        if (settingsChangeListener != null) {
            settingsChangeListener.onLocationSettingsChanged(true);
        }
        if (settingsResultListener != null) {
            settingsResultListener.onSettingsSatisfied();
        }
    }

    /**
     * Location permission must already be granted, since the lint check is suppressed here. The
     * progress dialog is shown first, and updates are requested only on a connected client, with
     * this instance as the listener.
     */
    @SuppressLint("MissingPermission")
    public void startLocationUpdates() {
        if (locationRequest != null) {
            showProgressDialog();
            if (!googleApiClient.isConnected()) {
                return;
            }
            fusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
        }
    }

    /**
     * Pass the result for RESOLUTION_REQUEST_CODE here. With shouldUseGps true, RESULT_OK
     * continues to updates and RESULT_CANCELED reports failure; any other code is ignored.
     * Otherwise the providers are checked again, since returning from the settings screen does not
     * say what the user changed.
     */
    public void handleActivityResult(int resultCode) {
        if (shouldUseGps()) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    notifySettingsSatisfied();
                    break;
                case Activity.RESULT_CANCELED:
                    notifyLocationFailed();
                    break;
            }
        } else {
            if (isNetworkAndGpsEnabled()) {
                notifySettingsSatisfied();
            } else {
                notifyLocationFailed();
            }
        }
    }

    /**
     * Does nothing unless connected. Disconnecting means the next fetch must reconnect through
     * connectClient.
     */
    public void stopLocationUpdates() {
        if (googleApiClient.isConnected()) {
            fusedLocationApi.removeLocationUpdates(googleApiClient, this);
            googleApiClient.disconnect();
        }
    }

    @SuppressLint("MissingPermission")
    private Location getLastKnownLocation() {
        return fusedLocationApi.getLastLocation(googleApiClient);
    }

    /**
     * Connects, then either checks settings or, when GPS is not required, treats settings as
     * satisfied.
     */
    private void connectAndCheckSettings() {
        connectClient(new GpsLocationHelper.ConnectionReadyListener() {
            @Override
            public void onConnectionReady() {
                if (shouldUseGps()) {
                    requestLocationSettings();
                } else {
                    notifySettingsSatisfied();
                }
            }
        });
    }

    public static boolean isSettingsResolvable(GpsLocationHelper.SettingsResultListener settingsListener) {
        return false;
    }

    public interface ConnectionReadyListener {
        void onConnectionReady();
    }

    public interface LocationObtainedListener {
        void onLocationObtained(Location location);
    }

    public interface SettingsResultListener {
        void onSettingsSatisfied();

        void onSettingsFailed();
    }

    public interface SettingsChangeListener {
        void onLocationSettingsChanged(boolean areSettingsSatisfied);
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
