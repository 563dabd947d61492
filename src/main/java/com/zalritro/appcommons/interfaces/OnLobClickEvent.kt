package com.zalritro.appcommons.interfaces

/**
 * Callback delivering the name of a clicked lob.
 */
interface OnLobClickEvent {
    /**
     * lobName is expected to be one of the lob names held in HelperString.
     */
    fun onLobClickEvent(lobName: String)
}
