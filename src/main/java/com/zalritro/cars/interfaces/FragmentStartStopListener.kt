/*
 * Callback pair for a fragment's start and stop.
 */
package com.zalritro.cars.interfaces

interface FragmentStartStopListener {
    fun onStart()
    fun onStop(): Unit?
}
