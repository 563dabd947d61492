package com.zalritro.appcommons.utils

import android.view.View

/** Hides the view and frees its space in the layout. */
fun View.gone() {
    visibility = View.GONE
}

/** Shows the view. */
fun View.visible() {
    visibility = View.VISIBLE
}
