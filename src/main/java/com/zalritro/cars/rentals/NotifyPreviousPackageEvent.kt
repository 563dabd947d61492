/*
 * Event carrying a possibly null Package for notifying about a previous package.
 */
package com.zalritro.cars.rentals

import com.zalritro.cars.cabs.models.Package

class NotifyPreviousPackageEvent(val pack: Package?) : Event()
