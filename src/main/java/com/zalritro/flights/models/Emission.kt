/*
 * Value holder of three strings, used as the element type of CarbonEmission.emissionList.
 */
package com.zalritro.flights.models

data class Emission(
    val icon: String,
    val subTitle: String,
    val title: String
)
