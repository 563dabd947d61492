/*
 * Declares one callback with no arguments, onFlightLobActive, for implementers to handle.
 */
package com.zalritro.base.interfaces

interface OnFlightLobActive {
    fun onFlightLobActive()
}
