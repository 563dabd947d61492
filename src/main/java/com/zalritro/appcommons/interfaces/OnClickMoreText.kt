/*
 * Declares a single no-argument callback for a click on more text.
 */
package com.zalritro.appcommons.interfaces

interface OnClickMoreText {
    fun onClickMoreText()
}
