/*
 * Immutable value holding one benefit's name, description, icon and status as strings.
 */
package com.zalritro.flights.models

data class PrimeBenefit(
    val benefitName : String,
    val benefitDescription : String,
    val benefitIcon : String,
    val benefitStatus : String
)
