/*
 * Resolves colors, drawables and strings by resource ID through the application context from
 * CabApplication, so callers need no context of their own; an unknown ID makes these lookups
 * throw.
 */
package com.zalritro.cars.utils

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

class ResourcesUtils {

    companion object {
        fun getColor(id: Int): Int {
            return ContextCompat.getColor(CabApplication.getAppContext(), id)
        }

        fun getDrawable(id: Int): Drawable? {
            return ContextCompat.getDrawable(CabApplication.getAppContext(), id)
        }

        fun getString(id: Int): String {
            return CabApplication.getAppContext().getString(id)
        }


    }

}
