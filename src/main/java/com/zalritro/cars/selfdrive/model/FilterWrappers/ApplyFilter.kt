/*
 * Holds one optional Filter; as a data class, instances compare by value.
 */
package com.zalritro.cars.selfdrive.model.FilterWrappers

import com.zalritro.cars.selfdrive.model.Filter

data class ApplyFilter (val filter: Filter?);
