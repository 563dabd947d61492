/*
 * Holds a label and value string pair for one final fare row.
 */
package com.zalritro.cars.selfdrive.viewmodel

data class ItemFinalFareViewModel(val label: String, val value: String)
