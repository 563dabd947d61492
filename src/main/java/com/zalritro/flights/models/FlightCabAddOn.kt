/*
 * Immutable record of one add-on offer, with its codes, amounts, flags, a cabList and two
 * origin/dest pairs.
 */
package com.zalritro.flights.models

data class FlightCabAddOn(
    val addOnCode: String,
    val addOnId: Int,
    val amount: Int,
    val checked: Boolean,
    val cabList: List<CabList>,
    val addOnType: String,
    val show: Boolean,
    val addOnLabel: String,
    val addOnDescription: String,
    val worthAmount: Int,
    val enablePopup: Boolean,
    val origin: String,
    val dest: String,
    val origin1: String,
    val dest1: String
)
