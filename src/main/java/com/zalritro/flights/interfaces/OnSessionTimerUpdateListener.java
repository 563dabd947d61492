package com.zalritro.flights.interfaces;

/**
 * onUpdate reports the remaining minutes, and onTimeOut marks the end.
 */
public interface OnSessionTimerUpdateListener {
    /**
     * Called with the time remaining in the session
     * @param minutesRemaining
     */
    void onUpdate(long minutesRemaining);

    /**
     * Called when the session times out
     */
    void onTimeOut();
}
