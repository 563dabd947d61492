/*
 * Receives HolidaysLocation query results with their request code, or an error message and code.
 */
package com.zalritro.appcommons.interfaces;

import com.zalritro.appcommons.domains.database.HolidaysLocation;

import java.util.List;

public interface OnHolidaysLocationQueryCompleteListener {
    public void onLocationTaskSuccess(List<HolidaysLocation> locations, int requestCode);
    public void onLocationTaskError(String message, int errorCode);
}
