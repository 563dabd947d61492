/*
 * Holds a label and value string pair for one ecash row.
 */
package com.zalritro.cars.selfdrive.viewmodel

data class ItemEcashViewModel(val label: String, val value: String)
