/*
 * Callback that reports a new tab position as an integer index.
 */
package com.zalritro.flights.interfaces

interface OnTabLayoutItemChange {
    fun onTabLayoutItemChange(position: Int)
}
