/*
 * Gets a single location fix and gives up after 20 seconds. requestLocation registers a listener
 * for each enabled provider and schedules a TimeoutTask. The first fix from either listener stops
 * the timer, removes both listeners and reports that fix; if the timeout runs first, it removes
 * both listeners and reports the newest last-known fix, or null. The listeners and the task share
 * the manager, timer, task and callback fields, so a new request overwrites them.
 */
package com.zalritro.ar.helper;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.util.Timer;
import java.util.TimerTask;

public class LocationFinder {

    LocationManager locationManager;
    Timer timeoutTimer;
    TimeoutTask timeoutTask;
    LocationCallback callback;
    /**
     * If a provider check throws, its flag keeps its previous value, which is false on first use.
     */
    boolean gpsEnabled = false, networkEnabled = false;
    LocationListener gpsListener = new LocationListener() {
        public void onLocationChanged(Location location) {
            timeoutTimer.cancel();
            // cancel returns true only while the timeout has not yet run and no earlier cancel has
            // happened, so the callback fires once even when both providers report or the timeout
            // has already fired.
            if (timeoutTask.cancel())
                callback.onLocationResult(location);
            locationManager.removeUpdates(this);
            locationManager.removeUpdates(networkListener);
        }

        public void onProviderDisabled(String provider) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };
    LocationListener networkListener = new LocationListener() {
        public void onLocationChanged(Location location) {
            timeoutTimer.cancel();
            if (timeoutTask.cancel())
                callback.onLocationResult(location);
            locationManager.removeUpdates(this);
            locationManager.removeUpdates(gpsListener);
        }

        public void onProviderDisabled(String provider) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };
    
    
    class TimeoutTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the Timer's background thread, so on this path the callback is called from
            // that thread.
            timeoutTimer.cancel();
            locationManager.removeUpdates(gpsListener);
            locationManager.removeUpdates(networkListener);
            Location netLoc = null, gpsLoc = null;
            if (gpsEnabled)
                gpsLoc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (networkEnabled)
                netLoc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

            if (gpsLoc != null && netLoc != null) {
                // Prefers the fix with the later timestamp; a tie goes to the network fix.
                if (gpsLoc.getTime() > netLoc.getTime())
                    callback.onLocationResult(gpsLoc);
                else
                    callback.onLocationResult(netLoc);
                return;
            }

            if (gpsLoc != null) {
                callback.onLocationResult(gpsLoc);
                return;
            }

            if (netLoc != null) {
                callback.onLocationResult(netLoc);
                return;
            }
            // null means no enabled provider had a last-known fix.
            callback.onLocationResult(null);
        }
    }

    public boolean requestLocation(Context context, LocationCallback callback) {

        this.callback = callback;
        if (locationManager == null)
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        // Returns false without registering anything, and the callback is then never called.
        if (!gpsEnabled && !networkEnabled) {
            return false;
        }

        if (gpsEnabled)
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsListener);

        if (networkEnabled)
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, networkListener);
        timeoutTimer = new Timer();
        timeoutTask = new TimeoutTask();
        // Single-shot timeout of 20000 ms.
        timeoutTimer.schedule(timeoutTask, 20000);
        return true;
    }

    public static abstract class LocationCallback {
        public abstract void onLocationResult(Location location);
    }
    
}
