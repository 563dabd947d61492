/*
 * Sets an ImageView's image from a drawable resource id.
 */
package com.zalritro.cars.binding

import android.widget.ImageView

class CabsBindingAdapters {

    fun setImageViewResource(view: ImageView, res: Int) {
        view.setImageResource(res)
    }
}
