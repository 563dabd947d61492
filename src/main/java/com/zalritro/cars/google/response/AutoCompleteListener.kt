/*
 * Callback contract for the autocomplete task: it supplies the coordinates used to bias the search
 * and receives the status of each parsed reply.
 */
package com.zalritro.cars.google.response

import com.zalritro.cars.constants.GoogleAutocompleteStatus

interface AutoCompleteListener {
    fun onResult(status: GoogleAutocompleteStatus)
    fun minimumQueryEntered(bool : Boolean)
    val latitude: Double?
    val longitude: Double?
}
