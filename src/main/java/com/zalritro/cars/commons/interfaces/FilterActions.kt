/*
 * Callback contract for reacting when filters are applied or reset.
 */
package com.zalritro.cars.commons.interfaces

interface FilterActions {
    fun onFilterApplied()
    fun onFiltersReset()
}
