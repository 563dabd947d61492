/*
 * Two parameterless callbacks; neither passes data nor returns a value.
 */
package com.zalritro.toolkit.interfaces;

public interface HolidayPackageListener {
    public void updateHoliday();
    public void updatePackage();
}
