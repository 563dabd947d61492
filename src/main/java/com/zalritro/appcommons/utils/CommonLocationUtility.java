/*
 * Keeps one pending caller in a single shared instance. setCurrentLocationListener stores the
 * application context and the listener, then either fetches at once when fine or coarse access is
 * already held, or asks for both. In the second case the activity must pass its permission result
 * to setOnRequestPermissionsResult, which fetches on a grant or reports the refusal. Both paths
 * clear the listener afterwards, so each request gets one answer. fetchLocation reports the newest
 * last known fix across enabled providers, or else asks network or GPS for a single update, and
 * reports null when there is no service or provider.
 */
package com.zalritro.appcommons.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zalritro.appcommons.listeners.LocationPermissionListener;

/**
 * The device's current location for the booking forms (hotels near me, nearest airport, home):
 * asks for the location permission when it is missing (request code 101, whose result the
 * activity hands back through setOnRequestPermissionsResult), then reports the freshest last known
 * fix, or the next one when none is known, to the listener.
 */
public class CommonLocationUtility {

    public static final int LOCATION_PERMISSION_REQUEST = 101;

    private static CommonLocationUtility instance;

    private Activity activity;
    private Context context;
    private LocationPermissionListener listener;

    private CommonLocationUtility() {
    }

    public static synchronized CommonLocationUtility getCommonLocationUtility() {
        if (instance == null) {
            instance = new CommonLocationUtility();
        }
        return instance;
    }

    public void setCurrentLocationListener(Activity activity, LocationPermissionListener listener) {
        // Only the application context is stored. A null activity or listener still overwrites
        // both fields and then stops here with no callback.
        this.context = activity == null ? null : activity.getApplicationContext();
        this.listener = listener;
        if (activity == null || listener == null) {
            return;
        }
        if (hasPermission(activity)) {
            fetchLocation();
            // Cleared after a direct fetch so that a later result for request 101 is ignored. A
            // pending single update keeps its own captured reference.
            this.listener = null;
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST);
        }
    }

    /** The answer to the permission request: a grant fetches the location, a refusal is reported. */
    public void setOnRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes, and results arriving when no listener is pending, are
        // dropped.
        if (requestCode != LOCATION_PERMISSION_REQUEST || listener == null) {
            return;
        }
        boolean granted = false;
        // One grant of either permission is enough, matching hasPermission. An empty results
        // array, which an interrupted dialog can give, counts as refused.
        for (int result : grantResults) {
            granted |= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            fetchLocation();
        } else {
            listener.onPermissionDenied();
        }
        // Clearing the listener makes a repeated result call do nothing until the next
        // setCurrentLocationListener.
        listener = null;
    }

    private static boolean hasPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Reached only after hasPermission or a grant, so the unchecked provider calls below already
     * hold fine or coarse access.
     */
    @SuppressLint("MissingPermission")
    private void fetchLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            listener.onLocationReceived(null);
            return;
        }
        Location best = null;
        // Example: a network fix at time 1000 and a GPS fix at 2000 give the GPS fix, since the
        // later getTime wins.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best != null) {
            listener.onLocationReceived(best);
            return;
        }
        // Without any last known fix, network is preferred over GPS.
        String provider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER
                : manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : null;
        if (provider == null) {
            listener.onLocationReceived(null);
            return;
        }
        // Captured here because the caller clears the listener field right after this method
        // returns.
        final LocationPermissionListener target = listener;
        // The answer comes later, on the main thread, once the provider delivers a fix.
        manager.requestSingleUpdate(provider, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                target.onLocationReceived(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        }, Looper.getMainLooper());
    }
}
