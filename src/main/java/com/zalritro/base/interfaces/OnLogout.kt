/*
 * Declares one callback with no arguments, onLogout, for implementers to handle.
 */
package com.zalritro.base.interfaces

interface OnLogout {
    fun onLogout()
}
