/*
 * Receives BusLocation query results with their request code, or an error message and code.
 */
package com.zalritro.appcommons.interfaces;

import com.zalritro.appcommons.domains.database.BusLocation;

import java.util.List;

public interface OnBusLocationQueryCompleteListener {
    public void onLocationTaskSuccess(List<BusLocation> locations, int requestCode);
    public void onLocationTaskError(String message, int errorCode);
}
