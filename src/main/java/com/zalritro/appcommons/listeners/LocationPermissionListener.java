/*
 * Callback pair that reports either a received Location or a denied permission.
 */
package com.zalritro.appcommons.listeners;

import android.location.Location;

public interface LocationPermissionListener {

    void onLocationReceived(Location location);

    void onPermissionDenied();
}
