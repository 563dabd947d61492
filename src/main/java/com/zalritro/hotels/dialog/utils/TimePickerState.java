/*
 * Mutable holder for a picker's state byte, check-in time and end time limit, each read and
 * written through a plain getter and setter with no checks.
 */
package com.zalritro.hotels.dialog.utils;

public class TimePickerState {

    private byte state;
    private long inTime;
    private long endTimeLimit;
    private long inDate;

    public long getEndTimeLimit() {
        return endTimeLimit;
    }

    public void setEndTimeLimit(long endTimeLimit) {
        this.endTimeLimit = endTimeLimit;
    }

    public long getInTime() {
        return inTime;
    }

    public void setInTime(long inTime) {
        this.inTime = inTime;
    }

    public byte getState() {
        return state;
    }

    public void setState(byte state) {
        this.state = state;
    }
}
