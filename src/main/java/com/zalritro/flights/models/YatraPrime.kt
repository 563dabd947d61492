/*
 * Immutable add-on record holding identifiers, display text, show, checked and popup flags, two
 * Int amounts and a list of PrimePlan entries.
 */
package com.zalritro.flights.models

data class YatraPrime(
    val addonId : Int,
    val addonType : String,
    val addonCode : String,
    val addonLabel : String,
    val addonDescription : String,
    val show : Boolean,
    val checked : Boolean,
    val worthAmount : Int,
    val amount : Int,
    val enablePopup : Boolean,
    val primePlans : List<PrimePlan>
)
