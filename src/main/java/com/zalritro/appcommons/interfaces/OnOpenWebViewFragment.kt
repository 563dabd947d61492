package com.zalritro.appcommons.interfaces

/**
 * Callback for opening a web view fragment with the given url.
 */
interface OnOpenWebViewFragment {
    /**
     * url is passed through unchanged; the receiver decides how to open it.
     */
    fun onOpenWebViewFragment(url: String)
}
