/*
 * Limits a Material date picker to dates whose value falls between start and end, both inclusive;
 * a start greater than end rejects every date.
 */
package com.zalritro.flights.fragments

import android.os.Parcel

import com.google.android.material.datepicker.CalendarConstraints

/**
 * Accepts only dates between [start] and [end], both inclusive.
 */
class DateRangeValidator(
    private val start: Long,
    private val end: Long
) : CalendarConstraints.DateValidator {

    override fun isValid(date: Long): Boolean {
        return date in start..end
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}
}
