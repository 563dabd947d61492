/*
 * Callback reporting the new state of the isYatraCare flag to listeners.
 */
package com.zalritro.flights.interfaces;

public interface OnYatraCancellationUIChange {
    void onYatraCancellationChanged(boolean isYatraCare);
}
