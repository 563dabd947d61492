/*
 * Lets an implementer receive a FilterObserver through one registration call.
 */
package com.zalritro.cars.rentals.viewmodels

import com.zalritro.cars.cabs.filter.FilterObserver

interface FilterObserverRegister {
    fun registerObserver(filterObserver: FilterObserver)
}
