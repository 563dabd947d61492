/*
 * Immutable plan record with an Int amount, validity texts, renew and upgrade flags, and its
 * PrimeBenefit list.
 */
package com.zalritro.flights.models

data class PrimePlan(
    val planName : String,
    val amount : Int,
    val validity : String,
    val renewable : Boolean,
    val upgradable : Boolean,
    val validityMessage : String,
    val primeBenefits : List<PrimeBenefit>
)
