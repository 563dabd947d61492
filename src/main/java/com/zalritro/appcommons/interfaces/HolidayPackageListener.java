/*
 * Callback with separate hooks to update holiday and package data.
 */
package com.zalritro.appcommons.interfaces;

public interface HolidayPackageListener {
    public void updateHoliday();
    public void updatePackage();
}
