/*
 * Holds nullable label, value and description strings for one fare breakup row.
 */
package com.zalritro.cars.selfdrive.viewmodel

data class ItemFareBreakupViewModel(val label: String?, val value: String?, val desc: String?)
