/*
 * Pairs an optional Filter with optional category names; equality is by reference.
 */
package com.zalritro.cars.selfdrive.model.FilterWrappers

import com.zalritro.cars.selfdrive.model.Filter

class FilterCategoryWrapper(val filter: Filter?, val categories : List<String>?)
