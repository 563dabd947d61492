/*
 * Holds four header tiles, each with an observable text, image and cover-layer flag for data
 * binding. Each tile's click method forwards its position to the listener, and when the listener
 * is null the clicks do nothing.
 */
package com.zalritro.cars.commons.viewmodels

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField

class OrderDetailsHeaderViewModel(private val headerTileClickListener: HeaderTileClickListener?) {
    var text1: ObservableField<String>? = ObservableField()
    var image1: ObservableField<Drawable>? = ObservableField()
    /**
     * Cover layers start false, while text and image start empty until they are set.
     */
    var coverLayer1: ObservableField<Boolean>? = ObservableField(false)

    var text2: ObservableField<String>? = ObservableField()
    var image2: ObservableField<Drawable>? = ObservableField()
    var coverLayer2: ObservableField<Boolean>? = ObservableField(false)

    var text3: ObservableField<String>? = ObservableField()
    var image3: ObservableField<Drawable>? = ObservableField()
    var coverLayer3: ObservableField<Boolean>? = ObservableField(false)

    var text4: ObservableField<String>? = ObservableField()
    var image4: ObservableField<Drawable>? = ObservableField()
    var coverLayer4: ObservableField<Boolean>? = ObservableField(false)


    /**
     * Positions run from 1 to 4, not from 0.
     */
    fun tile1Clicked() = headerTileClickListener?.onTileClicked(1)

    fun tile2Clicked() = headerTileClickListener?.onTileClicked(2)

    fun tile3Clicked() = headerTileClickListener?.onTileClicked(3)

    fun tile4Clicked() = headerTileClickListener?.onTileClicked(4)


}
