package com.zalritro.appcommons.utils

import android.view.View

/**
 * Hides the view and frees its space in the layout. Screens call it on optional (nullable) views
 * too; a missing view is left alone.
 */
fun View?.gone() {
    this?.visibility = View.GONE
}

/** Shows the view; a missing view is left alone. */
fun View?.visible() {
    this?.visibility = View.VISIBLE
}
