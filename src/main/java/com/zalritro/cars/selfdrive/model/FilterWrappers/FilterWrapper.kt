/*
 * Holds one optional Filter; not a data class, so equality is by reference.
 */
package com.zalritro.cars.selfdrive.model.FilterWrappers

import com.zalritro.cars.selfdrive.model.Filter

class FilterWrapper(val filter: Filter?);
