/*
 * Event carrying the hourly rental package that was selected, possibly null.
 */
package com.zalritro.cars.rentals

import com.zalritro.cars.cabs.models.Package

class HourlyPackageSelectedEvent(val pack: Package?) : Event()
