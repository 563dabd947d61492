/*
 * Value type that combines add-on fields, a nested AddonParams, a list of Emission entries and
 * header, note, title and subtitle strings.
 */
package com.zalritro.flights.models

data class CarbonEmission(
    val addonCode: String,
    val addonId: Int,
    val addonParams: AddonParams,
    val amount: Int,
    val checked: Boolean,
    val emissionList: List<Emission>,
    val header: String,
    val note: String,
    val show: Boolean,
    val subTitle: String,
    val title: String,
    val worthAmount: Int
)
