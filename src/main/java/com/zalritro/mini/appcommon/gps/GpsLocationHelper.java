/*
 * Checks whether location is on and obtains a location through one shared instance. That instance
 * holds the LocationManager fetched on the first requestLocation call, the provider flags, and a
 * single callback. Each request or setCallback call replaces that callback, so overlapping
 * requests all report to the latest one. stopLocationUpdates and the listeners' self-removal use
 * the stored LocationManager, so requestLocation has to run first. isLocationEnabled is static and
 * looks up its own LocationManager.
 */
package com.zalritro.mini.appcommon.gps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import app.logging.DebugLog;

/*
 * Singleton helper for getting the user's location.
 *
 * On requesting location, this registers listeners on the GPS and network
 * providers and returns the last known location (GPS first, then network).
 * Once a listener receives a location, the callback is notified and both
 * listeners are unregistered.
 */
public class GpsLocationHelper {

    /**
     * Fetched on the first requestLocation call and kept for the life of the instance.
     */
    LocationManager locationManager;

    /**
     * Every requestLocation call refreshes gpsEnabled and networkEnabled. If a provider check
     * throws, that flag keeps its previous value.
     */
    boolean gpsEnabled = false, networkEnabled = false, passiveEnabled = false;

    static GpsLocationHelper instance = null;

    private GpsLocationHelper() {
    }

    public static GpsLocationHelper getInstance() {
        if (instance == null)
            instance = new GpsLocationHelper();

        return instance;
    }

    private String label = "";

    /**
     * Receives the Location object that a registered listener gets from its provider.
     */
    public abstract static class LocationCallback {
        public abstract void onLocationFound(Location location);
    }

    /**
     * The result depends only on the GPS provider, because the second clause also requires GPS to
     * be on. Network and passive states are only logged. Any exception raised while querying is
     * logged, and the method returns false.
     */
    public static boolean isLocationEnabled(Context context) {
        boolean gpsEnabled = false;
        try {
            LocationManager locationManager = (LocationManager) context
                    .getSystemService(Context.LOCATION_SERVICE);

            boolean gpsProviderEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean networkEnabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            boolean passiveEnabled = locationManager
                    .isProviderEnabled(LocationManager.PASSIVE_PROVIDER);
            DebugLog.debugTagged("MyLocation", "isGpsEnabled: " + gpsProviderEnabled);
            DebugLog.debugTagged("MyLocation", "isNetworkEnabled: "
                    + networkEnabled);
            DebugLog.debugTagged("MyLocation", "isPassiveEnabled: "
                    + passiveEnabled);
            // For example, with GPS off and network on, both clauses are false, so the method
            // returns false.
            if (gpsProviderEnabled == true
                    || (gpsProviderEnabled == true && networkEnabled == true))
                gpsEnabled = true;
            else
                gpsEnabled = false;
        } catch (Exception e) {
            DebugLog.infoTagged("MyLocation", e.getMessage() + e);
        }

        return gpsEnabled;
    }

    /**
     * Passes the fix to whichever callback is stored at that moment. It then removes itself and
     * networkListener, so neither provider keeps reporting.
     */
    LocationListener gpsListener = new LocationListener() {
        @Override
        public void onStatusChanged(String arg0, int arg1, Bundle arg2) {
        }

        @Override
        public void onProviderEnabled(String arg0) {
        }

        @Override
        public void onProviderDisabled(String arg0) {
        }

        @Override
        public void onLocationChanged(Location location) {
            if (callback != null)
                callback.onLocationFound(location);

            if (gpsListener != null && networkListener != null) {
                locationManager.removeUpdates(this);
                locationManager.removeUpdates(networkListener);
            }
        }
    };

    /**
     * Mirrors gpsListener: it delivers the fix, then removes itself and gpsListener.
     */
    LocationListener networkListener = new LocationListener() {
        @Override
        public void onStatusChanged(String arg0, int arg1, Bundle arg2) {
        }

        @Override
        public void onProviderEnabled(String arg0) {
        }

        @Override
        public void onProviderDisabled(String arg0) {
        }

        @Override
        public void onLocationChanged(Location location) {
            if (callback != null)
                callback.onLocationFound(location);
            if (gpsListener != null && networkListener != null) {
                locationManager.removeUpdates(this);
                locationManager.removeUpdates(gpsListener);
            }
        }
    };

    /**
     * Shared by both listeners. When it is null, fixes are dropped, but the listeners still
     * unregister.
     */
    LocationCallback callback;

    /**
     * Returns null without registering anything when both provider flags are false. Otherwise the
     * returned value is only a cached last-known fix and can itself be null; the fresh fix arrives
     * later through the callback. Each provider check has its own try block, so a failure on one
     * still lets the other be tried.
     */
    public Location requestLocation(Context context, LocationCallback callback) {
        this.callback = callback;

        if (locationManager == null) {
            locationManager = (LocationManager) context
                    .getSystemService(Context.LOCATION_SERVICE);
        }

        try {
            gpsEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            DebugLog.infoTagged("DialogueHelper", e.getMessage());
        }

        try {
            networkEnabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        if (!gpsEnabled && !networkEnabled && !passiveEnabled) {
            return null;
        }

        if (gpsListener==null){
            DebugLog.errorTagged("Location", "GPS Location Listener is null,");
        }

        if (networkListener==null){
            DebugLog.errorTagged("Location", "GPS Location Listener is null,");
        }

        // A minimum time and distance of 0 ask for every update the provider produces. The first
        // update ends the request through the listener.
        if (gpsEnabled)
            locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, 0, 0, gpsListener);
        if (networkEnabled)
            locationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER, 0, 0, networkListener);

        Location location = null;

        // The GPS fix is taken whenever one exists, without comparing its age or accuracy with the
        // network fix.
        if (locationManager != null) {
            location = locationManager
                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = locationManager
                        .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        }

        return location;
    }

    /**
     * Removes both listeners without notifying the callback.
     */
    public void stopLocationUpdates(Context context) {
        DebugLog.debugTagged("MyLocation", "Unregistering Listeners");

        if (gpsListener != null) {
            DebugLog.debugTagged("MyLocation",
                    "Unregistering location Listeners");

            locationManager.removeUpdates(gpsListener);
        }
        if (networkListener != null) {
            DebugLog.debugTagged("MyLocation", "Unregistering Listeners");
            locationManager.removeUpdates(networkListener);
        }

    }

    public String getLabel() {
        // Concatenating with an empty string turns a null label into the text "null".
        return "" + label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }
}
