/*
 * Value type for one add-on, with all fields read-only; as a data class it gets value equality and
 * copy.
 */
package com.zalritro.flights.models

data class AddonParams(
    val addonCode: String,
    val addonDescription: String,
    val addonId: Int,
    val addonLabel: String,
    val addonType: String,
    val amount: Int,
    val checked: Boolean,
    val show: Boolean,
    val worthAmount: Int
)
