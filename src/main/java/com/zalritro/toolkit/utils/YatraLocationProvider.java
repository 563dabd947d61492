/*
 * Wraps a Google Play services client to hand the device's last known location to one listener.
 * Calling connect starts the connection, and when it succeeds onConnected reads the fused last
 * location and passes it on. The listener therefore fires only after connect, and only when a
 * location exists. disconnect closes the client.
 */
package com.zalritro.toolkit.utils;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public class YatraLocationProvider implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private LocationRequest mLocationRequest;
    private GoogleApiClient locationClient;
    private OnLocationFoundListener onLocationFoundListener;
    private Context context;
    private Location location;

    public interface OnLocationFoundListener {
        void onLocationFound(Location location);
    }

    public YatraLocationProvider(Context context, OnLocationFoundListener onLocationFoundListener) {
        this.context = context;
        this.onLocationFoundListener = onLocationFoundListener;

        // The client reports both connection success and connection failure back to this object.
        locationClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
    }

    public void connect() {
        locationClient.connect();
    }

    public void disconnect() {
        locationClient.disconnect();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // getLastLocation can return null, for example when no fix has been recorded yet, and then
        // the listener is not called at all.
        location = LocationServices.FusedLocationApi.getLastLocation(locationClient);
        if (location != null) {
            onLocationFoundListener.onLocationFound(location);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }
}
