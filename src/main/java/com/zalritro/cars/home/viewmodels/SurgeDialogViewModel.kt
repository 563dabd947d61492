/*
 * Picks the surge dialog icon once, in init: ic_price_up when the surge type equals HIGH's type
 * value and ic_price_down when it equals LOW's. A null surge or any other type leaves
 * surgeDrawable unset, so the bound view gets null.
 */
package com.zalritro.cars.home.viewmodels

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField

import com.zalritro.cars.R
import com.zalritro.cars.home.models.Surge

class SurgeDialogViewModel(val context: Context, val surge: Surge?) {

    val surgeDrawable = ObservableField<Drawable>()

    init {
        val surgeType = surge?.surgeType
        if (surgeType == Surge.SurgeType.HIGH.type) {
            surgeDrawable.set(ContextCompat.getDrawable(context, R.drawable.ic_price_up))
        } else if (surgeType == Surge.SurgeType.LOW.type) {
            surgeDrawable.set(ContextCompat.getDrawable(context, R.drawable.ic_price_down))
        }
    }
}
