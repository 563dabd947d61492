/*
 * Value holder that pairs two location strings with depart and arrival flags.
 */
package com.zalritro.flights.models

data class CabList(val departLocation: String, val arrivalLocation: String, val depart : Boolean, val arrival : Boolean)
