/*
 * Receives query results as Responsible items with their request code, or an error message and
 * code.
 */
package com.zalritro.appcommons.interfaces;

import com.zalritro.commonnetworking.interfaces.Responsible;

import java.util.List;

public interface OnQueryCompleteListener {
    public void onTaskSuccess(List<Responsible> results, int requestCode);
    public void onTaskError(String message, int errorCode);
}
